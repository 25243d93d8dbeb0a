/*
 * Shows one web page in a WebView under a title bar with a back button. The address comes from the
 * intent extra "url" after it is passed through StringUtil.getImageUrlStr. The chrome client shows
 * the title progress bar while loading. The view client keeps link navigation inside the WebView
 * and swaps the page for an error panel on load or SSL errors.
 */
package com.sollelia.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollelia.util.AppManager;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

/**
 * 活动及公告详细页面 
 */

public class TableScreenDetailActivity extends Activity{

	private Button back;//返回
	private TextView title;//标题
	private ProgressBar mProgress;//进度条
	private LinearLayout mErrorLayout;//显示错误布局
	private TextView mErrorText;//错误信息提示
	private WebView mWebView;
	private String webUrl;//网页地址
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(View.inflate(this, R.layout.table_screen_detail_view, null));
		// Registers this activity with AppManager, which keeps track of open activities.
		AppManager.getAppManager().addActivity(this);
		back = (Button) findViewById(R.id.title_bar_left_button);
        back.setBackgroundResource(R.drawable.back_round);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               finish();
            }
        });
        title = (TextView) findViewById(R.id.title_bar_txt);
        title.setText("活动及公告");
        mProgress = (ProgressBar) findViewById(R.id.title_progress);
		// The intent must carry extras with a "url" entry. Without any extras, getExtras() returns
		// null and this line throws.
		webUrl = getIntent().getExtras().getString("url");
		webUrl = StringUtil.getImageUrlStr(webUrl);
		Log.d("wl", "webUrl=="+webUrl);
		mErrorLayout = (LinearLayout) findViewById(R.id.agreements_load_error_layout);
		mErrorText = (TextView) findViewById(R.id.agreements_load_error_textview);
		mWebView = (WebView) findViewById(R.id.agreements_webview);
		// Settings and the chrome client are applied before the first load below.
		initParams();
		mWebView.setWebViewClient(new MyWebViewClient());
		MyUtil.setHeaderWebView(mWebView, webUrl);
	}
	@Override
	protected void onPause() {
		mWebView.stopLoading();
		super.onPause();
	}
	private void initParams(){
		WebSettings st = mWebView.getSettings();
		// LOAD_NO_CACHE always fetches the page from the network, and JavaScript is enabled for
		// it.
		st.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存加载web资源
		st.setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new MyWebChromeClient());//设置默认web显示工具
	}

	public class MyWebChromeClient extends WebChromeClient{
		  /**
		   * 展现网页加载进度情况
		   */
		  @Override
		  public void onProgressChanged(WebView view, int newProgress) {
			  // Below 100 the bar is shown, and at 100 it is hidden. The isShown checks skip
			  // needless visibility changes.
			  if (newProgress < 100) {
				  if(!mProgress.isShown()){
					  mProgress.setVisibility(View.VISIBLE);
				  }
			  } else {
				  if(mProgress.isShown()){
					  mProgress.setVisibility(View.GONE);
				  }
			  }
		  }
		  
		  
	  }
		/**
		 * 处理网页
		 *
		 */
		public class MyWebViewClient extends WebViewClient{
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link loads in this same WebView, and returning true tells the WebView the
				// host handled it.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The WebView is hidden and the error panel shows the description and the error
				// code through the string resource's format.
				mWebView.setVisibility(View.GONE);
				mErrorLayout.setVisibility(View.VISIBLE);
				mErrorText.setText(String.format(getResources().getText(
						R.string.agreement_load_error_code_text).toString(),description,errorCode));
			}	
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// The default handling cancels the load. The error panel then replaces the page,
				// with a text that has no code.
				super.onReceivedSslError(view, handler, error);
				mWebView.setVisibility(View.GONE);
				mErrorLayout.setVisibility(View.VISIBLE);
				mErrorText.setText(getResources().getText(
						R.string.agreement_load_error_text));
			}
			
		}
	
	
}
