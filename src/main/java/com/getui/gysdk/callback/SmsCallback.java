/*
 * Handles the response to a request for an SMS to be sent. The result, message and request id are
 * forwarded to ResultDispatcher, and a 40009 result clears the stored session. Parse errors and
 * transport failures are reported as codes 10008 and 10006. When built with type "2", nothing is
 * dispatched, but the session is still cleared on 40009.
 */
package com.getui.gysdk.callback;

import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.http.ApiCallback;
import com.getui.gysdk.response.SmsResponse;

/**
 * 请求下发短信的回调
 */
public final class SmsCallback extends ApiCallback {

    /**
     * Defaults to empty, so the no-argument constructor always dispatches. Because the check is
     * written as "2".equals, a null type also dispatches.
     */
    String type = "";

    public SmsCallback() {
    }

    public SmsCallback(String type) {
        this.type = type;
    }

    @Override
    public final void onSuccess(final String encryptedData) {
        try {
            SmsResponse response = SmsResponse.parseSms(encryptedData);
            if (!"2".equals(type)) {
                ResultDispatcher.getInstance().sendCodeResultWithReqId(response.result, response.msg, response.reqId);

            }
            // Runs after dispatching, and it runs regardless of type.
            if (response.result == 40009) {
                SdkConfig.clearSession();
            }
        } catch (Exception e) {
            if (!"2".equals(type)) {
                ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
            }
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        try {
            super.onFailure(errorCode);
            if (!"2".equals(type)) {
                ResultDispatcher.getInstance().sendCodeResult(10006, "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }
        } catch (Exception e) {
            if (!"2".equals(type)) {
                ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
            }
        }
    }
}
