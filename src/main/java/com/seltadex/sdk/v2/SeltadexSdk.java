/*
 * Entry point that an app drives through a single shared instance. init hooks activity lifecycle
 * events. Each do/call method then registers the app's callback against the calling context and
 * starts an SDK or ChinaPay activity. When that calling activity resumes, the lifecycle hook reads
 * any stored result and hands it to the callback once. For authorization it also saves the
 * returned token pair into the app-supplied data bridge. The registration maps are shared by the
 * launch methods and the lifecycle hook, and nothing in them is synchronized.
 */
package com.seltadex.sdk.v2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.Utils;
import com.seltadex.sdk.v2.bean.SeltadexSdkAuthorizeResult;
import com.seltadex.sdk.v2.bean.SeltadexSdkChinaPayParam;
import com.seltadex.sdk.v2.bean.SeltadexSdkError;
import com.seltadex.sdk.v2.data.SeltadexSdkResultData;
import com.seltadex.sdk.v2.impl.empty.SeltadexSdkActivityLifecycleCallbacksCompat;
import com.seltadex.sdk.v2.oauth.SSNPOAuthHelper;
import com.seltadex.sdk.v2.ui.SeltadexSdkAuthorizeActivity;
import com.seltadex.sdk.v2.ui.SeltadexSdkChangeMobileActivity;
import com.seltadex.sdk.v2.ui.util.ChinaPayUtil;
import com.seltadex.sdk.v2.ui.util.JsonUtil;
import com.seltadex.sdk.v2.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.jraf.android.util.activitylifecyclecallbackscompat.ApplicationHelper;

public class SeltadexSdk {

	private static SeltadexSdk mInstance;

	private SeltadexSdkEnv mEnv = SeltadexSdkEnv.ONLINE;

	// 数米SDK数据桥梁
	private ISeltadexSdkData mSeltadexSdkData;
	// The OpenAPI host: the saved setting "openapi_host" of the SDK's preferences, read at init.
	private String mOpenApiHost = "https://trade.sdk-host.example";
	private SeltadexSdk() {
	}

	/**
	 * Creates an instance when none is held yet, then returns the held instance.
	 */
	public static SeltadexSdk getInstance() {
		if (mInstance == null) {
			synchronized (SeltadexSdk.class) {
				mInstance = new SeltadexSdk();
			}
		}
		return mInstance;
	}

	/**
	 * Must run before any launch method, because results only reach callbacks through the
	 * lifecycle hook registered here. It also hands the app's package name to the ChinaPay
	 * utilities.
	 */
	public void init(Application context) {
		ApplicationHelper.registerActivityLifecycleCallbacks(context, lifecycleCallback);
		Utils.setPackageName(context.getPackageName());
		mOpenApiHost = context.getSharedPreferences("seltadex_sdk", Context.MODE_PRIVATE).getString("openapi_host", mOpenApiHost);
	}

	public String getOpenApiHost() {
		return mOpenApiHost;
	}

	public ISeltadexSdkData getSeltadexSdkData() {
		return mSeltadexSdkData;
	}

	public void setSeltadexSdkData(ISeltadexSdkData mSeltadexSdkData) {
		this.mSeltadexSdkData = mSeltadexSdkData;
	}

	/**
	 * 是否已经授权
	 */
	public boolean isAuthorized() {
		// True only when a data bridge is set and both the access token and its secret are
		// non-empty.
		if (mSeltadexSdkData != null && StringUtil.isNotEmpty(mSeltadexSdkData.getAccessToken()) && StringUtil.isNotEmpty(mSeltadexSdkData.getAccessTokenSecret())) {
			return true;
		}

		return false;
	}

	/**
	 * Keyed by the context passed to a launch method and looked up with the resumed Activity, so
	 * that context should be the Activity meant to receive the result. A second launch from the
	 * same context replaces its callback. The second map records which activity class produced the
	 * result, which decides where the result is read from.
	 */
	HashMap<Context, ISeltadexSdkCallback> mCallBacks = new HashMap<>();
	//数米注册回调key
	HashMap<ISeltadexSdkCallback, Class<?>> mResultKeys = new HashMap<>();

	/**
	 * Entries are removed once a result is delivered or the starting activity is destroyed.
	 */
	private void registerCallBack(Context context, ISeltadexSdkCallback mCallBack, Class<?> name) {
		mCallBacks.put(context, mCallBack);
		mResultKeys.put(mCallBack, name);
	}
	/**
	 * Validates the param before registering, so a null param throws without leaving a
	 * registration behind. The param's bundle is copied into the intent extras.
	 */
	public void doAccountAuth(Context context, Param param, ISeltadexSdkCallback mCallBack) {
		checkParam(param);

		registerCallBack(context, mCallBack, SeltadexSdkAuthorizeActivity.class);

		Intent mIntent = new Intent(context, SeltadexSdkAuthorizeActivity.class);
		mIntent.putExtras(param.toBundle());
		context.startActivity(mIntent);
	}

	public void doChangeMobile(Context context, Param param, ISeltadexSdkCallback mCallBack) {
		checkParam(param);

		registerCallBack(context, mCallBack, SeltadexSdkChangeMobileActivity.class);

		Intent mIntent = new Intent(context, SeltadexSdkChangeMobileActivity.class);
		mIntent.putExtras(param.toBundle());
		context.startActivity(mIntent);
	}

