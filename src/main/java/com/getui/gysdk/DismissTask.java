/*
 * Timer task that, if the loading dialog is still showing when it runs, dismisses it and reports
 * code 10006 through ResultDispatcher; otherwise it does nothing.
 */
package com.getui.gysdk;

import com.getui.gysdk.core.ResultDispatcher;

import java.util.TimerTask;

final class DismissTask extends TimerTask {
    final CaptchaDialogManager owner;

    DismissTask(CaptchaDialogManager captchaDialogManager) {
        this.owner = captchaDialogManager;
    }

    @Override
    public final void run() {
        if (this.owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
            ResultDispatcher.getInstance();
            ResultDispatcher.sendCodeResult(10006, "");
            String tag = CaptchaDialogManager.TAG;
        }
    }
}
