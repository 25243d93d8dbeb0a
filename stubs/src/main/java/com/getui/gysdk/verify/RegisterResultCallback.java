// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.RegisterResultCallback):
// hands the register answer on to the step that waited for it.
package com.getui.gysdk.verify;

import com.getui.gysdk.net.ApiCallback;

public class RegisterResultCallback extends ApiCallback {
    private final ApiCallback next;

    public RegisterResultCallback(VerifyManager manager, ApiCallback next) {
        this.next = next;
    }

    @Override
    public void onSuccess(String data) {
        next.onSuccess(data);
    }

    @Override
    public void onFailure(int errorCode) {
        next.onFailure(errorCode);
    }

    @Override
    public void onError(Exception e) {
        next.onError(e);
    }
}
