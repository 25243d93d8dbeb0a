// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.VerifyRetryCallback):
// once the device is registered, the phone verification is sent.
package com.getui.gysdk.verify;

import com.getui.gysdk.net.ApiCallback;

public class VerifyRetryCallback extends ApiCallback {
    private final String token;
    private final String appId;
    private final String handleId;

    public VerifyRetryCallback(VerifyManager manager, String token, String appId, String handleId) {
        this.token = token;
        this.appId = appId;
        this.handleId = handleId;
    }

    @Override
    public void onSuccess(String data) {
        VerifyManager.postVerify(token, appId, handleId);
    }
}
