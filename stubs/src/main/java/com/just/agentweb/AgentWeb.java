// Stand-in for AgentWeb 4.x (com.just.agentweb.AgentWeb), not served by any registry: puts a
// platform WebView (given, or made here, with JavaScript on) into a parent view with the given
// clients and an optional thin progress line, and gives access to it: JavaScript objects, calls
// into page scripts, URL loading and the WebView's pause/resume/destroy.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;
    private final ProgressBar indicator;

    private AgentWeb(AgentBuilder builder) {
        Context context = builder.context;
        webView = builder.webView != null ? builder.webView : new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (builder.webViewClient != null) webView.setWebViewClient(builder.webViewClient);
        if (builder.webChromeClient != null) webView.setWebChromeClient(builder.webChromeClient);
        FrameLayout frame = new FrameLayout(context);
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (builder.indicatorColor != 0) {
                indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(builder.indicatorColor));
            }
            frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.max(builder.indicatorHeight, 1)));
            indicator.setVisibility(View.GONE);
        } else {
            indicator = null;
        }
        if (builder.parent != null) builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    /**
     * Progress is polled from the WebView every 100 ms, and only for loads started through go or
     * the UrlLoader, unlike AgentWeb, whose indicator follows every page load through its chrome
     * client.
     */
    private void trackProgress() {
        if (indicator == null) return;
        indicator.setVisibility(View.VISIBLE);
        indicator.setProgress(webView.getProgress());
        if (webView.getProgress() < 100) {
            indicator.postDelayed(this::trackProgress, 100);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    private void load(String url) {
        webView.loadUrl(url);
        trackProgress();
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> {
            // Returns null rather than the holder, unlike AgentWeb, so a chained addJavaObject
            // call fails here.
            webView.addJavascriptInterface(object, name);
            return null;
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public UrlLoader getUrlLoader() {
        return this::load;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        /** Exposes object to page scripts as window.name. */
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    /** Calls page script functions: name(), or name('arg1','arg2',...). */
    public class JsAccessEntrace {
        public void quickCallJs(String method) {
            call(method + "()");
        }

        public void quickCallJs(String method, String... params) {
            StringBuilder sb = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) sb.append(',');
                    String p = params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'");
                    sb.append('\'').append(p).append('\'');
                }
            }
            call(sb.append(')').toString());
        }

        private void call(String js) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) webView.evaluateJavascript(js, null);
            else webView.loadUrl("javascript:" + js);
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.stopLoading();
            webView.destroy();
        }
    }

    /** Loads the first URL; go(null) loads nothing. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here: the WebView is already set up and placed in its parent when
         * createAgentWeb runs.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.load(url);
            return agentWeb;
        }
    }

    public static class AgentBuilder {
        final Context context;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        int indicatorColor;
        int indicatorHeight;
        WebView webView;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        public AgentBuilder closeIndicator() {
            useIndicator = false;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightPx) {
            useIndicator = true;
            indicatorColor = color;
            indicatorHeight = heightPx;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
