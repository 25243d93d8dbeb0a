/*
 * Wraps a server reply as a JSONObject, parsing the text in the constructor, and reads code,
 * message and data from it with fallbacks instead of exceptions. isOk treats code 200 as success
 * and otherwise shows the message in a dialog.
 */
package com.sollelia.sollelia.model.bean;

import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义通用响应类,非后台返回JSON序列化,
 * 为后台返回的data body预留位置
 */

public class XsResponse extends JSONObject {
    private int code;
    private String message;
    private String data;
    public XsResponse(String json) throws JSONException {
        super(json);
    }

    public int getCode() {
        int code;
        try {
            code= getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-numeric code becomes 0, which isOk then treats as a failure.
            code=0;
        }
        return code;
    }

    public String getMessage() {
        String ret;
        try {
            ret= getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            ret="";
        }
        return ret;
    }

    public String getData() {
        String ret;
        try {
            ret= getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            ret="";
        }
        return ret;
    }

    public JSONObject getDataJSONObject() {
        JSONObject dataObj =optJSONObject("data");
        // If data is missing or is not an object, the whole reply is returned, so callers then
        // read fields from the top level.
        return dataObj != null ? dataObj : this;
    }

    /**
     * 判断是否返回正确状态
     *
     * @return true 返回200 ok, false 并提示错误信息
     */
    public boolean isOk() {
        boolean ok=false;
        XsResponse response= this;
        if (response.getCode() == 200) {
            ok=true;
        }else{
            // This runs on every failing call, so calling isOk twice on the same bad reply shows
            // the message twice.
            DialogUtils.showMessage(getMessage());
        }
        return ok;
    }
}
