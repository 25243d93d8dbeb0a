/*
 * List view model over FinancingRecodingBean.OrdersBean that also loads a whole
 * FinancingRecodingBean as request code 1 and publishes it on financingRecord.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.FinancingRecodingBean;

/**
 * Description: 理财体验金的ViewModel
 */
public class FinanceGoldViewModel extends BaseListViewModel<FinancingRecodingBean.OrdersBean> {


    /**
     * Held apart from the base class's list data. It is set only for a code 1 response that is ok
     * and parses to a non-null bean.
     */
    public BaseLiveData<FinancingRecodingBean> financingRecord = new BaseLiveData<>();


    public void loadFinancingRecords() {
        requestGet(1, ApiEndpoints.tasteIndexUrl);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        // super is called for every code before the code 1 check, so the base class sees all
        // responses.
        super.onComplete(requestCode, response);
        if (requestCode == 1) {
            if (response.isOk()) {
                final FinancingRecodingBean receiveBean = GsonUtil.changeGsonToBean(response.getDataString(), FinancingRecodingBean.class);
                if (receiveBean != null) {
                    financingRecord.setValue(receiveBean);
                }
            }
        }
    }
}
