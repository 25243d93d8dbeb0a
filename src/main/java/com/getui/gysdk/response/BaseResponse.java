/*
 * Parses a server response body, a JSON object, into its data, result and msg fields. Subclasses
 * call this constructor and then parse data further.
 */
package com.getui.gysdk.response;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * @desc: 请求服务器响应
 */
public class BaseResponse {

    public String data;
    public int result;
    public String msg;
    public static BaseResponse parse(final String encryptData) {
        return new BaseResponse(encryptData);
    }
    protected BaseResponse(String encryptData) {
        // A null, empty or non-JSON body leaves every field at its Java default: data and msg
        // null, result 0.
        if (!TextUtils.isEmpty(encryptData)) {
            try {
                JSONObject jsonObject = new JSONObject(encryptData);
                String msg = jsonObject.optString("msg", "");
                String jsonData = jsonObject.optString("data", "");
                // A valid body without "result" gives -1, and a missing msg or data becomes an
                // empty string. For example, {"result":29001} yields result 29001, msg "" and data
                // "".
                int result = jsonObject.optInt("result", -1);
                this.data = jsonData;
                this.result = result;
                this.msg = msg;
            } catch (Exception e) {
                return;
            }
            
        }

    }
}
