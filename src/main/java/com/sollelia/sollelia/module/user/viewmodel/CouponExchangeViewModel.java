/*
 * Loads the coupon exchange rule text into liveData and redeems an exchange code. Type 1 posts the
 * rule string. Type 2 shows the server's message and, only when the server's status flag is true,
 * opens the coupon screen over the main activity and finishes the current one.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * 类描述：优惠券兑换
 */

public class CouponExchangeViewModel extends BaseViewModel<String> {
    /**
     * 加载优惠券兑换规则
     */
    public void loadExchangeRule() {
        requestGet(1, ApiEndpoints.exchangeRuleUrl);
    }

    /**
     * 兑换优惠券
     */
    public void exchangeCoupon(String code) {
        // All runs of spaces are removed before the code is appended to the path, e.g. "AB 12  34"
        // becomes "AB1234".
        requestGet(2, ApiEndpoints.exchangeUrl + code.replaceAll(" +", ""));
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        switch (requestType) {
            case 1:
                // Uses the no-toast check, so a failed rule load stays silent and liveData keeps
                // its old value.
                if (response.isOkNoToast()) {
                    liveData.setValue(response.getDataObject().optString("rule"));
                }
                break;
            case 2:
                if (response.isOk()) {
                    // optBoolean yields false when status is absent, so a reply without it shows
                    // the message but never leaves the screen.
                    boolean status = response.getDataObject().optBoolean("status");
                    String msg = response.getDataObject().optString("msg");
                    ToastHelper.showText(msg);
                    if (status) {
                        listener.startActivity( "com.sollelia.sollelia.activity.MainActivity","com.sollelia.sollelia.module.user.activity.CouponActivity");
                        listener.finishActivity(false);
                    }
                }
                break;
        }
    }
}
