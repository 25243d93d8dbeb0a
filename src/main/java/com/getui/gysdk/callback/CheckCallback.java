/*
 * Adapts an ApiCallback to a caller-supplied CheckCallBack. A successful body is parsed into a
 * RiskResponse and forwarded as a success GYResponse carrying its result and data. A transport
 * failure first runs the base handling, then reports the error code as a failed GYResponse. A null
 * callback is allowed, and then nothing is forwarded.
 */
package com.getui.gysdk.callback;

import com.getui.gysdk.CheckCallBack;
import com.getui.gysdk.GYResponse;
import com.getui.gysdk.http.ApiCallback;
import com.getui.gysdk.response.RiskResponse;

public final class CheckCallback extends ApiCallback {

    private CheckCallBack callback;

    public CheckCallback(CheckCallBack checkCallBack) {
        callback = checkCallBack;
    }

    @Override
    public final void onSuccess(final String encryptedData) {
        // Parsing does not throw. An empty or non-JSON body leaves result at 0 and data null.
        RiskResponse response = new RiskResponse(encryptedData);
        if (callback != null) {
            callback.onSuccess(GYResponse.obtain(true, response.result, response.data));
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        super.onFailure(errorCode);
        if (callback != null) {
            callback.onFailed(GYResponse.obtain(false, errorCode, "check error"));
        }
    }
}
