/*
 * Fetches an explanatory text chosen by a type string and publishes it through the inherited
 * liveData. requestByType maps each of four known type strings to its own request code and
 * endpoint; unknown types send nothing. onComplete reads the text straight from the response data
 * for codes 0 and 3, or from the directionsForUse field of the data object for codes 1 and 2.
 */
package com.sollelia.sollelia.module.lib.core.viewmodel;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import org.json.JSONObject;

public class StateViewModel extends BaseViewModel<String> {

    /**
     * Matching is exact and case-sensitive; for example, "coupon" falls to default and sends no
     * request.
     */
    public void requestByType(String type) {
        switch (type) {
            case "PRIVILEGE_COUPON":
                requestGet(0, ApiEndpoints.equityCouponExplainUrl);
                break;
            case "COUPON":// 优惠券使用说明
                requestGet(1, ApiEndpoints.couponDirectionsUrl);
                break;
            case "RECHARGE":
                requestGet(2, ApiEndpoints.lifeCouponDirectionsUrl);
                break;
            case "type_coupon_rule":
                requestGet(3, ApiEndpoints.redPacketRuleUrl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        switch (requestType) {
            case 0:
            case 3:
                if (response.isOk()) {
                    String data = response.getDataString();
                    // An empty body is skipped, so observers keep the previous value.
                    if (!TextUtils.isEmpty(data)) {
                        liveData.setValue(data);
                    }
                }
                break;
            case 1:
            case 2:
                if (response.isOk()) {
                    JSONObject data = response.getDataObject();
                    // optString returns an empty string when the key is absent, and the check
                    // below then skips the update.
                    String directions = data.optString("directionsForUse");
                    if (!TextUtils.isEmpty(directions)) {
                        liveData.setValue(directions);
                    }
                }
                break;
            default:
                break;
        }
    }
}
