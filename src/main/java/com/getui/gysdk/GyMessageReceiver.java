/*
 * Receives result broadcasts for this app and routes them to the GYEventHandler callbacks. Every
 * callback here does nothing by default, so subclasses override only the ones they need. onReceive
 * passes the intent's response extra and this receiver to GySdk.dispatchResponse.
 */
package com.getui.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.getui.gysdk.core.GySdk;
import com.getui.gysdk.core.SdkConfig;

/**
 * push会把结果传递到该receiver, app需要继承该类并注册到AndroidManifest.xml中
 * 所有接口定义为空实现，继承后可以根据需要单独实现某个接口
 *
 */
public abstract class GyMessageReceiver extends BroadcastReceiver implements GYEventHandler {

    @Override
    public void onReceive(Context context, Intent intent) {
        GySdk.getInstance();
        try {
            String pkgName = intent.getPackage();
            // Intents with no explicit package, another app's package, or an action other than the
            // fixed prefix plus the current appid are ignored with no callback.
            if (!TextUtils.isEmpty(pkgName) && pkgName.equals(context.getPackageName())) {
                if (("com.getui.gy.action." + SdkConfig.getAppId()).equals(intent.getAction())) {
                    GYResponse response = (GYResponse) intent
                            .getSerializableExtra("response");
                    GySdk.dispatchResponse(context, response, this);
                }
            }
        } catch (Exception e) {
            // Any exception, such as the response extra failing the cast, is reported through this
            // receiver's own onError as RECEIVER_PARSE_ERROR (10013).
            onError(context, GYResponse.obtain(false, GYManager.MSG.RECEIVER_PARSE_ERROR,
                    GYManager.MSG.RECEIVER_PARSE_ERROR_MSG));
        }
    }

    @Override
    public void onInit(Context context, boolean result) {
    }

    @Override
    public void onGyUidReceived(Context context, String uid) {
    }

    @Override
    public void onVerify(Context context, GYResponse response) {
    }

    @Override
    public void onSendVerifyCode(Context context, GYResponse response) {
    }

    @Override
    public void onCaptchaVerify(Context context, GYResponse response) {
    }

    @Override
    public void onFetchVerifyCodeSuccess(Context context, String captchaInfo) {
    }

    @Override
    public void onError(Context context, GYResponse response) {
    }
}
