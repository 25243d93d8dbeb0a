/*
 * Sends signed GET requests to one fixed URL through an AsyncHttpClient created for each instance.
 * The SDK computes a signature from the URL, the method, the parameters and the user-level flag,
 * and that signature is appended as the query string.
 */
package com.sollelia.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.seltadex.sdk.v2.SeltadexSdk;

import java.util.Map;

public class SeltadexApi {
    private String mUrl;
    private boolean mIsUserLevel;
    private Context mContext;
    private AsyncHttpClient mAsyncHttpClient;

    public SeltadexApi(Context context, String url, boolean isUserLevel) {
        mAsyncHttpClient = new AsyncHttpClient();
        mContext = context;
        mUrl = url;
        mIsUserLevel = isUserLevel;
    }

    public void get(Map<String, String> param, AsyncHttpResponseHandler responseHandler) {

        String signature = SeltadexSdk.getInstance().getSignature(mUrl, "GET", param, mIsUserLevel);

        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append(mUrl);

        // Adds ? only when it is missing, so a URL already ending in ? doesn't get a second one;
        // e.g. host/path becomes host/path? followed by the signature.
        if (!mUrl.endsWith("?")) {
            sbBuilder.append("?");
        }

        sbBuilder.append(signature);

        String newUrl = sbBuilder.toString();

        // The params go to the client separately from the signed URL; with null, the request
        // carries only the signature.
        if (param != null) {
            RequestParams rp = new RequestParams(param);
            mAsyncHttpClient.get(mContext, newUrl, rp, responseHandler);
        } else {
            mAsyncHttpClient.get(mContext, newUrl, responseHandler);
        }
    }
}
