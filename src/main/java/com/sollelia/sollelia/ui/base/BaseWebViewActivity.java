/*
 * Hosts a WebView for subclasses. It configures the settings, keeps every link inside the same
 * view, hands downloads to an ACTION_VIEW intent, and keeps a stack of page titles for the action
 * bar. A main-frame load error sets mIsErrorPage, which showErroePage applies when the page
 * finishes by swapping the WebView for the load_reeor panel; tapping that panel clears the flag
 * and reloads. The back key walks the WebView history and the title stack together, and
 * isActivityRuning stops the load callbacks from updating views after onDestroy.
 */
package com.sollelia.sollelia.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWebViewActivity extends BaseActivity {
    @BindView(R.id.baseWebview)
    WebView baseWebview;
    @BindView(R.id.load_reeor)
    RelativeLayout load_reeor;

    private WebSettings webSettings;
    /**
     * One entry per accepted page title, with the last entry shown; onKeyDown pops it as history
     * goes back.
     */
    protected List<String> titles = new ArrayList<>();
    private boolean isActivityRuning = true;
    /**
     * Reset when a page starts, set by a load error, and read when the page finishes.
     */
    private boolean mIsErrorPage = false;
    /**
     * Becomes the page body in the older onReceivedError callback.
     */
    private final String errorHtml = "找不到网页";


    WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            view.requestFocus();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and those containing "blank" or "text/html" are skipped, so they
            // neither replace the bar title nor enter the stack.
            if (StringUtils.isEmpty(title) || title.contains("blank") || title.contains("text/html")) {
                return;
            }
            setActionBarTitle(title);
            titles.add(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Forwards load progress to the window progress feature requested in
            // onBeforeSetContentLayout.
            BaseWebViewActivity.this.setProgress(newProgress * 1000);
        }
    };

    @Override
    protected void onBeforeSetContentLayout() {
        // Window features have to be requested before the content view is set, which is why this
        // hook is used.
        supportRequestWindowFeature(Window.FEATURE_PROGRESS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basewebview;
    }

    @Override
    public void initView() {
        webSettings = baseWebview.getSettings();
        // setting自适应屏幕大小
        webSettings.setUseWideViewPort(false); // 是否支持viewport属性，默认值 false
        webSettings.setLoadWithOverviewMode(true); // 页面是否以概览模式加载,默认值 false
        webSettings.setJavaScriptEnabled(true); // 是否允许执行js脚本
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口,默认值为 false
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setAllowFileAccess(true); // 允许WebView访问文件系统

        webSettings.setAppCacheEnabled(true);// 启用应用缓存

        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        baseWebview.requestFocusFromTouch();
        baseWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        baseWebview.setWebChromeClient(mChromeClient);
        load_reeor.setOnClickListener(this);

        webSettings.setDefaultTextEncodingName("UTF-8"); // 设定默认编码

        // The mixed content setting exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        baseWebview.setDownloadListener(new DownloadStartListener());
        baseWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // rather than passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page starts as not failed; showErroePage reads the flag only once the
                // page finishes.
                if (isActivityRuning) {
                    mIsErrorPage = false;
                }
                BaseWebViewActivity.this.onPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isActivityRuning) {
                    showErroePage();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource errors are ignored; only a main-frame failure marks the page, and
                // the panel appears in onPageFinished.
                if (isActivityRuning && request.isForMainFrame()) {
                    mIsErrorPage = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback also hides the wait dialog and replaces the content with
                // errorHtml.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (isActivityRuning) {
                    hideWaitDialog();
                    mIsErrorPage = true;
                    view.loadData(errorHtml, "text/html; charset=UTF-8", null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });

        //UM分析
        com.umeng.analytics.b wm = new com.umeng.analytics.b(this, baseWebview, mChromeClient);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_reeor:
                // Clearing the flag before showErroePage brings the WebView back while it reloads.
                mIsErrorPage = false;
                showErroePage();
                baseWebview.reload();
                break;
        }
    }


    /** A page starts loading; a screen that waits for an address (the bank's return) overrides this. */
    protected void onPageStarted(String url) {
    }

    private void showErroePage() {
        if (mIsErrorPage) {
            baseWebview.setVisibility(View.INVISIBLE);
            load_reeor.setVisibility(View.VISIBLE);
        } else {
            baseWebview.setVisibility(View.VISIBLE);
            load_reeor.setVisibility(View.INVISIBLE);
        }
    }

    private class DownloadStartListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // The URL goes to whatever app handles ACTION_VIEW; a null URL is ignored.
            if (url != null) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityRuning = false;
    }

    @Override
    protected void onResume() {
        // When UserManager reports that a refresh is needed, a page function named refreshPage is
        // called before the activity resumes.
        if (UserManager.getInstance(this).needsRefresh()) {
            baseWebview.loadUrl("javascript:refreshPage()");
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through web history while any remains and consumes the key. The title stack
        // drops its last entry and shows the previous one, so [A, B] becomes [A] with A shown; a
        // single title is kept. With no history left, the key goes to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && baseWebview.canGoBack()) {
            baseWebview.goBack();
            if (titles.size() > 1) {
                titles.remove(titles.size() - 1);
                setActionBarTitle(titles.get(titles.size() - 1));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Null until initView has run.
     */
    public WebSettings getWs() {
        return webSettings;
    }

    public WebView getBaseWebview() {
        return baseWebview;
    }
}
