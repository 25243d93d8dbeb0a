/*
 * Sends two GET requests on aiRecommendUrl: the bare URL as request code 1, and the URL plus "/" +
 * donateId as code 2. Their parsed results go to two LiveData, GroupFinanceBean on liveData and
 * GroupFinanceProgramBean on programLiveData. A response that is not ok or fails to parse leaves
 * its LiveData unchanged, and no result reaches the listener.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.GroupFinanceBean;
import com.sollelia.sollelia.module.product.model.GroupFinanceProgramBean;

/**
 * Description: 组合理财订单的ViewModel
 */
public class GroupFinanceViewModel extends BaseViewModel<GroupFinanceBean> {

    /**
     * Kept apart from liveData so both results can be held at once; only code 2 writes it.
     */
    public BaseLiveData<GroupFinanceProgramBean> programLiveData = new BaseLiveData<>();

    public void loadGroupFinance() {
        requestGet(1,ApiEndpoints.aiRecommendUrl);
    }

    public void loadGroupFinanceProgram (String donateId) {
        requestGet(2,ApiEndpoints.aiRecommendUrl+"/"+donateId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (1 == requestCode) {
            if (response.isOk()) {
                GroupFinanceBean receiveBean = GsonUtil.changeGsonToBean(response.getDataString(),GroupFinanceBean.class);
                if (receiveBean != null) {
                    liveData.setValue(receiveBean);
                }
            }
        } else if (2 == requestCode) {
            if (response.isOk()) {
                GroupFinanceProgramBean programBean = GsonUtil.changeGsonToBean(response.getDataString(),GroupFinanceProgramBean.class);
                if (programBean != null) {
                    programLiveData.setValue(programBean);
                }
            }
        }
    }
}
