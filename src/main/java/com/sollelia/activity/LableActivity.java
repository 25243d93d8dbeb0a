/*
 * Shows the help centre web page in a WebView, with a progress bar, an error panel and a title bar
 * that follows each loaded page's title. onCreate registers the activity with AppManager, sets up
 * both clients, then loads the page. The Back key steps back through the WebView history first and
 * closes the activity only when no history is left.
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
 * 功能描述：帮助中心页面
 * 
 */
public class LableActivity extends Activity {
	private WebView mWebView;				//显示页面的网页控件
	private ProgressBar mProgress;			//加载进度条
	private LinearLayout mErrorLayout;		//加载错误显示布局
	private TextView mErrorText;			//异常返回文本
	private TextView titleTv;				//页面标题
	private String webUrl;					//页面url
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(View.inflate(this, R.layout.app_help_view, null));
					
		// Adds this activity to AppManager's list, which is held by the shared instance.
		AppManager.getAppManager().addActivity(this);
		
		getIntent().getExtras();
		
		mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
		mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
		mProgress =  (ProgressBar) findViewById(R.id.title_progress);
		titleTv = (TextView)findViewById(com.seltadex.sdk.v2.R.id.title);
		mWebView = (WebView) findViewById(R.id.agreements_webview);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initParams();
		mWebView.setWebViewClient(new MyWebViewClient());
		// The load starts only after both clients are set, so progress, title and error callbacks
		// from the first page are all handled.
		mWebView.loadUrl("https://www.p2p-platform.example/pageapp/helpcenter/index.html");
	}
	
	@Override
	protected void onPause() {
		// Stops any load that is still running when the activity is paused.
		mWebView.stopLoading();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For example, after following two links, two Back presses return through the pages and
		// the third closes the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 初始化网页控件参数
	 */
	private void initParams() {
		WebSettings settings =  mWebView.getSettings();
	
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		settings.setJavaScriptEnabled(true);

		mWebView.setWebChromeClient(new MyWebChromeClient());
	}
	
	public class MyWebViewClient extends WebViewClient{
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loadUrl keeps every link inside this WebView, so it also enters
			// the history that Back walks.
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
			// The bar is shown while progress is below 100 and hidden at 100.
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
		
		//获取页面标题，设置页面标题
		@Override
		public void onReceivedTitle(WebView view, String title) {
			// Each page's title replaces the title bar text, so the title follows navigation and
			// going back.
			titleTv.setText(title);
			super.onReceivedTitle(view, title);
		}
	}
}
