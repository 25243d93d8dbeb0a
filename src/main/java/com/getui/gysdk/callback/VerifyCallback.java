/*
 * Handles the verification response. It sends feedback code "10210", forwards the result, message
 * and request id to ResultDispatcher, and then updates session state from the result before
 * storing the returned template. Parse errors and transport failures are reported as codes 10008
 * and 10006.
 */
package com.getui.gysdk.callback;

import com.getui.gysdk.core.FeedbackSender;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.http.ApiCallback;
import com.getui.gysdk.session.SessionCleaner;
import com.getui.gysdk.response.SmsResponse;

/**
 * 校验接口回调
 */
public final class VerifyCallback extends ApiCallback {

    @Override
    public final void onSuccess(final String encryptedData) {

        try {
            SmsResponse response = SmsResponse.parseSms(encryptedData);
            // Feedback is sent for every parsed response, whatever its result, and before
            // dispatching.
            FeedbackSender.sendFeedback("10210");
            ResultDispatcher.getInstance().sendCodeResultWithReqId(response.result, response.msg, response.reqId);
            // SessionCleaner runs for 90006 and clearSession for 40009. Both happen after the
            // result has already been dispatched.
            if (response.result == 90006) {
                SessionCleaner.clean();
            }
            // The template is stored for every result. It is empty when data is a JSON object
            // lacking it, and null when data is missing or unparseable.
            SdkConfig.setTemplate(response.template);
            if (response.result == 40009) {
                SdkConfig.clearSession();
            }
        } catch (Exception e) {
            ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        try {
            super.onFailure(errorCode);
            ResultDispatcher.getInstance().sendCodeResult(10006, "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
        } catch (Exception e) {
            ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
        }
    }


}
