/*
 * Drives the coupon screens through one list view model, with extra live data for the
 * usable-coupon summary and the delay-coupon list. Each public method sends a GET with a fixed
 * request type, and onComplete routes by that type. Type 1 fills usableCouponLiveData, type 4
 * fills couponListLiveData for the delay-coupon picker, and types 2, 3 and 5 toast and reload the
 * list. Every response is then passed to the listener.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.model.UsableCouponBean;

import java.util.ArrayList;

/**
 * 类描述：优惠券
 */

public class CouponViewModel extends BaseListViewModel<CouponBean> {

    /**
     * Each kind of result has its own live data, so observers of one never receive the other's
     * type.
     */
    public BaseLiveData<UsableCouponBean> usableCouponLiveData = new BaseLiveData<>();
    public BaseLiveData<ArrayList<CouponBean>> couponListLiveData = new BaseLiveData<>();

    /**
     * 生活券使用
     */
    public void useCoupon(String customerId, String couponId) {
        requestGet(2, ApiEndpoints.sellMyCouponUrl + customerId + "/" + couponId);
    }

    /**
     * 可用卡券
     */
    public void loadUsableCoupons(String url) {
        // Takes the complete URL from the caller rather than a fixed endpoint.
        requestGet(1, url);
    }

    /**
     * 可用延时券列表
     */
    public void loadAvailableCoupons() {
        requestGet(4, ApiEndpoints.usableDelayCouponUrl);
    }

    /**
     * 卡券激活
     */
    public void activateCoupon(String couponId) {
        requestGet(3, ApiEndpoints.userCouponActiveUrl + couponId);
    }

    /**
     * 生活券赠送
     */
    public void giftCoupon(String friendId, String couponId) {
        requestGet(5, ApiEndpoints.sellMyLifeCouponUrl + friendId + "/" + couponId);
    }

    public void loadCouponHistory() {
        // Sent as type 6, which onComplete handles only by passing it to the listener.
        requestGet(6, ApiEndpoints.effectiveFriendsCountUrl);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        switch (requestType) {
            case 1:
                if (response.isOk()) {
                    UsableCouponBean bean = GsonUtil.changeGsonToBean(response.getDataString(), UsableCouponBean.class);
                    usableCouponLiveData.setValue(bean);
                }
                break;
            case 2:
            case 5:
                if (response.isOk()) {
                    ToastHelper.showText(response.getDataObject().optString("msg"));
                    load();
                }
                break;
            case 3:
                if (response.isOk()) {
                    ToastHelper.showText("卡券激活成功，赶快去使用吧！");
                    load();
                }
                break;
            case 4:
                if (response.isOk()) {
                    // The list is posted only when the response is OK; after a failure the
                    // picker's observer receives no new list.
                    ArrayList<CouponBean> datas = (ArrayList<CouponBean>) GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<CouponBean>>() {
                    }.getType());
                    couponListLiveData.setValue(datas);
                }
                break;
        }
        listener.onComplete(requestType, response);
    }
}
