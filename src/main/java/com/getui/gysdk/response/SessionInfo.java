/*
 * Parses a session JSON body into sid, expire, etype and key. parse always returns an object, with
 * empty strings and an expire of -1 wherever values are absent.
 */
package com.getui.gysdk.response;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * @desc: session信息
 */
public final class SessionInfo {

    /**
     * session id
     */
    public String sid = "";
    /**
     * session过期时间
     */
    public int expire = -1;
    /**
     * 加密类型
     */
    public String etype = "";
    /**
     * 密钥
     */
    public String key = "";

    public static SessionInfo parse(final String encryptData) {
        SessionInfo mobileValidateResponse = new SessionInfo();
        // A null or empty body keeps the field initialisers, so callers see the same defaults as
        // for missing keys.
        if (TextUtils.isEmpty(encryptData)) {
            return mobileValidateResponse;
        }
        try {
            JSONObject jsonObject = new JSONObject(encryptData);
            String sid = jsonObject.optString("sid", "");
            String etype = jsonObject.optString("etype", "");
            String key = jsonObject.optString("key", "");
            int expire = jsonObject.optInt("expire", -1);
            // Fields are assigned only after every read, and the opt reads do not throw. The
            // result either fully reflects the JSON or, when the body is not JSON, keeps all
            // defaults.
            mobileValidateResponse.key = key;
            mobileValidateResponse.sid = sid;
            mobileValidateResponse.etype = etype;
            mobileValidateResponse.expire = expire;
        } catch (Exception e) {
            e.getMessage();
        }
        return mobileValidateResponse;
    }
}
