/*
 * Holds the Token and TokenSecret values that Gson reads from an authorization response.
 */
package com.seltadex.sdk.v2.bean;

import com.google.gson.annotations.SerializedName;

public class SeltadexSdkAuthorizeResult {
	@SerializedName("Token")
    public String accessToken;
	@SerializedName("TokenSecret")
    public String tokenSecret;
}
