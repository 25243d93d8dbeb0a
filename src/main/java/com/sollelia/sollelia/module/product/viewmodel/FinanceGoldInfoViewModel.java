/*
 * Loads one taste order's detail and publishes the parsed bean through liveData. A response that
 * fails, cannot be parsed or has another code leaves it unchanged.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.FinanceGoldInfoBean;

/**
 * Description: 理财体验金详情页面的ViewModel
 */
public class FinanceGoldInfoViewModel extends BaseViewModel<FinanceGoldInfoBean> {
    public void loadGoldInfo(String tasteOrderId, String tasteOrderSubId) {
        // The URL is tasteOrderDetailUrl + tasteOrderId, with "/" + tasteOrderSubId added when a
        // sub id is given. Null and an empty sub id both count as absent, and both URL forms use
        // request code 1.
        if (TextUtils.isEmpty(tasteOrderSubId)) {
            requestGet(1, ApiEndpoints.tasteOrderDetailUrl + tasteOrderId);
        } else {
            requestGet(1, ApiEndpoints.tasteOrderDetailUrl + tasteOrderId + "/" + tasteOrderSubId);
        }
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Only code 1 is handled, which covers both URL forms of loadGoldInfo.
        if (requestCode == 1) {
            if (response.isOk()) {
                final FinanceGoldInfoBean receiveBean = GsonUtil.changeGsonToBean(response.getDataString(), FinanceGoldInfoBean.class);
                if (receiveBean != null) {
                    liveData.setValue(receiveBean);
                }
            }
        }
    }
}
