/*
 * Shows one of several kinds of HTML content in a ProgressWebView, picked by the int extra TYPE of
 * the launching intent. onCreate's switch sets the title, inflates the shared web_view layout,
 * wires PageViewClient and sometimes ProgressChromeClient, then either loads a URL at once or
 * starts an HttpRequest whose JSON reply comes back through requestSuccess, keyed by a request
 * code string. The fields webview, settings, tv_msg_title and tv_msg_time are set in onCreate and
 * read later by the callbacks and onKeyDown, so those rely on onCreate having run a matching case.
 * The back key walks the page history before it leaves the activity.
 */
package com.sollelia.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ProgressWebView;
import com.sollelia.sollelia.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.WebViewBackClickListener;
import unnamed.EditTextUtil;
import unnamed.StringUtils;

/**
 * Passing this to HttpRequest as the callback routes each reply to requestSuccess or
 * requestException, tagged with the request code string given when the call was made.
 */
public class WebViewActivity extends BaseActivity implements NetworkCallbacks.RequestCallback{
	/**
	 * Intent extra key for the page kind; when the extra is absent, getIntExtra falls back to 0,
	 * which selects the AFFICHE case.
	 */
	public static final String TYPE = "type";
	/**
	 * The values 0 to 18 each match one case in onCreate; any other value matches none, so nothing
	 * beyond the left button is set up.
	 */
	public static final int AFFICHE = 0;
	public static final int MESSAGE = 1;
	public static final int CONTRACT = 2;
	public static final int APP_HELP = 3;//应用帮助
    public static final int ACTIVITY=4;//活动中心
    public static final int UP_GOLD_SERVICE=5;
    public static final int SAFE_SECURITY=6;//安全保障
    public static final int  SERVICE_AGREEMENT=7;//服务协议
    public static final int  PRIVACY_AGREEMENT=8;//隐私协议
	public static final int INVESTOR_RIGHTS_KNOW = 9;// 投资人权益须知
	public static final int UP_PLAN_AGREEMENT=10;//计划协议
	public static final int LINKAGE_DEDUCTION=11;//联动扣款协议
	public static final int BORROW_INTENTION_CONFIRMATION=12;//借款意向推荐确认函
	public static final int COOPERATION_AGENCY=13;//合作机构
	public static final int TABLE_SCREEN=14;//活动公告接收的闪屏页等值
	public static final int SELTADEX_AUTH_PROTOCOL = 15;// 数米账户授权协议
	public static final int PUSH_MESSAGE_DETAIL = 16;// Push消息详情
	public static final int LANDING_PAGE = 17;// 着陆页
	public static final int INSURANCE_DETAIL = 18;// 保险
    /**
     * Visible only for AFFICHE and MESSAGE, where requestSuccess fills them from the reply; every
     * other case hides them.
     */
    private TextView tv_msg_title,tv_msg_time;//消息标题，发布消息时间
	/**
	 * Assigned in every case of onCreate and read afterwards by onKeyDown, requestSuccess and
	 * ProgressChromeClient.
	 */
	public ProgressWebView webview;
    private WebSettings settings;
    /**
     * Holds the address for cases that load a URL directly; the request-based cases and APP_HELP
     * never assign it.
     */
    private String url;
	/**
	 * Each case follows the same order: setContentView first, so that findViewById can find the
	 * views in web_view, then the clients and settings, then the load or request.
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The back button is wired before the switch, so it is present whichever case runs.
		setLeftButton(R.drawable.selector_title_back, "", new WebViewBackClickListener(this));
		Intent intent = getIntent();
		// Casts of findViewById to ProgressWebView depend on R.id.web_view in the web_view layout
		// being that widget.
		switch (intent.getIntExtra(TYPE, 0)) {
		case AFFICHE:// 公告
			setTitle("公告");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
            webview=  (ProgressWebView) findViewById(R.id.web_view);
            // Installing PageViewClient keeps every link the user follows inside this view rather
            // than handing it to another app.
            webview.setWebViewClient(new PageViewClient());
            settings = webview.getSettings();
            // LOAD_NO_CACHE makes each load fetch from the network and ignore cached copies, so
            // the content is always current; every case sets it.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
            // The URL is built from the afficheId extra and the device ID, for example afficheId
            // "42" gives BASE_URL + "affiche/42?deviceId=" + the ID; a missing extra is
            // concatenated as "null". The reply arrives in requestSuccess under "getAffiche".
            HttpRequest.requestAffiche(this,this,
					ApiConfig.BASE_URL +"affiche/"+ intent.getStringExtra("afficheId") +"?deviceId="+ EditTextUtil.getDeviceId(this), "getAffiche");
			// Made visible here because requestSuccess writes the title and formatted creation
			// time into them.
			tv_msg_title.setVisibility(View.VISIBLE);
			tv_msg_time.setVisibility(View.VISIBLE);
			break;
		case MESSAGE:// 消息
			setTitle("消息");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
            webview=  (ProgressWebView) findViewById(R.id.web_view);
            webview.setWebViewClient(new PageViewClient());
            settings = webview.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
			// The path ends in the id extra; the reply is handled under "getMessageDetail", which
			// fills the title, the date and the page body.
			HttpRequest.requestMessageDetail(this,this,
					ApiConfig.BASE_URL +"my/message/get/"+ intent.getStringExtra("id"), "getMessageDetail");
			tv_msg_title.setVisibility(View.VISIBLE);
			tv_msg_time.setVisibility(View.VISIBLE);
			break;
		case CONTRACT://合同
			setTitle("合同");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
            webview=  (ProgressWebView) findViewById(R.id.web_view);
            webview.setWebViewClient(new PageViewClient());
            settings = webview.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
            // The reply is handled under "contract"; only its data.html is used, which is why the
            // title and time views are hidden below.
            HttpRequest.requestContract(this,this,
					ApiConfig.BASE_URL +"contract/agreement/"+ intent.getStringExtra("id"), "contract");
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			break;
		case APP_HELP://应用帮助
			setTitle("应用帮助");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
            webview=  (ProgressWebView) findViewById(R.id.web_view);
            webview.setWebViewClient(new PageViewClient());
			// ProgressChromeClient is attached only in APP_HELP, ACTIVITY, UP_GOLD_SERVICE,
			// SAFE_SECURITY and COOPERATION_AGENCY. Only those cases show the progress bar, and
			// only there the page's own title replaces the one passed to setTitle.
			webview.setWebChromeClient(new ProgressChromeClient());
            settings = webview.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
            // Loaded directly without storing the address in url, unlike the cases that follow.
            webview.loadUrl("https://www.wealth-portal.example/pageapp/helpcenter/index.html");
            break;
		case ACTIVITY://活动中心
			setTitle("活动中心");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
			webview=  (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			webview.setWebChromeClient(new ProgressChromeClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url ="http://www.wealth-portal.example/pageapp/event.html";
			webview.loadUrl(url);
			break;
		case UP_GOLD_SERVICE:
			setTitle("恒远财富");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
			webview=  (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			webview.setWebChromeClient(new ProgressChromeClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url ="http://www.wealth-portal.example/pageapp/about.html";
			webview.loadUrl(url);
			break;
		case SAFE_SECURITY://安全保障
			setTitle("安全保障");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
			webview=  (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			webview.setWebChromeClient(new ProgressChromeClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url ="http://www.wealth-portal.example/pageapp/security.html";
			webview.loadUrl(url);
			break;
		case SERVICE_AGREEMENT://服务协议
			setTitle("服务协议");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
			webview=  (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url ="http://www.wealth-portal.example/service.html";
			webview.loadUrl(url);
			break;
		case PRIVACY_AGREEMENT://隐私协议
			setTitle("隐私协议");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
			webview=  (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url ="http://www.wealth-portal.example/privacy.html";
			webview.loadUrl(url);
			break;
		case INVESTOR_RIGHTS_KNOW:// 投资人权益须知
			setTitle("投资人权益须知");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
			webview =  (ProgressWebView) findViewById(R.id.web_view);
            settings = webview.getSettings();
            webview.setWebViewClient(new PageViewClient());
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			// Built on ApiConfig.BASE_URL, so the page comes from the same host as the API
			// requests.
			url = ApiConfig.BASE_URL +"page/investorProtocol.html";
			webview.loadUrl(url);
			break;
		case UP_PLAN_AGREEMENT://计划协议
			setTitle("恒远计划协议");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
            webview =  (ProgressWebView) findViewById(R.id.web_view);
			settings = webview.getSettings();
			webview.setWebViewClient(new PageViewClient());
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			// Uses requestContractHtml with code "upPlanAgreement"; the path ends in the id extra,
			// and the reply's data.html becomes the page.
			HttpRequest.requestContractHtml(this,this,
                    ApiConfig.BASE_URL +"contract/template/"+intent.getStringExtra("id"), "upPlanAgreement");
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			break;
		case LINKAGE_DEDUCTION://联动扣款
			setTitle("联动扣款协议");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
            webview =  (ProgressWebView) findViewById(R.id.web_view);
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.setWebViewClient(new PageViewClient());
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url = "http://www.wealth-portal.example/mobile/page/umpayAgreement.html";
			webview.loadUrl(url);
			break;
		case BORROW_INTENTION_CONFIRMATION:
			setTitle("借款意向推荐确认函");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
			webview =  (ProgressWebView) findViewById(R.id.web_view);
			settings = webview.getSettings();
            webview.setWebViewClient(new PageViewClient());
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
            HttpRequest.requestContractHtml(this,this,
                    ApiConfig.BASE_URL +"contract/loan/intention?"+ "financeId="+intent.getStringExtra("financeId")+"&joinAmount="+intent.getStringExtra("joinAmount"), "intention");
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			break;
		case COOPERATION_AGENCY:
			setTitle("合作机构");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
            webview=  (ProgressWebView) findViewById(R.id.web_view);
            webview.setWebViewClient(new PageViewClient());
			webview.setWebChromeClient(new ProgressChromeClient());
            settings = webview.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			// Same intent as the local intent above, fetched again.
			Intent intent1 = getIntent();
			url = intent1.getStringExtra("url");
			// When StringUtils.isEmpty reports the url extra empty, a built-in page is loaded
			// instead, so this case always has something to show.
			if(StringUtils.isEmpty(url)){
				//如果url为空，加载预设的值
				url = "http://www.wealth-portal.example/pageapp/mobile/jieyue.html";
			}
			webview.loadUrl(url);
			break;

		case TABLE_SCREEN:
			setTitle("活动及公告");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
            webview = (ProgressWebView) findViewById(R.id.web_view);
            webview.setWebViewClient(new PageViewClient());
            // setUseWideViewPort lets the page's viewport settings decide the layout width; only
            // this case turns it on.
            settings = webview.getSettings();//让页面自适应屏幕宽度
            settings.setUseWideViewPort(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			// Loaded exactly as passed in, with no fallback, unlike COOPERATION_AGENCY.
			url = getIntent().getStringExtra("url");
			webview.loadUrl(url);
			break;
		case SELTADEX_AUTH_PROTOCOL:
			setTitle("数米账户授权协议");
            setContentView(R.layout.web_view);
            tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
            webview = (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
            // The path is appended to ApiConfig.BASE_URL with a leading slash, unlike the other
            // paths built on it.
            url = ApiConfig.BASE_URL + "/page/authProtocol.html";
            webview.loadUrl(url);
			break;
		case PUSH_MESSAGE_DETAIL:
			setTitle("详情");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
			webview = (ProgressWebView) findViewById(R.id.web_view);
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webview.setWebViewClient(new PageViewClient());
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			// PUSH_MESSAGE_DETAIL, LANDING_PAGE and INSURANCE_DETAIL set up the view the same way
			// and load the url extra; they differ only in the title.
			url = getIntent().getStringExtra("url");
    		webview.loadUrl(url);
			break;
		case LANDING_PAGE:
			setTitle("详情");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time= (TextView) findViewById(R.id.tv_msg_time);
			webview=  (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url = getIntent().getStringExtra("url");
			webview.loadUrl(url);
			break;
		case INSURANCE_DETAIL:
			setTitle("账户资金安全保障");
			setContentView(R.layout.web_view);
			tv_msg_title = (TextView) findViewById(R.id.tv_msg_title);
			tv_msg_time = (TextView) findViewById(R.id.tv_msg_time);
			webview = (ProgressWebView) findViewById(R.id.web_view);
			webview.setWebViewClient(new PageViewClient());
			settings = webview.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setJavaScriptEnabled(true);
			tv_msg_title.setVisibility(View.GONE);
			tv_msg_time.setVisibility(View.GONE);
			url = getIntent().getStringExtra("url");
			webview.loadUrl(url);
			break;
		}
	}

	/**
	 * Navigation client shared by every case; apart from link handling, its overrides only pass
	 * through to WebViewClient.
	 */
	public class PageViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link in the same view and returning true tells WebView the host has
			// handled it, so the navigation stays in this activity and is added to the history
			// that onKeyDown walks.
			view.loadUrl(url);
			return true;
		}
		/**
		 * Kept as a hook; it adds nothing beyond the superclass call, and the same holds for the
		 * overrides below.
		 */
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		/**
		 * Leaves SSL errors to the default WebViewClient handling.
		 */
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	}

	// 按返回键时，执行的操作
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the view has history, the back key goes back one page and is consumed by returning
		// true; once it has none, the key passes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void requestSuccess(JSONObject jsonObject, String requestCode) {
		// Each code is tested separately rather than with else-if, but a reply carries one code,
		// so at most one branch runs.
		if ("getMessageDetail".equalsIgnoreCase(requestCode)) {//消息详情
			try {
				tv_msg_title.setText(jsonObject.getJSONObject("data").getString("title"));
				tv_msg_time.setText(jsonObject.getJSONObject("data").getString("date"));
				// A null base URL means relative links and images inside the returned HTML have
				// nothing to resolve against.
				webview.loadDataWithBaseURL(null,jsonObject.getJSONObject("data").getString("content"), "text/html", "utf-8", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if ("getAffiche".equalsIgnoreCase(requestCode)) {//app公告
			try {
				tv_msg_title.setText(jsonObject.getJSONObject("data").getString("title"));
				// createTime is passed through StringUtils.formatTime before it is shown, while
				// the message branch shows its date as received.
				tv_msg_time.setText(StringUtils.formatTime(jsonObject.getJSONObject("data").getString("createTime")));
				webview.loadDataWithBaseURL(null,jsonObject.getJSONObject("data").getString("afficheContent"), "text/html", "utf-8", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The "upPlanAgreement", "intention" and "contract" replies share the same shape and only
		// load data.html into the view.
		if("upPlanAgreement".equalsIgnoreCase(requestCode)){//计划协议
			try {
				webview.loadDataWithBaseURL(null,jsonObject.getJSONObject("data").getString("html"), "text/html", "utf-8", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if("intention".equalsIgnoreCase(requestCode)){//借款意向推荐确认函
			try {
				webview.loadDataWithBaseURL(null,jsonObject.getJSONObject("data").getString("html"), "text/html", "utf-8", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if("contract".equalsIgnoreCase(requestCode)){//合同
			try {
				webview.loadDataWithBaseURL(null,jsonObject.getJSONObject("data").getString("html"), "text/html", "utf-8", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Failures are ignored: the title and time views and the web view keep whatever they held, so
	 * a failed request leaves the page blank.
	 */
	@Override
	public void requestException(int type, JSONObject jsonObject,
			String requestCode) {

	}

	//创建进度条
	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Reads the bar from the outer webview field rather than the view parameter; these are
			// the same view, since this client is only attached to that field.
			ProgressBar bar = webview.getProgressBar();
			// Full width, 5 pixels high, at position 0,0; the layout params and drawable are
			// reapplied on every progress callback, not just once.
			AbsoluteLayout.LayoutParams lps = new AbsoluteLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 5, 0, 0); // width,height,x,y
			bar.setLayoutParams(lps);
			bar.setIndeterminate(false);
			bar.setProgressDrawable(getResources().getDrawable(R.drawable.progressdrawable));
			// At 100 the bar is hidden; below that it is shown again if hidden and set to the
			// value, for example 30 shows it at 30, 100 hides it, and a later navigation starting
			// at 10 brings it back.
			if (newProgress == 100) {
				bar.setVisibility(View.GONE);
			} else {
				if (View.GONE == bar.getVisibility()) {
					bar.setVisibility(View.VISIBLE);
				}
				bar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, java.lang.String title) {
			// Replaces the title set in onCreate with the page's own title each time a page
			// reports one.
			setTitle(title);
			super.onReceivedTitle(view, title);
		}
	}
}
