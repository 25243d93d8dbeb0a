/*
 * Sends four coupon actions as GET requests with the ids in the path: take off sale (0), put on
 * sale (1), transfer to a customer (2) and full sale (3). All four share one success path: the
 * server's msg is toasted and the list reloads. The listener receives the response afterwards in
 * every case.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * 类描述：生活券上下架
 */

public class CouponSellViewModel extends BaseListViewModel<CouponBean> {

    /**
     * 下架
     */
    public void takeOffSale(String couponId) {
        requestGet(0, ApiEndpoints.soldOutCouponForMyCouponUrl + couponId);
    }

    /**
     * 卡券上架
     */
    public void putOnSale(String couponId) {
        requestGet(1, ApiEndpoints.soldOutMyCouponUrl + couponId);
    }

    /**
     * 卡券赠送
     */
    public void transferCoupon(String customerId, String couponId) {
        // Both ids go into the path as customerId/couponId, in that order.
        requestGet(2, ApiEndpoints.editMyCouponUrl + customerId + "/" + couponId);
    }

    /**
     * 全款卖出
     */
    public void confirmSale(String couponId) {
        requestGet(3, ApiEndpoints.soldOutLifeCouponUrl + couponId);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        // Any other request type gets no toast or reload but still reaches the listener below.
        switch (requestType) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (response.isOk()) {
                    ToastHelper.showText(response.getDataObject().optString("msg"));
                    load();
                }
                break;
        }
        listener.onComplete(requestType, response);
    }
}
