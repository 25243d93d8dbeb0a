/*
 * Shows an investment intent confirmation letter built from HTML that the server returns. onCreate
 * reads planId and join_money from the "config" preferences and starts
 * NetServiceManager.preMatchWithAmount with them. It then binds the views and sets up the WebView,
 * and onFinished loads the response's "html" field into it. Two nested clients show a progress bar
 * while content loads and replace the WebView with an error panel when loading fails.
 */
package com.sollelia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 类描述：投资意向确认函
 * 
 */
public class InvestmentConfirmationAgreementSubView extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc{
	private static final long serialVersionUID = 7499747599559223347L;
	private WebView mWebView;				//显示协议文本的网页控件
	private ProgressBar mProgress;			//加载进度条
	private LinearLayout mErrorLayout;		//加载错误显示布局
	private TextView mErrorText;			//异常返回文本
	private TextView titleTv;				//页面标题
	private String type;					//协议类型
	private String url;						//协议文本url
	private String title;					//协议文本标题
	private String buyAmount;
	private String planId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_agreement_view);
		
		getIntent().getExtras();
		// Keys that are missing yield empty strings, and those empty strings are still sent in the
		// request.
		SharedPreferences sp = getSharedPreferences("config", Context.MODE_APPEND);
		buyAmount = sp.getString("join_money", "");
		planId = sp.getString("planId", "");
		NetServiceManager.preMatchWithAmount(this, true, false,  "正在努力加载数据...", this, 0, planId, buyAmount);
		mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
		mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
		mProgress =  (ProgressBar) findViewById(R.id.title_progress);
		// The title view is looked up through the SDK's R class, not the app's own.
		titleTv = (TextView)findViewById(com.seltadex.sdk.v2.R.id.title);
		titleTv.setText("投资意向确认函");
		mWebView = (WebView) findViewById(R.id.agreements_webview);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initParams();
		// The WebViewClient is installed after initParams has set the chrome client, so both are
		// in place before the HTML is loaded.
		mWebView.setWebViewClient(new MyWebViewClient());
	}
	
	/**
	 * 初始化网页控件参数
	 */
	private void initParams() {
		WebSettings settings =  mWebView.getSettings();
	
		// Content is always fetched fresh rather than from cache, and JavaScript is enabled for
		// the loaded HTML.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		settings.setJavaScriptEnabled(true);

		mWebView.setWebChromeClient(new MyWebChromeClient());
	}
	
	public class MyWebViewClient extends WebViewClient{
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loadUrl keeps followed links inside this same WebView instead
			// of passing them to another app.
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
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			// The format string receives the description first and then the numeric error code.
			mErrorText.setText(String.format(getResources().getText(R.string.agreement_load_error_code_text).toString(), description ,errorCode));
		}
		
		@Override
		public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
			// After the default handling, the WebView is hidden and the error panel shows a
			// generic message without a code.
			super.onReceivedSslError(view, handler, error);
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			mErrorText.setText(getResources().getText(R.string.agreement_load_error_text));
		}
	}

	public class MyWebChromeClient extends WebChromeClient{
		
		//获取进度，设置页面加载进度
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is shown while progress is below 100 and hidden at 100; the isShown checks
			// skip visibility changes that are already in effect.
			if(newProgress < 100){
				if(!mProgress.isShown()){
					mProgress.setVisibility(View.VISIBLE);
				}
			}else{
				if(mProgress.isShown()){
					mProgress.setVisibility(View.GONE);
				}
			}
		}
		
		//获取页面标题
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// A response with no result body is ignored, and the page stays blank.
		if (result.result == null) return;
		String htmlContent = result.result.getString("html");
		mWebView.setBackgroundResource(R.color.transparent);
		// A null base URL with UTF-8 text/html renders the string directly; the transparent
		// background lets the layout show through.
		mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
