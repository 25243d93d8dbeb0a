package com.sollelia.bean;

import android.content.Context;

import com.seltadex.sdk.v2.SeltadexSdk;

/**
 * 添加消费卡接口

 */
public class AddCardByChinaPayApi extends SeltadexApi{
	/**
	 * Trade endpoint used to add an account through ChinaPay, under the SDK's OpenAPI host; the third
	 * superclass argument is passed as true.
	 */
	private static final String URL_ADDACCOUNTBYCHINAPAY="/openapi/get.json/trade_account.addaccountbychinapay";
	
	
	public AddCardByChinaPayApi(Context context) {
		super(context, SeltadexSdk.getInstance().getOpenApiHost() + URL_ADDACCOUNTBYCHINAPAY, true);
	}

}
