/*
 * Reads a title and an address from the starting intent, sets up the WebView and its callbacks,
 * then loads the address. The progress bar follows loading, and a load error replaces the page
 * with an error panel.
 */
package com.sollelia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollelia.sollelia.R;

/**
 * 协议阅读页面: shows the agreement page at the extra "url" under the title in the extra "title".
 */
public class RegisterAgreementSubView extends XSBaseAct {

	private static final long serialVersionUID = 2203859412711042118L;
	private WebView mWebView;
	private LinearLayout mErrorLayout;
	private TextView mErrorText;
	private ProgressBar mProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_agreement_view);
		// The intent must carry extras, because both the title and the url are read from this
		// bundle.
		Bundle bundle = getIntent().getExtras();
		mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
		mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
		mProgress = (ProgressBar) findViewById(R.id.title_progress);
		((TextView) findViewById(com.seltadex.sdk.v2.R.id.title)).setText(bundle.getString("title"));
		mWebView = (WebView) findViewById(R.id.agreements_webview);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebSettings webSettings = mWebView.getSettings();
		// With no cache, each opening fetches the page again.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is visible while progress is below 100 and gone once it reaches 100.
				mProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				mWebView.setVisibility(View.GONE);
				mErrorLayout.setVisibility(View.VISIBLE);
				// The format string gets the description first and the error code second, so its
				// placeholders must take them in that order.
				mErrorText.setText(String.format(getResources().getText(R.string.agreement_load_error_code_text).toString(), description, errorCode));
			}
		});
		// The page loads last, after both clients are set, so the first load already reports
		// progress and errors.
		mWebView.loadUrl(bundle.getString("url"));
	}
}
