/*
 * SMS sending service that sends a mobile number, tagged mobile, to the send-SMS URL, with
 * user-level signing through the overridden isUserLevel.
 */
package com.seltadex.sdk.v2.data.service.openapi.impl;

import android.content.Context;

import com.seltadex.sdk.v2.ISeltadexSdkData;
import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;
import com.seltadex.sdk.v2.data.service.openapi.SeltadexSdkOpenApiDataService;

/**
 * <b>Description: 发送短信 </b>
 *
 */
public class SeltadexSdkSendSMSDataService extends SeltadexSdkOpenApiDataService{


	public static class Param {
		@SeltadexSdkDataContentTag("mobile")
		public String mobile;
	}


	@Override
    protected boolean isUserLevel() {
        // true makes the signing helper sign these requests at user level instead of application
        // level.
        return true;
    }

    public SeltadexSdkSendSMSDataService(Context context, ISeltadexSdkData snnpData) {
        super(context, snnpData);
    }

	@Override
    protected String getRequestURL(String action) {
        return SeltadexSdkOpenApiURL.getSendSMSUrl();
    }


}
