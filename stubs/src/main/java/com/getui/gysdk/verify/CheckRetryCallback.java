// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.CheckRetryCallback):
// once the device is registered, the risk check is sent.
package com.getui.gysdk.verify;

import com.getui.gysdk.CheckCallBack;
import com.getui.gysdk.callback.CheckCallback;
import com.getui.gysdk.net.ApiCallback;
import com.getui.gysdk.net.ApiClient;
import com.getui.gysdk.verify.request.SignedRequest;

public class CheckRetryCallback extends ApiCallback {
    private final String url;
    private final SignedRequest request;
    private final CheckCallBack callback;

    public CheckRetryCallback(VerifyManager manager, String url, SignedRequest request, CheckCallBack callback) {
        this.url = url;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        ApiClient.getInstance().post(url, request.toJson().getBytes(), new CheckCallback(callback));
    }
}
