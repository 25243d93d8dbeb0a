/*
 * Signed OpenAPI request layer. get and post take the URL from the subclass and append a query
 * string that SSNPOAuthHelper builds from the ISeltadexSdkData, the HTTP method, the params and
 * the isUserLevel flag. They then send the params as query fields or form fields. Responses come
 * back to onSuccess and onFailure on this same object. These turn the body into a String and pass
 * it to the callback unless the interceptor suppresses it. Subclasses choose only the URL and the
 * signing level.
 */
package com.seltadex.sdk.v2.data.service.openapi;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltadex.sdk.v2.ISeltadexSdkData;
import com.seltadex.sdk.v2.oauth.SSNPOAuthHelper;
import com.seltadex.sdk.v2.util.SeltadexSdkObjectParamUtil;

import org.apache.http.Header;

import java.util.Map;

/**
 * <b>Description: OpenApi链接 </b>
 *
 */
public abstract class SeltadexSdkOpenApiDataService extends SeltadexSdkOpenApiDataServiceBase {

    /**
     * Data that the signature helper signs with; it is set once in the constructor and is never
     * null.
     */
    private ISeltadexSdkData snnpData;

    /**
     * Optional; while it is null, every response that passes the null checks reaches the callback.
     */
    private CallBackInterceptor interceptor;

    /**
     * Asked once for each success or failure, after the null checks, so its answer can differ from
     * one response to the next.
     */
    public static interface CallBackInterceptor {
        /**
         * 拦截回调
         * @return true:不回调 false:回调
         */
        public boolean interceptCallBack();
    }


    public CallBackInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(CallBackInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * 是否用户级别的签名
     */
    protected boolean isUserLevel(){
        // Subclasses return true to have SSNPOAuthHelper sign at user level; the value is read
        // again on every get and post.
        return false;
    }


    public SeltadexSdkOpenApiDataService(Context context, ISeltadexSdkData snnpData) {
        super(context);
        // Rejected up front, so get and post never pass a null data object to the signer.
        if (snnpData == null) {
            throw new NullPointerException("ISeltadexSNNPData can not be null");
        }
        this.snnpData = snnpData;
    }

    @Override
    public void get(Object params) {

        // The action argument is passed as null; the shown subclasses ignore it and return a fixed
        // URL for each environment.
        String url = getRequestURL(null);

        // Signed against the bare URL, before the query string is added.
        String queryStr = SSNPOAuthHelper.getSignatureQueryStr(this.snnpData, url,
                "GET", params,this.isUserLevel());
        StringBuilder sb = new StringBuilder(128);
        sb.append(url);
        // The separator is added only when the URL does not already end in '?', so
        // .../trade_common.sendsms becomes .../trade_common.sendsms?<signature query>.
        if (!url.endsWith("?"))
            sb.append("?");
        sb.append(queryStr);
        url = sb.toString();

        // Non-null params are flattened through their tags into a string map and sent as extra
        // query parameters; null params send the signature query alone.
        if (params != null) {
            Map<String, String> paramMap = SeltadexSdkObjectParamUtil.toMap(params);
            RequestParams requestParams = new RequestParams(paramMap);

            getAsyncHttpClient().get(getContext(), url, requestParams, this);
        } else {
            getAsyncHttpClient().get(getContext(), url, this);
        }
    }

    @Override
    public void post(Object params) {

        String url = getRequestURL(null);

        String queryStr = SSNPOAuthHelper.getSignatureQueryStr(this.snnpData, url,
                "POST", params,this.isUserLevel());
        
        StringBuilder sb = new StringBuilder(128);
        sb.append(url);
        if (!url.endsWith("?"))
            sb.append("?");
        sb.append(queryStr);
        url = sb.toString();

        if (params != null) {
            Map<String, String> paramMap = SeltadexSdkObjectParamUtil.toMap(params);
            RequestParams requestParams = new RequestParams(paramMap);
            // The params go in a form-urlencoded body while the signature stays in the URL query;
            // no extra headers are sent.
            getAsyncHttpClient().post(getContext(), url, null, requestParams,
                    "application/x-www-form-urlencoded", this);
        } else {
            getAsyncHttpClient().post(getContext(), url, null, this);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A success with a null body is dropped without calling back.
        if (getCallBack() != null && responseBody != null) {
            if(interceptor == null || !interceptor.interceptCallBack()) {
                // Decoded with the platform default charset.
                String result = new String(responseBody);
                getCallBack().onSuccess(statusCode, headers, result);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Lets the loopj base handler run its own failure handling first.
        super.onFailure(statusCode, headers, responseBody, error);
        // Failures with no body, such as timeouts, still reach the callback with a null result.
        if (getCallBack() != null) {
            if(interceptor == null || !interceptor.interceptCallBack()) {
                String result = responseBody != null ? new String(responseBody) : null;
                getCallBack().onError(statusCode, result, error.getMessage());
            }
        }
    }

}
