// Stand-in for the Getui verification SDK's JS bridge (com.getui.gysdk.jsbridge), which the SDK copy lacks: a handler
// for one call from the captcha page.
package com.getui.gysdk.jsbridge;

public interface BridgeHandler {
    void handle(String data, BridgeCallback callback);
}
