/*
 * Bridge handler that closes the captcha dialog when the page asks, then records code 10015 twice:
 * as stored feedback and as a result sent to the app through ResultDispatcher.
 */
package com.getui.gysdk;

import com.getui.gysdk.core.FeedbackSender;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;

final class DialogDismissHandler implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    DialogDismissHandler(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            // With no captcha dialog, nothing is dismissed and neither the feedback nor the result
            // is sent.
            if (this.owner.manager.captchaDialog == null) {
                return;
            }
            this.owner.manager.captchaDialog.dismiss();
            FeedbackSender.sendFeedback("10015");
            ResultDispatcher.getInstance();
            ResultDispatcher.sendCodeResult(10015, "");
        } catch (Exception e) {
            e.toString();
        }
    }
}
