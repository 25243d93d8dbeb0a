/*
 * Mobile rebinding service that sends the trade password, identity number, mobile and code under
 * lowercase tags to the change-bind-mobile URL, signed at user level.
 */
package com.seltadex.sdk.v2.data.service.openapi.impl;

import android.content.Context;

import com.seltadex.sdk.v2.ISeltadexSdkData;
import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;
import com.seltadex.sdk.v2.data.service.openapi.SeltadexSdkOpenApiDataService;

/**
 * <b>Description: 更换绑定手机 </b>
 *
 */
public class SeltadexSdkChangeBindMobileDataService extends SeltadexSdkOpenApiDataService{


	@Override
    protected boolean isUserLevel() {
        // true makes SSNPOAuthHelper sign these requests at user level instead of the default
        // application level.
        return true;
    }


	public static class Param {
		/**
		 * The tags here are all lowercase, unlike the camelCase tags of the authorize Param, and
		 * they become the exact parameter names sent.
		 */
		@SeltadexSdkDataContentTag("tradepassword")
		public String TradePassword;
		@SeltadexSdkDataContentTag("identityno")
        public String IdentityNo;
		@SeltadexSdkDataContentTag("mobile")
        public String Mobile;
		@SeltadexSdkDataContentTag("code")
        public String Code;
	}

    public SeltadexSdkChangeBindMobileDataService(Context context, ISeltadexSdkData snnpData) {
        super(context, snnpData);
    }

    @Override
    protected String getRequestURL(String action) {
        return SeltadexSdkOpenApiURL.getChangeBindMobileUrl();
    }


}
