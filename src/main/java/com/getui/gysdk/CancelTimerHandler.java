/*
 * Bridge handler that, when the page calls it while the loading dialog is still showing, cancels
 * the manager's timer and replaces the loading dialog with the captcha dialog.
 */
package com.getui.gysdk;

import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;

final class CancelTimerHandler implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    CancelTimerHandler(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            // Because of the isShowing check, a call that comes after the loading dialog has
            // already closed changes nothing.
            if (this.owner.manager.loadingDialog.isShowing()) {
                this.owner.manager.timer.cancel();
                this.owner.manager.loadingDialog.dismiss();
                this.owner.manager.captchaDialog.show();
            }
        } catch (Exception e) {
            String tag = CaptchaDialogManager.TAG;
            e.toString();
        }
    }
}
