/*
 * Parses a body with errno, errmsg and data keys into a ResultData. It always returns an object,
 * never null.
 */
package com.getui.gysdk.response;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * @desc: 业务接口返回数据结构
 */
public final class ResultData {

    public int errno;
    private String errMsg;
    public String data;

    public static ResultData parse(final String encryptData) {
        ResultData mobileValidateResponse = new ResultData();
        // A null or empty body returns errno 0 with errMsg and data null. This differs from the -1
        // set for a body that fails to parse.
        if (TextUtils.isEmpty(encryptData)) {
            return mobileValidateResponse;
        }

        try {
            JSONObject jsonObject = new JSONObject(encryptData);
            String errmsg = jsonObject.optString("errmsg", "");
            String jsonData = jsonObject.optString("data", "");
            // Missing keys give errno -1 and empty strings. For example, {"errno":0,"data":"x"}
            // yields errno 0, data "x" and errMsg "".
            int errno = jsonObject.optInt("errno", -1);
            mobileValidateResponse.data = jsonData;
            mobileValidateResponse.errno = errno;
            mobileValidateResponse.errMsg = errmsg;
        } catch (Exception e) {
            // data stays null here, and errMsg holds the exception message.
            mobileValidateResponse.errno = -1;
            mobileValidateResponse.errMsg = e.getMessage();
        }
        return mobileValidateResponse;
    }

}
