/*
 * Resolves each OpenAPI endpoint by environment. In SANDBOX mode it returns a fixed absolute
 * sandbox URL; otherwise it puts the SDK's configured OpenAPI host in front of a relative path.
 * Every call reads the environment again from the SeltadexSdk singleton, so a change takes effect
 * on the next request. Authorization, SMS sending and mobile rebinding each have one getter.
 */
package com.seltadex.sdk.v2.data.service.openapi.impl;

import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;

/**
 * <b>Description: OpenApi接口地址 </b>
 *
 */
class SeltadexSdkOpenApiURL {

	/** 正式环境 授权接口地址 */
	private static final String			URL_AUTHORIZE    = "/openapi/get.json/trade_account.authorizebyidno";

	/** 虚拟环境 授权接口地址 */
	private static final String			SANDBOX_URL_AUTHORIZE   = "http://sandbox.trade.sdk-host.example/openapi/get.json/trade_account.authorize";

	/** 正式环境 发送短信接口地址 */
	private static final String			URL_SENG_SMS    = "/openapi/get.json/trade_common.sendsms";

	/** 虚拟环境 发送短信接口地址 */
	private static final String			SANDBOX_URL_SENG_SMS   = "http://sandbox.trade.sdk-host.example/openapi/get.json/trade_common.sendsms";

	/** 正式环境 更换绑定手机 */
	private static final String			URL_CHANGE_BIND_MOBILE    = "/openapi/get.json/trade_account.changebindmobile";

	/** 虚拟环境 更换绑定手机 */
	private static final String			SANDBOX_URL_CHANGE_BIND_MOBILE  = "http://sandbox.trade.sdk-host.example/openapi/get.json/trade_account.changebindmobile";


	/**
	 * 获取授权地址
	 */
	public static String getAuthorizeUrl() {
		if (SeltadexSdk.getInstance().getEnviroment() == SeltadexSdkEnv.SANDBOX) {
			return SANDBOX_URL_AUTHORIZE;
		} else {
			// Plain concatenation: the path begins with a slash, so a host value that ends in a
			// slash would give a double slash before openapi.
			return SeltadexSdk.getInstance().getOpenApiHost() + URL_AUTHORIZE;
		}
	}

	/** 发送短信 */
	public static String getSendSMSUrl() {
		if (SeltadexSdk.getInstance().getEnviroment() == SeltadexSdkEnv.SANDBOX) {
			return SANDBOX_URL_SENG_SMS;
		} else {
			return SeltadexSdk.getInstance().getOpenApiHost() + URL_SENG_SMS;
		}
	}

	/** 更换绑定手机 */
	public static String getChangeBindMobileUrl() {
		if (SeltadexSdk.getInstance().getEnviroment() == SeltadexSdkEnv.SANDBOX) {
			return SANDBOX_URL_CHANGE_BIND_MOBILE;
		} else {
			return SeltadexSdk.getInstance().getOpenApiHost() + URL_CHANGE_BIND_MOBILE;
		}
	}

}
