/*
 * Authorization request service that sends the trade password and identity number, tagged
 * tradePassword and identityNo, to the authorize URL. The request is signed at application level
 * because isUserLevel is not overridden.
 */
package com.seltadex.sdk.v2.data.service.openapi.impl;

import android.content.Context;

import com.seltadex.sdk.v2.ISeltadexSdkData;
import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;
import com.seltadex.sdk.v2.data.service.openapi.SeltadexSdkOpenApiDataService;

/**
 * <b>Description: 母账户授权 </b>
 *
 */
public class SeltadexSdkAccountQuickOAuthDataService extends SeltadexSdkOpenApiDataService{

	public static class Param {
		@SeltadexSdkDataContentTag("tradePassword")
		public String TradePassword;
		@SeltadexSdkDataContentTag("identityNo")
		public String IdentityNo;
	}
	
	public SeltadexSdkAccountQuickOAuthDataService(Context context, ISeltadexSdkData snnpData) {
		super(context, snnpData);
	}

	@Override
	protected String getRequestURL(String action) {
		// The environment is resolved on every call, so sandbox or production follows the current
		// SDK setting.
		return SeltadexSdkOpenApiURL.getAuthorizeUrl();
	}


}
