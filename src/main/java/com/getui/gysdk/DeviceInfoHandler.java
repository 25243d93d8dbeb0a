/*
 * Bridge handler that answers the page with the events serialized by the VerifyManager singleton;
 * if serializing throws, the exception is caught and the callback is not invoked.
 */
package com.getui.gysdk;

import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;
import com.getui.gysdk.verify.VerifyManager;

final class DeviceInfoHandler implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    DeviceInfoHandler(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            callback.onResult(VerifyManager.getInstance().serializeEvents());
        } catch (Exception e) {
            String tag = CaptchaDialogManager.TAG;
            e.toString();
        }
    }
}
