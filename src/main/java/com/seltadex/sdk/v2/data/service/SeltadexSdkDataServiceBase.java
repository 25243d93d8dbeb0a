/*
 * Abstract base for HTTP data services that is also its own loopj response handler. Each instance
 * owns one AsyncHttpClient and keeps the Context that cancel uses. Subclasses supply get, post and
 * the request URL. They report to the callback set through setDataServiceCallback, which may still
 * be null when a response arrives.
 */
package com.seltadex.sdk.v2.data.service;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 数据服务帮助类<br>
 * 负责提供后台链接处理逻辑
 * 
 */
public abstract class SeltadexSdkDataServiceBase extends AsyncHttpResponseHandler {

    /** 链接 */
    private AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
    /**context*/
    private Context mContext;
    /** 回调接口 */
    private ISeltadexSdkDataServiceHandler mCallBack;

    protected SeltadexSdkDataServiceBase(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    public void setDataServiceCallback(ISeltadexSdkDataServiceHandler handler) {
        mCallBack = handler;
    }

    protected final ISeltadexSdkDataServiceHandler getCallBack() {
        return mCallBack;
    }

    public AsyncHttpClient getAsyncHttpClient() {
        return mAsyncHttpClient;
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Cancels the requests registered under this Context; passing true lets requests already
        // running be interrupted.
        if (mAsyncHttpClient != null) {
            mAsyncHttpClient.cancelRequests(mContext, true);
        }
    }

    public abstract void get(Object params);

    public abstract void post(Object params);

    protected abstract String getRequestURL(String action);
}