	/**
	 * Copies the five ChinaPay fields out of the param; a key that was never put yields null. The
	 * plugin receives the string built from them under the extra named "xml".
	 */
	public void callChinaPayPlugin(Context context, Param param, ISeltadexSdkCallback mCallBack) {
		checkParam(param);

		registerCallBack(context, mCallBack, Initialize.class);

		Intent mIntent = new Intent(context, Initialize.class);
		SeltadexSdkChinaPayParam chinaPayParam = new SeltadexSdkChinaPayParam();
		chinaPayParam.MerchantId = param.getString(Param.CHINAPAY_MERCHANTID);
		chinaPayParam.MerchantOrderId = param.getString(Param.CHINAPAY_MERCHANTORDERID);
		chinaPayParam.MerchantOrderTime = param.getString(Param.CHINAPAY_MERCHANTORDERTIME);
		chinaPayParam.OrderKey = param.getString(Param.CHINAPAY_ORDERKEY);
		chinaPayParam.Sign = param.getString(Param.CHINAPAY_SIGN);

		mIntent.putExtra("xml", chinaPayParam.toChinaPayLunchPay());
		context.startActivity(mIntent);
	}

	/**
	 * Throws NullPointerException with a fixed message; launch methods call this first.
	 */
	private void checkParam(Object param) {
		if (param == null) {
			throw new NullPointerException("param can not be null");
		}
	}

	public SeltadexSdkEnv getEnviroment() {
		return mEnv;
	}

	public void setEnviroment(SeltadexSdkEnv mSeltadexSdkEnv) {
		mEnv = mSeltadexSdkEnv;
	}

	/**
	 * Delegates signing to the OAuth helper using the current data bridge, which is null until
	 * setSeltadexSdkData is called.
	 */
	public String getSignature(String paramUrl, String paramString2, Map<String, String> paramMap, boolean paramBoolean) {
		return SSNPOAuthHelper.getSignatureQueryStr(getSeltadexSdkData(), paramUrl, paramString2, paramMap, paramBoolean);
	}

	private SeltadexSdkActivityLifecycleCallbacksCompat lifecycleCallback = new SeltadexSdkActivityLifecycleCallbacksCompat() {
		@Override
		public void onActivityResumed(Activity activity) {
			// Fires on every resume, but does work only for an activity that started an SDK flow
			// and still has an unanswered registration.
			ISeltadexSdkCallback mCallBack = mCallBacks.get(activity);

			if (mCallBack != null) {
			    String result = null;
			    Class<?> value = mResultKeys.get(mCallBack);

				//获取结果数据
			    if (value == Initialize.class) {
	                result = Utils.getPayResult();
			    } else {
			        // Non-ChinaPay flows read their result by their activity class.
			        result = SeltadexSdkResultData.get(value);
			    }

                // An empty result leaves the registration in place, so a later resume of the same
                // activity can still deliver it.
                if (StringUtil.isNotEmpty(result)) {
					try {
						// A successful authorization also stores the token pair in the data
						// bridge, which must already be set; if it is not, or the result cannot
						// be parsed, the app is told the authorization failed.
						if (value == SeltadexSdkAuthorizeActivity.class) {//授权完毕后，设置授权信息
							SeltadexSdkAuthorizeResult mAuthorizeResult = JsonUtil.parse(result, SeltadexSdkAuthorizeResult.class);

							// If parsing yields null, no token is stored and the raw result text
							// is still passed on.
							if (mAuthorizeResult != null) {
								ISeltadexSdkData seltadexSdkData = getSeltadexSdkData();
								seltadexSdkData.setAccessToken(mAuthorizeResult.accessToken);
								seltadexSdkData.setTokenSecret(mAuthorizeResult.tokenSecret);
							}
						} else if (value == Initialize.class) {
		                    result = JsonUtil.toJson(ChinaPayUtil.parseChinaPayResult(result));
		                }
					} catch (Exception e) {
						// Only authorization failures are rewritten as a server error. If
						// converting a ChinaPay result fails, the raw pay result is passed on
						// unchanged.
						if (value == SeltadexSdkAuthorizeActivity.class) {
							result = JsonUtil.toJson(SeltadexSdkError.SERVER_ERROR);
						}
					}

                    // Both entries are cleared before the callback runs, so each registration
                    // delivers at most one result, even if the callback throws or starts a new
                    // flow.
                    mCallBacks.remove(activity);
                    mResultKeys.remove(mCallBack);
                    mCallBack.onCallBack(result);// 回调数据给应用
                }
			}
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			// Dropping the registration here means a destroyed activity is never called back and
			// is no longer held by the map.
			ISeltadexSdkCallback mCallBack = mCallBacks.remove(activity);
			if (mCallBack != null) {
				mResultKeys.remove(mCallBack);
			}
		}
	};
	
	/**
	 * Thin wrapper over a Bundle; the same bundle instance becomes the launch intent's extras.
	 */
	public static class Param {

		private Bundle bundle = new Bundle();

		// 授权数据 - 授权跳转界面
		public static final String USER_NAME = "user_name";
		public static final String ID_NUMBER = "id_number";
		public static final String REAL_NAME = "real_name";

		// 银联数据 - 支付跳转界面
		public static final String CHINAPAY_MERCHANTID = "MerchantId";// 商户编号
		public static final String CHINAPAY_MERCHANTORDERID = "MerchantOrderId";// 订单号
		public static final String CHINAPAY_MERCHANTORDERTIME = "MerchantOrderTime";// 交易时间
		public static final String CHINAPAY_ORDERKEY = "SigningStatusCode";// 订单签名数据
		public static final String CHINAPAY_SIGN = "ChinapaySigning";// 银联返回的 签名

		public void put(String key, String values) {
			bundle.putString(key, values);
		}

		public void put(String key, int values) {
			bundle.putInt(key, values);
		}
		
		public String getString(String key){
			return bundle.getString(key);
		}

		public int getInt(String key){
			// Returns 0 for a key that was never put.
			return bundle.getInt(key);
		}

		Bundle toBundle() {
			return bundle;
		}

	}

}
