/*
 * Shows the web page named by the "recommendRegistPage" extra and lets that page drive social
 * sharing. The page calls the JavaScript interface exposed as "sollelia". Its taskAlert replaces
 * the share title, text, link and message, builds a share controller and posts to MessageHandler.
 * On the main thread, MessageHandler then opens sharing or toasts the page's message. Share
 * results come back through PlatformActionListener callbacks that are posted to the main looper,
 * and a successful share finishes the screen. Every finish also sets a static update flag on
 * MySolleliaActivity.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ActionSheet;
import com.sollelia.ui.widget.ActionSheet.ActionSheetBuilder;
import com.sollelia.ui.widget.ActionSheet.ActionSheetListener;
import com.sollelia.ui.widget.ProgressWebView;
import com.sollelia.sollelia.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ToastUtil;
import unnamed.ActivityHelper;
import unnamed.BitmapFileUtil;

public class InvestFrendActvity extends BaseActivity implements PlatformActionListener, ActionSheetListener {
	private MessageHandler mHandler = null;
	/**
	 * File name written under the "sollelia" folder on external storage by copyPic, and attached
	 * by showShare when that file exists.
	 */
	private String picName = "sharepic.png";
	/**
	 * The defaults for title, text and link stay in use only until the page calls taskAlert, which
	 * replaces all three.
	 */
	private String mTitle = "快来与我一起向上理财";
	private String mContent = "我正在使用向上理财，有百万小伙伴与我一起，很安全，收益比银行理财产品高多了，以后理财就靠她。";
	private String mUrl = "http://www.finance-app.example/pageapp/dream/dream.html";	//链接地址
	public ProgressWebView webview;
	private WebSettings settings;
	private ActivityHelper util;
	private UMSocialService mController;
	public String msg = "分享失败!";
	/**
	 * Set by the page in taskAlert. True opens sharing; false shows mMsg as a toast instead.
	 */
	private boolean mIsBoughtProducts;
	private ActionSheetBuilder createBuilder;
	private File curfile;
	private String curPath;
	private String mMsg = "";
	private String mRecommendRegistPage;
	/**
	 * Holds the parsed error from onError; it is read later in a posted runnable.
	 */
	private JSONObject errorObject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("奖励规则");
		setContentView(R.layout.invest_frend);
		setLeftButton(R.drawable.selector_title_back, "", new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		setRightButton(R.string.my_reword, null, new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(InvestFrendActvity.this,MyRewordListActivity.class);
				startActivity(intent);
			}
		});

		// Must be read before initView, which loads it. ShareWebViewClient also passes it to
		// followLink as the entry page.
		mRecommendRegistPage = getIntent().getStringExtra("recommendRegistPage");
		mHandler = new MessageHandler();
		util = new ActivityHelper(this);
		initView();
		
	}
	/**
	 * Created in onCreate on the main thread, so it runs on the main looper. This lets taskAlert,
	 * which the WebView calls off the UI thread, hand its UI work over. The message content is
	 * ignored; the handler reads the fields taskAlert has just set.
	 */
	class MessageHandler extends Handler {

		private MessageHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			if (mIsBoughtProducts) {
				util.openShare();
			} else {
				ToastUtil.show(InvestFrendActvity.this, mMsg == null ? "" : mMsg);
			}
			super.handleMessage(msg);
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void showActionSheet() {
		// The builder is kept in a field so the back key and onOtherButtonClick can dismiss the
		// sheet later.
		createBuilder = ActionSheet.createBuilder(this, getSupportFragmentManager());
		createBuilder.setCancelButtonTitle("Cancel")
				.setOtherButtonTitles("Item1", "Item2", "Item3", "Item4").setCancelableOnTouchOutside(false).setListener(this).show();
	}
	
	/**
	 * Creates the folder if needed and writes the share drawable at quality 100 only when the file
	 * is missing, so an existing image is reused as it is. Write errors are only printed.
	 */
	private void copyPic() {
		curPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sollelia/";
		curfile = new File(curPath);
		if (!curfile.exists()) {
			curfile.mkdirs();
		}
		curfile = new File(curPath, picName);
		
		if (!curfile.exists()) {			
			try {
				BitmapFileUtil.saveBitmap(curfile.getPath(), BitmapFileUtil.decodeResource(this, R.drawable.share), 100);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	private void showShare(String platform) {
		OnekeyShare oks = new OnekeyShare();
		// 设置分享内容
		oks.setNotification(com.seltadex.sdk.v2.R.drawable.ic_launcher , getString(R.string.app_name));
		oks.setTitle(mTitle);
		oks.setTitleUrl(mUrl);
		// The image is attached only if copyPic has run and the file exists. Otherwise the share
		// goes without a picture.
		if(curfile != null && curfile.exists()){
			oks.setImagePath(curPath + picName); //分享sdcard目录下的图片			
		}
		oks.setUrl(mUrl);
		oks.setInstallUrl(mUrl);
		oks.setExecuteUrl(mUrl);
		oks.setComment(getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(mUrl);

		oks.setSilent(false);
		// A null platform skips setPlatform. A given name passes that platform to the share
		// dialog.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.disableSSOWhenAuthorize();
		oks.setCallback(InvestFrendActvity.this);
		// Adjusts the content per platform. Sina Weibo gets no title and the title and text joined
		// into one text. QZone, QQ, WeChat and Moments get title and text separately. Any other
		// platform keeps the values set above.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, ShareParams paramsToShare) {
				if(SinaWeibo.NAME.equals(platform.getName())){
					paramsToShare.setTitle(null);paramsToShare.setText(mTitle+mContent);
				}else if(QZone.NAME.equals(platform.getName())){
					paramsToShare.setTitle(mTitle); paramsToShare.setText(mContent);
				}else if(QQ.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName()) ||Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())){
					paramsToShare.setTitle(mTitle);paramsToShare.setText(mContent);
				}
			}
		});
		oks.show(this);
	}
	
	private void initView() {
		webview = (ProgressWebView) findViewById(R.id.web_view);
		webview.setWebViewClient(new ShareWebViewClient());
		settings = webview.getSettings();
		// The cache is disabled so the page is fetched again each time. JavaScript is enabled and
		// the interface is added before loadUrl, so scripts can call "sollelia" from the first
		// load.
		settings.setCacheMode(settings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		webview.addJavascriptInterface(new JSNotify(), "sollelia");
		webview.loadUrl(mRecommendRegistPage);
	}

	public class JSNotify {
		@JavascriptInterface
		public void taskAlert(boolean invest, String title, String content, String weburl, String msg) {

			// All fields are written before the message is sent, so the handler sees the new
			// values. mController built here is also what onActivityResult uses for SSO results.
			mIsBoughtProducts = invest;
			mTitle = title;
			mUrl = weburl;
			mContent = content;
			mMsg = msg;
			mController = util.initShareController(mContent, mTitle, mUrl);

			mHandler.sendMessage(mHandler.obtainMessage());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Checked in order: an open action sheet is closed first, then web history goes back one
		// page, and only then does the default key handling run. ActionSheet.mDismissed is a
		// static flag shared by all sheets.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (createBuilder != null) && !ActionSheet.mDismissed) {
			createBuilder.dismiss();
			createBuilder = null;
		} else {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
				webview.goBack();
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		}
		return result;
	}
	
	public class ShareWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link the page opens goes through followLink together with the entry page.
			// Returning true stops the WebView from loading the link itself.
			H5WebViewActvity.followLink(InvestFrendActvity.this, view, mRecommendRegistPage, url);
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

	@Override
	public void onCancel(Platform paramPlatform, int paramInt) {
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		// The toast and finish are posted to the main looper, so they run on the UI thread
		// whatever thread the share SDK calls back on.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(InvestFrendActvity.this, "分享成功");
				finish();
			}
		});
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {		
		// The error message is parsed as JSON only when it is present. A message that is not JSON
		// is printed and not stored.
		if (t != null && t.getMessage() != null ) {			
			try {
				errorObject = new JSONObject(t.getMessage());				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					// Shows the "error_description" value. If the key is missing, a JSONException
					// is thrown; if nothing was ever parsed, errorObject is null and a
					// NullPointerException is thrown. Both fall back to the generic failure toast.
					ToastUtil.show(InvestFrendActvity.this, errorObject.getString("error_description"));
				} catch (JSONException e) {
					ToastUtil.show(InvestFrendActvity.this, "分享失败");
					e.printStackTrace();
				} catch (NullPointerException e) {
					ToastUtil.show(InvestFrendActvity.this, "分享失败");
				}
			}
		});

	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// Index 1 is QQ, 2 is SMS, 3 is WeChat, 4 is QZone and 5 is Moments. Any other index only
		// dismisses the sheet.
		if (createBuilder != null) {
			createBuilder.dismiss();
			switch (index) {
			case 1:
				showShare(QQ.NAME);
				break;
			case 2:
				showShare(ShortMessage.NAME);
				break;
			case 3:
				showShare(Wechat.NAME);
				break;
			case 4:
				showShare(QZone.NAME);
				break;
			case 5:
				showShare(WechatMoments.NAME);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the SSO result to the handler registered for this request code, if there is one.
		// This relies on mController having been set by taskAlert.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every way out, including the back arrow, the back key and a successful share, so
		// the "my" screen is told to refresh each time.
		MySolleliaActivity.isUpdateMyUp = true;
	}
}
