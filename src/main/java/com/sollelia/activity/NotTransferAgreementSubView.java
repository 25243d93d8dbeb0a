/*
 * Shows an agreement or contract page whose HTML is fetched from the server rather than loaded
 * from an address. onCreate picks the request from the type extra, tag 1 for quit and tag 2 for
 * plan, and onFinished loads the returned HTML string straight into the WebView. The inner
 * WebViewClient swaps the WebView for an error layout when loading fails. The inner
 * WebChromeClient shows the title-bar progress bar until loading reaches 100.
 */
package com.sollelia.activity;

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

import com.umeng.common.Log;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 协议阅读页面
 * 
 */
public class NotTransferAgreementSubView extends XSBaseAct implements
		WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = 7499747599559223347L;
	private WebView mWebView;
	private LinearLayout mErrorLayout;
	private TextView mErrorText;
	private TextView titleTv;
	/**
	 * Holds the HTML text from the response, not an address; it is passed to loadDataWithBaseURL
	 * as the page content.
	 */
	private String url;
	private String title;
	private ProgressBar mProgress;
	private String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_agreement_view);
	
		Bundle bundle = getIntent().getExtras();
		title = bundle.getString("title");
		type = bundle.getString("type");
		// Any type other than quit or plan starts no request, which leaves the WebView empty.
		if(type.equals("quit")){
			//转让
			NetServiceManager.notTransferLoanAgreement(this, true, false, "正在努力加载数据...", this, 1);
		}else if(type.equals("plan")){
			//加入说明
			String panlId = this.getSharedPreferences("config", MODE_PRIVATE).getString("planId", "");
			Log.d("wl", "panlId=="+panlId);
			NetServiceManager.showContract(this, true, false, "正在努力加载数据...", this, 2,panlId);
		}
		
		mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
		mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
		mProgress = (ProgressBar) findViewById(R.id.title_progress);
		// This title id comes from a different R class than the other views use.
		titleTv = (TextView) findViewById(com.seltadex.sdk.v2.R.id.title);
		titleTv.setText(title);
		mWebView = (WebView) findViewById(R.id.agreements_webview);
		

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});
		// 初始化WebSettings相关参数
		initParams();
		mWebView.setWebViewClient(new MyWebViewClient());
	}

	/**
	 * 初始化WebSettings相关参数
	 */
	private void initParams() {

		WebSettings webSettings = mWebView.getSettings();

		/**
		 * 设置允许webview加载js代码，默认是false,不允许，必须设置成true
		 */
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);// 启用JS脚本

		mWebView.setWebChromeClient(new MyWebChromeClient());

	}

	/**
	 * WebViewClient: 每加载任何一个页面，都会执行一次
	 * .onPageStarted 执行前 .onPageFinished 执行结束 .onReceivedError 加载出错
	 */
	public class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Every link is loaded inside this same WebView, and returning true marks the
			// navigation as handled here.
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
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {

			super.onReceivedError(view, errorCode, description, failingUrl);
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			// The error text resource is formatted with the description and the numeric error
			// code, in that order.
			mErrorText.setText(String.format(getResources().getText(R.string.agreement_load_error_code_text).toString(), description,errorCode));

		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {

			super.onReceivedSslError(view, handler, error);
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
			// Unlike the general error path, this message carries no error details.
			mErrorText.setText(getResources().getText(R.string.agreement_load_error_text));

		}

	}

	public class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// Any value below 100, such as 40, keeps the bar visible and a value of 100 hides it;
			// the isShown checks avoid repeated visibility changes.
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

		@Override
		public void onReceivedTitle(WebView view, String title) {

			super.onReceivedTitle(view, title);

		}

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
		
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		Log.d("wl", "回来了");
		// Tag 1 takes the page from the html key and tag 2 from the contract key; both are loaded
		// as UTF-8 text/html with a null base URL.
		if(tag==1){
			url = result.result.getString("html");
			mWebView.loadDataWithBaseURL(null, url, "text/html",  "utf-8", null);
			
		}else if(tag==2){
			Log.d("wl", "url");
			url = result.result.getString("contract");
			System.out.println("url="+url);
			mWebView.loadDataWithBaseURL(null, url, "text/html",  "utf-8", null); 
		}
		
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException weExp, int tag) {
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException weExp,
			int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
