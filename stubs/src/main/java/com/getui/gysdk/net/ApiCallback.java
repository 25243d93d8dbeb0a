// Stand-in for the Getui verification SDK's request callback (com.getui.gysdk.net.ApiCallback), which the SDK copy
// lacks: the answer of the Getui server, a failure code, or an error.
package com.getui.gysdk.net;

public class ApiCallback {
    public void onSuccess(String data) {
    }

    public void onFailure(int errorCode) {
    }

    public void onError(Exception e) {
        onFailure(-1);
    }
}
