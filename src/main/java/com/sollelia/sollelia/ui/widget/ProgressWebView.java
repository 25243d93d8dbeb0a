/*
 * WebView that places a thin horizontal ProgressBar inside itself, tracks page-load progress on
 * it, and hides it when loading completes. The constructor installs ProgressViewClient and
 * ProgressChromeClient, disables caching, enables JavaScript and turns on overview mode. On each
 * progress callback, ProgressChromeClient resets the bar to full width and 5 pixels high.
 * onScrollChanged moves the bar by the scroll offset. SimpleProgressChromeClient shows, hides and
 * updates the bar the same way but keeps its current layout params.
 */
package com.sollelia.sollelia.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView {

	public ProgressBar progressBar;
	private WebSettings webSettings;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

        // The horizontal style is needed for setProgress to draw a determinate bar.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar);

		setWebViewClient(new ProgressViewClient());
		setWebChromeClient(new ProgressChromeClient());

		webSettings = getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);

	}

	public void loadPage(String url) {
		loadUrl(url);
	}

	public ProgressBar getProgressbar() {
		return progressBar;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// WebView is an AbsoluteLayout, so its children carry AbsoluteLayout params. Copying the
		// scroll offset into x and y keeps the bar at the top-left of the visible area.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public class ProgressViewClient extends WebViewClient {

		/**
		 * Every link is loaded in this same view, and returning true stops the system from handing
		 * the URL to another app.
		 */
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

		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// The default handling cancels the load when there is a certificate error.
			super.onReceivedSslError(view, handler, error);

		}

	}

	public class ProgressChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The params are rebuilt on every callback: full width, 5 pixels tall, at position
			// 0,0.
			ProgressWebView.this.progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0));
            ProgressWebView.this.progressBar.setIndeterminate(false);
			// At 100 the bar is hidden. Any lower value brings a hidden bar back, so the next page
			// load shows it again.
			if (newProgress == 100) {
                ProgressWebView.this.progressBar.setVisibility(View.GONE);
			} else {
                if (ProgressWebView.this.progressBar.getVisibility() == View.GONE)
                    ProgressWebView.this.progressBar.setVisibility(View.VISIBLE);
                ProgressWebView.this.progressBar.setProgress(newProgress);
			}

			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	public class SimpleProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Same visibility logic as ProgressChromeClient, but the bar's size and position are
			// left as they are.
			if (newProgress == 100) {
                ProgressWebView.this.progressBar.setVisibility(View.GONE);
			} else {
                if (ProgressWebView.this.progressBar.getVisibility() == View.GONE)
                    ProgressWebView.this.progressBar.setVisibility(View.VISIBLE);
                ProgressWebView.this.progressBar.setProgress(newProgress);
			}

			super.onProgressChanged(view, newProgress);
		}
	}

}
