/*
 * Gson-mapped payment response whose code and message JSON keys fill respCode and respDesc; the
 * two constants name those fields.
 */
package com.seltadex.sdk.v2.bean;

import com.google.gson.annotations.SerializedName;

public class SeltadexSdkChinaPayResult {

    public static final String RESPCODE = "respCode";
    public static final String RESPDESC = "respDesc";

    @SerializedName("code")
    public String respCode;
    @SerializedName("message")
    public String respDesc;

}
