/*
 * Handles the response to a request tied to an Activity. The body is parsed as a BaseResponse.
 * When its result is 28001, the "validate" value inside its data goes straight to
 * ResultDispatcher. Any other result is handed to a ValidateRunnable on the Activity's UI thread,
 * which shows the captcha dialog. Parse errors and transport failures are reported through
 * ResultDispatcher as codes 10008 and 10006.
 */
package com.getui.gysdk.callback;

import android.app.Activity;

import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.http.ApiCallback;
import com.getui.gysdk.response.BaseResponse;

import org.json.JSONObject;

public final class NonsenseCallback extends ApiCallback {

    /**
     * Package-private so ValidateRunnable can read the Activity it shows the dialog on.
     */
    Activity activity;

    public NonsenseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final String encryptedData) {
        try {
            BaseResponse response = BaseResponse.parse(encryptedData);

            if (response.result == 28001) {
                // optString defaults to empty, so a data object without "validate" yields an empty
                // string. A data string that is not a JSON object throws and ends in the 10008
                // report below.
                String validate = new JSONObject(response.data).optString("validate", "");
                ResultDispatcher.getInstance().sendValidateResult(response.msg, response.result, validate);
            } else {
                // runOnUiThread posts the dialog work to the main thread, where views may be
                // touched. This catch does not cover failures inside that runnable, which reports
                // its own.
                activity.runOnUiThread(new ValidateRunnable(this, response));
            }
        } catch (Exception e) {
            e.toString();
            ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        try {
            super.onFailure(errorCode);
            ResultDispatcher.getInstance().sendCodeResult(10006, "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
        } catch (Exception e) {
            ResultDispatcher.getInstance().sendCodeResult(10008, "\u672a\u77e5\u9519\u8bef");
        }
    }
}
