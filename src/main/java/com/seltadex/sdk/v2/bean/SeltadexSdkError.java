/*
 * Error value with a string code, a message and an optional detail, which Gson reads and writes
 * under Code, Message and Detail. The three shared constants cover parameter, resource-id and
 * server failures, and every constructor ends in the String, String, String one.
 */
package com.seltadex.sdk.v2.bean;

import com.google.gson.annotations.SerializedName;

public class SeltadexSdkError {
    
    public static final SeltadexSdkError PARAM_ERROR = new SeltadexSdkError(1001,
            "参数错误");
    public static final SeltadexSdkError RESID_ERROR = new SeltadexSdkError(1002,
            "资源ID错误");
    public static final SeltadexSdkError SERVER_ERROR = new SeltadexSdkError(1003,
            "服务器异常");
    
    /** 返回码 */
     @SerializedName("Code")
    public String code;
    /** 错误信息*/
     @SerializedName("Message")
    public String message;
    /** 详情 */
     @SerializedName("Detail")
    public String detail;

    /**
     * An int code is stored as its decimal string, so 1001 becomes "1001".
     */
    public SeltadexSdkError(int code, String message) {
        this(String.valueOf(code), message);
    }
    /**
     * The two-argument forms leave detail null.
     */
    public SeltadexSdkError(String code, String message) {
        this(code, message, null);
    }
    public SeltadexSdkError(int code, String message, String detail) {
        this(String.valueOf(code), message, detail);
    }
    public SeltadexSdkError(String code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
    
}
