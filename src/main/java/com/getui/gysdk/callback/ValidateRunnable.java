/*
 * Runs on the Activity's UI thread on behalf of NonsenseCallback and shows the captcha dialog with
 * the response data. Any exception while showing it, including a null data string, is reported as
 * code 10008 through ResultDispatcher.
 */
package com.getui.gysdk.callback;

import com.getui.gysdk.CaptchaDialogManager;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.response.BaseResponse;

final class ValidateRunnable implements Runnable {

    final NonsenseCallback outer;
    final BaseResponse result;

    ValidateRunnable(NonsenseCallback outer, BaseResponse response) {
        this.outer = outer;
        this.result = response;
    }

    @Override
    public final void run() {
        try {
            CaptchaDialogManager.getInstance().show(outer.activity, result.data.toString());
        } catch (Exception e) {
            ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
        }
    }
}
