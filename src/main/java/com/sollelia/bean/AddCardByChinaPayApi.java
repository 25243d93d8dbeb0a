package com.sollelia.bean;

import android.content.Context;

/**
 * 添加消费卡接口

 */
public class AddCardByChinaPayApi extends SeltadexApi{
	/**
	 * Trade endpoint used to add an account through ChinaPay; the third superclass argument is
	 * passed as true.
	 */
	private static final String URL_ADDACCOUNTBYCHINAPAY="https://trade.fund123.cn/openapi/get.json/trade_account.addaccountbychinapay";
	
	
	public AddCardByChinaPayApi(Context context) {
		super(context, URL_ADDACCOUNTBYCHINAPAY, true);
	}

}
