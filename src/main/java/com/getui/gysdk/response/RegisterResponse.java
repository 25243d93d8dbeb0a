/*
 * Extends BaseResponse by parsing its data string as a JSON object for the gyuid, cid, isUseUMC,
 * uAppId and uAppKey values. RegisterCallback reads gyUid and cid from it.
 */
package com.getui.gysdk.response;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * @desc: 注册接口解析数据
 */
public final class RegisterResponse extends BaseResponse {

    public String gyUid;
    public String cid;
    private boolean useUmc;
    private String uAppId;
    private String uAppKey;

    public static RegisterResponse parseRegister(final String encryptData) {
        return new RegisterResponse(encryptData);
    }

    private RegisterResponse(String encryptData) {
        super(encryptData);
        // gyUid and cid stay null in three cases: data is null because the base parse failed, data
        // is empty, or data is not a JSON object. Keys missing from a valid object give empty
        // strings and false.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String gyuid = jsonObject.optString("gyuid", "");
                String cid = jsonObject.optString("cid", "");
                boolean isUseUMC = jsonObject.optBoolean("isUseUMC", false);
                String uAppId = jsonObject.optString("uAppId", "");
                String uAppKey = jsonObject.optString("uAppKey", "");
                this.gyUid = gyuid;
                this.cid = cid;
                this.useUmc = isUseUMC;
                this.uAppId = uAppId;
                this.uAppKey = uAppKey;
            } catch (Exception e) {
                return;
            }
            
        }
    }
}
