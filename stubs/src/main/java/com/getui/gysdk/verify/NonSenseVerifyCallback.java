// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.NonSenseVerifyCallback):
// once the device is registered, the non-sense captcha is checked.
package com.getui.gysdk.verify;

import android.app.Activity;

import com.getui.gysdk.net.ApiCallback;

public class NonSenseVerifyCallback extends ApiCallback {
    private final String verifyToken;
    private final String firstToken;
    private final String verifyType;
    private final Activity activity;

    public NonSenseVerifyCallback(VerifyManager manager, String verifyToken, String firstToken, String verifyType,
            Activity activity) {
        this.verifyToken = verifyToken;
        this.firstToken = firstToken;
        this.verifyType = verifyType;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        VerifyManager.checkCaptcha(verifyToken, firstToken, verifyType, activity);
    }
}
