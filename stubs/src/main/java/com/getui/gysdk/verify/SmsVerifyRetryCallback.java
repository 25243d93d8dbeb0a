// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.SmsVerifyRetryCallback):
// once the device is registered, the SMS code check is sent.
package com.getui.gysdk.verify;

import com.getui.gysdk.net.ApiCallback;

public class SmsVerifyRetryCallback extends ApiCallback {
    private final String phone;
    private final String code;
    private final String appId;

    public SmsVerifyRetryCallback(VerifyManager manager, String phone, String code, String appId) {
        this.phone = phone;
        this.code = code;
        this.appId = appId;
    }

    @Override
    public void onSuccess(String data) {
        VerifyManager.postSmsVerify(phone, code, appId);
    }
}
