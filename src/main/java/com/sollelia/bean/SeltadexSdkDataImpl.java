package com.sollelia.bean;

import com.seltadex.sdk.v2.ISeltadexSdkData;

/**
 * Supplies keys and tokens to the Seltadex SDK; the access token and secret stay null until the
 * setters are called.
 */
public class SeltadexSdkDataImpl implements ISeltadexSdkData {

	private String accessToken;
	private String tokenSecret;

	@Override
	public String getConsumerKey() {
		// These literal values are returned as the consumer key and secret for every request.
		return "YOUR_CONSUMER_KEY";
	}

	@Override
	public String getConsumerSecret() {
		return "YOUR_CONSUMER_SECRET";
	}

	@Override
	public String getAccessToken() {
		return accessToken;
	}

	@Override
	public String getAccessTokenSecret() {
		return tokenSecret;
	}

	@Override
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	@Override
	public void setTokenSecret(String tokenSecret) {
		this.tokenSecret = tokenSecret;
	}

}
