// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.PicVerifyCallback):
// once the device is registered, the picture captcha opens on the activity.
package com.getui.gysdk.verify;

import android.app.Activity;

import com.getui.gysdk.net.ApiCallback;

public class PicVerifyCallback extends ApiCallback {
    private final Activity activity;

    public PicVerifyCallback(VerifyManager manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(() -> VerifyManager.initCaptchaUi(activity));
    }
}
