/*
 * Gives a coupon to a friend by posting the friend id, the coupon id and the MD5 of the pay
 * password as request type 0. Every completion is handed on to the listener after the base class
 * runs.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.user.model.FriendBean;

import java.util.HashMap;

/**
 * 类描述：有效好友
 */

public class FriendsViewModel extends BaseListViewModel<FriendBean> {
    /**
     * 向好友赠送卡券
     */
    public void giftCouponToFriend(String customerId, String couponId, String payPassword) {
        HashMap<String, String> paramMap = new HashMap<>(3);
        paramMap.put("customerUserId", customerId);
        paramMap.put("userCouponId", couponId);
        // The password enters the request only as its MD5 digest.
        paramMap.put("payPassword", StringUtils.MD5Encode(payPassword));
        requestPost(0, ApiEndpoints.delayedCustomerUrl, paramMap);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        listener.onComplete(requestType, response);
    }
}
