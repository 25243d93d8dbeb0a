// Stand-in for the Umeng analytics SDK's web-page bridge, under the short name com.umeng.analytics.b that
// the older code uses (MobclickAgentJSInterface). The real one wraps the page's WebChromeClient to take
// analytics calls from the page's script; analytics is not rebuilt, so the page keeps its own client.
package com.umeng.analytics;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class b {
    public b(Context context, WebView webView, WebChromeClient chromeClient) {
        webView.setWebChromeClient(chromeClient != null ? chromeClient : new WebChromeClient());
    }
}
