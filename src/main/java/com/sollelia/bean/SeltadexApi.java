/*
 * Sends signed GET requests to the one URL fixed at construction. get asks the SDK singleton for a
 * signature over that URL, the method name and the params, appends it as the query string, then
 * passes the request to this instance's async client, which calls the handler when the response
 * arrives.
 */
package com.sollelia.bean;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.seltadex.sdk.v2.SeltadexSdk;

import java.util.Map;

public class SeltadexApi {

	private String mUrl;
	private Context mContext;
	private boolean mIsUserLevel;
	private AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();

	public SeltadexApi(Context context, String url, boolean isUserLevel) {
		this.mContext = context;
		this.mUrl = url;
		this.mIsUserLevel = isUserLevel;
	}

	/**
	 * get请求
	 * 
	 * @param params
	 * @param responseHandler
	 */
	public void get(Map<String, String> params,
			AsyncHttpResponseHandler responseHandler) {
		String signature = SeltadexSdk.getInstance().getSignature(mUrl, "GET",
				params, mIsUserLevel);
		StringBuilder sb = new StringBuilder();
		sb.append(mUrl);
		// Adds the "?" only when the URL lacks a trailing one, so "…/list" becomes
		// "…/list?<signature>" while "…/list?" does not get "??".
		if (!mUrl.endsWith("?")) {
			sb.append("?");
		}
		sb.append(signature);
		String url = sb.toString();
		// With null params the signed URL is sent alone; otherwise the same map that was signed is
		// also attached as request parameters.
		if (params != null) {
			RequestParams requestParams = new RequestParams(params);
			mAsyncHttpClient.get(mContext, url, requestParams, responseHandler);
		} else {
			mAsyncHttpClient.get(mContext, url, responseHandler);
		}
	}

}
