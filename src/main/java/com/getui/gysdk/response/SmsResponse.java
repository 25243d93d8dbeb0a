/*
 * Adds reqId and template, read from the base data field parsed as a JSON object. SmsCallback and
 * VerifyCallback forward reqId, and VerifyCallback stores template.
 */
package com.getui.gysdk.response;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * @desc: 短信相关接口解析数据
 */
public final class SmsResponse extends BaseResponse {

    public String reqId;
    public String template;

    public static SmsResponse parseSms(final String encryptData) {
        return new SmsResponse(encryptData);
    }

    private SmsResponse(String encryptData) {
        super(encryptData);
        // Both stay null when data is null, empty or not a JSON object. They become empty strings
        // when the object lacks them.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String reqId = jsonObject.optString("reqId", "");
                String template = jsonObject.optString("template", "");
                this.reqId = reqId;
                this.template = template;
            } catch (Exception e) {
                return;
            }
            
        }

    }
}
