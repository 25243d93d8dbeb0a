// Stand-in for the Getui verification SDK's JS bridge (com.getui.gysdk.jsbridge.BridgeWebView), which the SDK copy
// lacks: a WebView whose page calls named handlers through window.GyBridge.call(name, data, callbackId); answers go back
// through window.GyBridge.onResult(callbackId, data).
package com.getui.gysdk.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "GyBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    @JavascriptInterface
    public void call(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
        handler.handle(data, result -> post(() -> loadUrl("javascript:GyBridge.onResult("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(result) + ")")));
    }
}
