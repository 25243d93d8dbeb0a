// Stand-in for the Getui verification SDK's JS bridge (com.getui.gysdk.jsbridge): the answer back to the page.
package com.getui.gysdk.jsbridge;

public interface BridgeCallback {
    void onResult(String data);
}
