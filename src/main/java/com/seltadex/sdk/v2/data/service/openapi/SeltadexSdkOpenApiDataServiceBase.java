/*
 * Shared state for OpenAPI services, like the other data service base but with a callback that
 * takes the raw status, headers and body text. Each instance owns its own AsyncHttpClient, and
 * cancel stops the requests tied to its Context.
 */
package com.seltadex.sdk.v2.data.service.openapi;

import android.content.Context;

import com.google.gson.internal.Primitives;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * OauthAPi帮助类
 *
 */
public abstract class SeltadexSdkOpenApiDataServiceBase extends AsyncHttpResponseHandler {

    /** 链接 */
    private AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
    /** context */
    private Context mContext;
    /** 回调接口 */
    private ISeltadexSdkOpenApiDataServiceHandler mCallBack;

    protected SeltadexSdkOpenApiDataServiceBase(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    public void setDataServiceCallback(ISeltadexSdkOpenApiDataServiceHandler handler) {
        mCallBack = handler;
    }

    protected final ISeltadexSdkOpenApiDataServiceHandler getCallBack() {
        return mCallBack;
    }

    public AsyncHttpClient getAsyncHttpClient() {
        return mAsyncHttpClient;
    }

    /**
     * 取消请求
     */
    public void cancel() {
        if (mAsyncHttpClient != null) {
            mAsyncHttpClient.cancelRequests(mContext, true);
        }
    }

    public abstract void get(Object params);

    public abstract void post(Object params);

    protected abstract String getRequestURL(String action);

    protected <T> T cast(Object obj,Class<T> cls){
        // Primitives.wrap turns a primitive class into its boxed class, so cast(5, int.class)
        // returns Integer 5 where int.class.cast would throw ClassCastException; an object of the
        // wrong type still throws.
        return Primitives.wrap(cls).cast(obj);
    }

}
