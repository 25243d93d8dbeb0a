package com.seltadex.sdk.v2.data.service;

/**
 * Callback that receives either a result or an error, together with the request parameters.
 */
public interface ISeltadexSdkDataServiceHandler {

    void onGetData(Object obj,Object params);
    void onGetError(int err, String msg,Throwable e,Object params);

}
