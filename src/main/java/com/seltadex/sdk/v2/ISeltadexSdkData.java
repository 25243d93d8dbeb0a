package com.seltadex.sdk.v2;

/**
 * 应用向数米SDK提供的数据
 */
public interface ISeltadexSdkData {
	/**
	 * 获取应用的{@code consumerKey}
	 * 
	 * @return 返回应用的{@code consumerKey}
	 */
	String getConsumerKey();

	/**
	 * 获取应用的{@code consumerSecret}
	 * 
	 * @return 返回应用的{@code consumerSecret}
	 */
	String getConsumerSecret();

	/***
	 * 提供{@code accessToken}
	 * 
	 * @return 返回{@code accessToken}
	 */
	String getAccessToken();

	/***
	 * 设置{@code accessToken}
	 * 
	 * @param accessToken
	 */
	void setAccessToken(String accessToken);

	/***
	 * 提供{@code tokenSecret}
	 * 
	 * @return 返回{@code tokenSecret}
	 */
	String getAccessTokenSecret();

	/***
	 * 设置{@code tokenSecret}
	 * 
	 * @param tokenSecret
	 */
	void setTokenSecret(String tokenSecret);
}
