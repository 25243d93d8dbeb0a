/*
 * Sends the real-name form as request 0 and passes every result to the screen's listener, whether
 * it succeeded or not. ID-card scanning runs apart from the request ids as a multipart POST with
 * OkGo. The image file and the service credentials go to the OCR endpoint, and the callback writes
 * the recognised name and number straight into the two given EditTexts. Any failure in that scan
 * shows a toast and leaves the fields for manual entry.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.idcard.config.IdCardConfig;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * Real-name verification (request 0, user/setting/authIdCard) and reading the name and number off a
 * scanned ID card with the OCR service; opening the depository account is the inherited requestBankToOpen.
 */
public class VerifiedModel extends BaseViewModel {

    public void submitVerification(HashMap<String, String> params) {
        requestPost(0, ApiEndpoints.authIdCardUrl, params);
    }

    /** Sends the card image to the OCR service and fills the two fields with what it reads. */
    public void recognizeIdCard(File image, EditText nameEdit, EditText idCardEdit) {
        // Tagging with this model lets pending scans be cancelled by tag.
        OkGo.<String>post(IdCardConfig.ocrApiUrl).tag(this)
                .params("api_key", IdCardConfig.apiKey)
                .params("api_secret", IdCardConfig.apiSecret)
                .params("image", image)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // An empty body becomes "", which the JSONObject constructor rejects, so
                        // the success path then falls into the catch.
                        return response.body() == null ? "" : response.body().string();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // getJSONObject throws when "name" or "idcard_number" is missing,
                            // which the catch turns into the toast. A missing "result" inside
                            // either of them gives an empty string instead.
                            JSONObject result = new JSONObject(response.body());
                            nameEdit.setText(result.getJSONObject("name").optString("result"));
                            idCardEdit.setText(result.getJSONObject("idcard_number").optString("result"));
                        } catch (Exception e) {
                            ToastHelper.showText("身份证识别失败，请手动输入");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures show the same toast as a response that cannot
                        // be parsed.
                        ToastHelper.showText("身份证识别失败，请手动输入");
                    }
                });
    }

    @Override
    protected void onComplete(int what, XsBaseResponse response) {
        super.onComplete(what, response);
        // Results are forwarded without checking success, so the screen has to check the response
        // itself.
        listener.onComplete(what, response);
    }
}
