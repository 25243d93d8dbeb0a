/*
 * Bridge handler that reads the page's verification result. On result 20000 it forwards msg and
 * data.validate as a validate result with code 27001, then closes the captcha dialog.
 */
package com.getui.gysdk;

import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;

import org.json.JSONObject;

final class VerifyResultHandler implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    VerifyResultHandler(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            // A missing result becomes -1, so anything other than an explicit 20000 sends nothing
            // and leaves the dialog open.
            int result = json.optInt("result", -1);
            String msg = json.optString("msg", "");
            // If data is absent, optJSONObject returns null and this call throws; the catch
            // swallows the exception, so nothing is sent.
            String validate = json.optJSONObject("data").optString("validate", "");
            if (result == 20000) {
                ResultDispatcher.getInstance();
                ResultDispatcher.sendValidateResult(msg, 27001, validate);
                if (this.owner.manager.captchaDialog == null) {
                    return;
                }
                this.owner.manager.captchaDialog.dismiss();
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
