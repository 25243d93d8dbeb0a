/*
 * Shows a pushed web page: onCreate resolves the "url" extra through StringUtil.getImageUrlStr
 * into webUrl, then initView wires the views, WebView settings and both clients before handing the
 * page to MyUtil.setHeaderWebView. The view client keeps navigation inside this WebView and swaps
 * to the error layout on failures, while the chrome client toggles the progress bar. The layout's
 * back button and the hardware back key leave the same way, going through SplashActivity when
 * XSApplication.isAlive is false.
 */
package com.sollelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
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

import com.umeng.analytics.MobclickAgent;
import com.sollelia.util.AppManager;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

// 推送消息显示页面
public class PushMessageActivity extends Activity {
	private TextView mErrorText;
	private LinearLayout mErrorLayout;
	private ProgressBar mProgress;
	private WebView mWebView;
	private String webUrl;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "check_push");
		View view = View.inflate(this, R.layout.message_view, null);
		setContentView(view);
		AppManager.getAppManager().addActivity(this);
		// The launching intent must carry extras holding a "url" string.
		String url = getIntent().getExtras().getString("url");

		webUrl = StringUtil.getImageUrlStr(url);
		Log.d("wl", "webUrl==" + webUrl);
		initView();

	}

	protected void onPause() {
		// Stops any in-flight page load when the screen leaves the foreground.
		mWebView.stopLoading();
		super.onPause();
	}

	private void initView() {
		mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
		mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
		mProgress = (ProgressBar) findViewById(R.id.title_progress);
		mWebView = (WebView) findViewById(R.id.agreements_webview);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!XSApplication.isAlive) {
					Intent intent = new Intent(
							getApplicationContext(),
							SplashActivity.class);
					startActivity(intent);
					finish();
				} else {
					finish();
				}
			}
		});
		// Settings and clients are attached before the page is handed to MyUtil.setHeaderWebView,
		// so these callbacks, JavaScript and the no-cache mode are in place for the first load.
		initParams();
		mWebView.setWebViewClient(new MyWebViewClient());
		MyUtil.setHeaderWebView(mWebView, webUrl);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled; repeat events from a held key fall through to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (!XSApplication.isAlive) {
				Intent intent = new Intent(getApplicationContext(),
						SplashActivity.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initParams() {
		WebSettings st = mWebView.getSettings();
		st.setCacheMode(WebSettings.LOAD_NO_CACHE); // 重新载入
		st.setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new MyWebChromeClient());
	}

	public class MyWebViewClient extends WebViewClient {

		/**
		 * Loading each requested URL in this same view and returning true keeps link navigation
		 * inside the activity.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 表示按照url的路径来跳转页面
			view.loadUrl(url);
			return true;
		}

		public void onReceivedError(WebView view, int code, String des,
				String url) {
			super.onReceivedError(view, code, des, url);
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			// The resource string is formatted with the description first and the numeric code
			// second, so its placeholders must follow that order.
			mErrorText.setText(String.format(
					getResources().getText(R.string.agreement_load_error_code_text)
							.toString(), des, code));
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// The default handling cancels the load; the WebView is then hidden behind a generic
			// error message that carries no code.
			super.onReceivedSslError(view, handler, error);
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			mErrorText.setText(getResources().getText(
					R.string.agreement_load_error_text));
		}
	}

	public class MyWebChromeClient extends WebChromeClient {

		public void onProgressChanged(WebView view, int newProgress) {
			// A value such as 40 shows the bar and 100 hides it; the isShown checks skip
			// visibility changes that are already in effect.
			if (newProgress < 100) {
				if (!mProgress.isShown()) {
					mProgress.setVisibility(View.VISIBLE);
				}

			} else {
				if (mProgress.isShown()) {
					mProgress.setVisibility(View.GONE);
				}
			}

		}
	}
}
