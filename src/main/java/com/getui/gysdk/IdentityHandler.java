/*
 * Bridge handler that returns the SDK's identifiers to the page as one JSON object with keys
 * gyuid, businessId and appid, read from SdkConfig at call time.
 */
package com.getui.gysdk;

import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;

import org.json.JSONObject;

final class IdentityHandler implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    IdentityHandler(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            // A null value from SdkConfig leaves that key out, because org.json's put removes the
            // key when given null.
            JSONObject json = new JSONObject();
            json.put("gyuid", SdkConfig.getGyuid());
            json.put("businessId", SdkConfig.getBusinessId());
            json.put("appid", SdkConfig.getAppId());
            callback.onResult(json.toString());
        } catch (Exception e) {
            e.toString();
        }
    }
}
