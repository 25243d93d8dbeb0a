/*
 * Activates a life coupon by id (type 1) and, on success, shows the response message and reloads
 * the recharge list.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.model.CouponRechargeBean;

public class CouponRechargeListViewModel extends BaseListViewModel<CouponRechargeBean> {
    /**
     * 生活券充值
     */
    public void rechargeCoupon(int id) {
        requestGet(1, ApiEndpoints.lifeCouponActiveUrl + id);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        if (requestType == 1 && response.isOk()) {
            // No listener callback is made here, so callers see the outcome only through the toast
            // and the reloaded list.
            ToastHelper.showText(response.getMessage());
            load();
        }
    }
}
