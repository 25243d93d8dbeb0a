package com.seltadex.sdk.v2.data.service.openapi;

import org.apache.http.Header;

/**
 * OpenAPI request callback: body text on success, or the status, the body (which may be null) and
 * the message on failure.
 */
public interface ISeltadexSdkOpenApiDataServiceHandler {

    void onSuccess(int statusCode, Header[] headers, String result);
    void onError(int statusCode, String result, String errorMsg);

}
