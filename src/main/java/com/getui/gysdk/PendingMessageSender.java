/*
 * Bridge handler that hands the owner dialog's pending nonSenseMode string to the page once, then
 * clears it, so later calls send nothing until it is set again.
 */
package com.getui.gysdk;

import android.text.TextUtils;

import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;

final class PendingMessageSender implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    PendingMessageSender(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            // Null and empty both count as nothing pending.
            if (!TextUtils.isEmpty(this.owner.nonSenseMode)) {
                callback.onResult(this.owner.nonSenseMode);
                this.owner.nonSenseMode = "";
            }
        } catch (Exception e) {
            String tag = CaptchaDialogManager.TAG;
            e.toString();
        }
    }
}
