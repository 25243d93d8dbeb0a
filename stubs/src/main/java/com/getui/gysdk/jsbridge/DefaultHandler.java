// Stand-in for the Getui verification SDK's JS bridge (com.getui.gysdk.jsbridge): calls with no registered handler
// are answered with an empty result.
package com.getui.gysdk.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handle(String data, BridgeCallback callback) {
        if (callback != null) {
            callback.onResult("");
        }
    }
}
