/*
 * Loads the "url" extra into a ProgressWebView and acts on calls from the page's JavaScript. The
 * page calls sollelia.buyAndShare on a JavaScript thread. That call stores its arguments in fields
 * and posts an empty message to MessageHandler, which then runs on the main thread and either
 * starts a share through ActivityHelper or opens a plan detail or plan list screen. Clicked links
 * go through followLink: same-host links stay in the view and others open outside. ShareSDK
 * results come back through onComplete and onError, which post runnables to the main looper.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.umeng.socialize.controller.UMSocialService;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ActionSheet;
import com.sollelia.ui.widget.ProgressWebView;
import com.sollelia.sollelia.R;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.H5BackClickListener;
import unnamed.ShareErrorRunnable;
import unnamed.ShareSuccessRunnable;
import unnamed.ToastUtil;

/**
 * 加载网页的页面，处理页面js回调的购买与分享
 * 
 * @ClassName: H5WebViewActvity
 */
public class H5WebViewActvity extends BaseActivity implements PlatformActionListener, ActionSheet.ActionSheetListener {
	public ProgressWebView webview;
	private WebSettings settings;
	private String webUrl, curPath;
	private ActivityHelper util;
	private MessageHandler mHandler = null;
	private UMSocialService mController;
	private String picName = "sharepic.png";
	private String mTitle = "快来与我一起使用示例金融";
	private String mContent = "我正在使用示例金融，有百万小伙伴与我一起，很安全，收益比银行理财产品高多了，以后理财就靠她。";
	private String mUrl = "http://www.company.example/pageapp/dream/dream.html"; // 从详情页面传递过来的
	private boolean mIsBoughtProducts;
	private JSONObject ob;
	private String planKey = ""; // 存储planIds
	private String[] planIds; // 存储planId
	private ActionSheet.ActionSheetBuilder createBuilder;
	public String msg = "分享失败!";
	private File curfile;
	private String mMsg = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invest_frend);
		setLeftButton(R.drawable.selector_title_back, "", new H5BackClickListener(this));
		webUrl = getIntent().getStringExtra("url");
		// Created on the main thread, so its messages are handled there and may touch views.
		mHandler = new MessageHandler();
		util = new ActivityHelper(this);
		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		webview = (ProgressWebView) findViewById(R.id.web_view);
		webview.setWebViewClient(new PageWebViewClient());
		webview.setWebChromeClient(new ProgressChromeClient());
		settings = webview.getSettings();
		// Skips the cache, so every load comes from the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		// The page reaches JSNotify as the global "sollelia".
		webview.addJavascriptInterface(new JSNotify(), "sollelia");
		webview.loadUrl(webUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			isProcessed = true;
		} else {
			isProcessed = super.onKeyDown(keyCode, event);
		}

		return isProcessed;
	}

	/** Loads a link on the page's own host in the view; a link to another host opens outside it. */
	static void followLink(Activity activity, WebView view, String pageUrl, String url) {
		Uri target = Uri.parse(url);
		// With no page URL there is no host, so every link opens outside. A link without a host,
		// such as a relative link or one with no authority, also fails the comparison and opens
		// outside. Hosts that differ only in letter case still load in the view.
		String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
		if (host != null && host.equalsIgnoreCase(target.getHost())) {
			view.loadUrl(url);
		} else {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public class PageWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Compares against webUrl, the address this screen was opened with, not the page
			// currently shown.
			followLink(H5WebViewActvity.this, view, webUrl, url);
			// Returning true stops the WebView from loading on its own; followLink has already
			// decided where the link goes.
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
			super.onReceivedSslError(view, handler, error);
		}
	}

	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			ProgressBar progressBar = webview.getProgressBar();
			// Applied on every progress update: a strip 5 px high, full width, pinned to the top
			// left.
			progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT, 5, 0, 0));
			progressBar.setIndeterminate(false);
			progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressdrawable));
			// At 100 the bar hides; any lower value shows it again and sets its progress.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			// The page title becomes the activity title.
			setTitle(title);
			super.onReceivedTitle(view, title);
		}

	}

	// 页面js回调
	public class JSNotify {
		@JavascriptInterface
		public void buyAndShare(String planIds, boolean isshareFlag, String title, String desc, String url, String unused) {
			// isshareFlag selects sharing; otherwise planIds drives navigation in the handler.
			mIsBoughtProducts = isshareFlag;
			planKey = planIds;
			if (mIsBoughtProducts == true) {
				mTitle = title;
				mUrl = url;
				mContent = desc;
				// Builds the share controller from the page's title, text and link before the
				// handler calls share().
				mController = util.createShareController(mContent, mTitle, mUrl);
			} else {
				String currentMsg = mMsg;
			}
			// The message carries nothing; the handler reads the fields set just above.
			mHandler.sendMessage(mHandler.obtainMessage());
		}
	}

	class MessageHandler extends Handler {
		private MessageHandler() {}

		@Override
		public void handleMessage(Message msg) {
			if (mIsBoughtProducts == true) {
				util.share();
			} else {
				if ("".equals(planKey)) {
					// An empty plan list shows mMsg as a toast, which is empty unless it is set
					// elsewhere.
					ToastUtil.show(H5WebViewActvity.this, mMsg == null ? "" : mMsg);
				} else {
					// Example: "12,34" gives two ids and opens PlanListActivity with the whole
					// string; "12" and "12," both give ["12"], because split drops trailing empty
					// strings, and open PlanDetailActivity with "12".
					planIds = planKey.split(",");
					if (planIds.length == 1) {
						Intent intent = new Intent(H5WebViewActvity.this, PlanDetailActivity.class);
						intent.putExtra("financePlanId", planIds[0]);
						startActivity(intent);
					} else {
						Intent intent = new Intent(H5WebViewActvity.this, PlanListActivity.class);
						intent.putExtra("financePlanIds", planKey);
						startActivity(intent);
					}
				}
			}
			super.handleMessage(msg);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> values) {
		// The share SDK may call back off the main thread, so the success work is posted to the
		// main looper.
		Handler count = new Handler(Looper.getMainLooper());
		count.post(new ShareSuccessRunnable(this));
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable throwable) {
		// If the error message is JSON it is kept in ob; otherwise the parse failure is logged and
		// ob keeps its previous value.
		if (throwable != null && throwable.getMessage() != null) {
			try {
				ob = new JSONObject(throwable.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Handler count = new Handler(Looper.getMainLooper());
		count.post(new ShareErrorRunnable(this));
	}

	@Override
	public void finish() {
		super.finish();
		// Sets MySolleliaActivity's static flag every time this screen closes, whichever way it
		// closes.
		MySolleliaActivity.isUpdateMyUp = true;
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	@Override
	public void onOtherButtonClick(ActionSheet view, int other) {

	}

}
