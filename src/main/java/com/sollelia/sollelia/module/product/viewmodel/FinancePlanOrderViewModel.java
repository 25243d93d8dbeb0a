/*
 * Loads a plan order detail as request code 1 into liveData, and switches continued investment for
 * an order as code 2, whose result goes straight to listener.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.PlanBean;

/**
 * 定期组合订单
 */
public class FinancePlanOrderViewModel extends BaseViewModel<PlanBean> {

    public void loadPlanOrderDetail(String orderId) {
        requestGet(1, ApiEndpoints.baseUrl + "plan/order/detail/" + orderId);
    }

    public void switchContinueInvest(String orderId, boolean open) {
        // open is concatenated as its string form, so the path ends in /true or /false.
        requestGet(2, ApiEndpoints.baseUrl + "plan/order/switchContinueInvest/" + orderId + "/" + open);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (requestCode == 1) {
            if (response.isOk()) {
                PlanBean planBean = GsonUtil.changeGsonToBean(response.getDataString(), PlanBean.class);
                if (planBean != null) {
                    liveData.setValue(planBean);
                }
            }
        } else {
            // Every code other than 1 is forwarded unparsed, whether ok or not, so listener must
            // be set by then. Code 1 never reaches the listener.
            listener.onComplete(requestCode, response);
        }
    }
}
