/*
 * Shows a help-center web page in a WebView, with a back button, a title taken from the page, a
 * progress bar and an error panel. onCreate binds the views, applies initParams, installs the page
 * client and loads the page. The two inner clients share the activity's views: the chrome client
 * toggles mProgress and writes titleTv, while the view client keeps link navigation inside the
 * WebView and replaces it with mErrorLayout on a load or SSL failure. The hardware back key walks
 * WebView history before leaving the activity.
 */
package com.sollelia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollelia.util.AppManager;
import com.sollelia.sollelia.R;

/**
 * 功能：帮助页面
 */
public class AppHelpActivity extends Activity {

    private WebView mWebView;
    private String webUrl;
    private LinearLayout mErrorLayout;
    private TextView mErrorText;
    private ProgressBar mProgress;
    private TextView titleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(this, R.layout.app_help_view, null));
        AppManager.getAppManager().addActivity(this);


        getIntent().getExtras();
        mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
        mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
        mProgress = (ProgressBar) findViewById(R.id.title_progress);
        titleTv = (TextView) findViewById(com.seltadex.sdk.v2.R.id.title);
        mWebView = (WebView) findViewById(R.id.agreements_webview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initParams runs before loadUrl so that the cache mode, JavaScript and the chrome client
        // are in place for the first page.
        initParams();
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl("https://www.app-host.example/pageapp/helpcenter/index.html");


    }

    @Override
    protected void onPause() {
        // Stops any page still loading when the activity leaves the foreground.
        mWebView.stopLoading();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; only when there is none does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initParams() {
        WebSettings settings = mWebView.getSettings();
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }



    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar shows while progress is below 100 and hides at 100; the isShown checks skip
            // visibility changes that would have no effect.
            if (newProgress < 100) {
                if (!mProgress.isShown())
                    mProgress.setVisibility(View.VISIBLE);

            } else {
                if (mProgress.isShown())
                    mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each page's title replaces the header text, so the header follows navigation within
            // the help pages.
            titleTv.setText(title);
            super.onReceivedTitle(view, title);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On a load error the WebView is hidden and the error panel shows a resource string
            // formatted with the description and the numeric error code, in that order.
            mWebView.setVisibility(View.GONE);

            mErrorLayout.setVisibility(View.VISIBLE);
            mErrorText.setText(String.format(getResources().getText(
                    R.string.agreement_load_error_code_text).toString(), description, errorCode));


        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // An SSL error gives the same panel, but with a fixed message and no code.
            super.onReceivedSslError(view, handler, error);
            mWebView.setVisibility(View.GONE);

            mErrorLayout.setVisibility(View.VISIBLE);
            mErrorText.setText(getResources().getText(
                    R.string.agreement_load_error_text));
        }


    }

}
