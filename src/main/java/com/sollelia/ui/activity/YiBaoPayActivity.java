/*
 * Hosts a payment page in a WebView, loading the "url" extra as a URL, or as HTML when the pay
 * channel is LIANLIANPAY. The lifecycle methods keep the shared flag
 * SolleLiaApplication.appInForeground and a "backStackTime" preference up to date, so that
 * returning after more than five minutes in the background can open pattern login. Static
 * accessors let outside code read or set private state such as orderId, keyBlocked and
 * progressDialog. The "BuyPending" and "RechargePendingY" replies open the result screen, and
 * failures for those tags are re-sent up to eight times.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.seltadex.sdk.v2.ui.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.widget.XSProgressDialog;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExitReceiver;
import unnamed.HomeReceiver;
import unnamed.RequestQueueSingleton;
import unnamed.NetworkCallbacks;
import unnamed.ReceiverRegistrar;
import unnamed.YiBaoWebViewClient;

public class YiBaoPayActivity extends Activity implements NetworkCallbacks.RequestCallback {

	private WebView webView;
	/**
	 * One counter is shared by both pending tags, and it returns to 0 once it passes 8.
	 */
	private int retryCount;

	private String orderId;
	private BroadcastReceiver homeReceiver = new HomeReceiver(this);
	private BroadcastReceiver exitReceiver = new ExitReceiver(this);
	/**
	 * When true, the back key is swallowed entirely (see onKeyDown).
	 */
	private boolean keyBlocked;
	private ActivityManager activityManager;
	private String packageName;
	private boolean appForeground = false;
	private String url;
	private SharedPreferences preferences;
	private XSProgressDialog progressDialog;
	
	public static void setProgressDialog(YiBaoPayActivity activity, XSProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
	}
	
	public static XSProgressDialog getProgressDialog(YiBaoPayActivity activity) {
		return activity.progressDialog;
	}
	
	public static String getUrl(YiBaoPayActivity activity) {
		return activity.url;
	}
	
	public static void setKeyBlocked(YiBaoPayActivity activity, boolean keyBlocked) {
		activity.keyBlocked = keyBlocked;
	}
	
	public static void setOrderId(YiBaoPayActivity activity, String orderId) {
		activity.orderId = orderId;
	}
	
	public static String getOrderId(YiBaoPayActivity activity) {
		return activity.orderId;
	}
	
	public static boolean isAppForeground(YiBaoPayActivity activity) {
		return activity.appForeground;
	}
	
	public static void setAppForeground(YiBaoPayActivity activity, boolean appForeground) {
		activity.appForeground = appForeground;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_yibao_pay);

		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		packageName = getPackageName();
		preferences = getSharedPreferences("config", MODE_PRIVATE);

		// Both receivers are registered on the application context and unregistered in onDestroy.
		ReceiverRegistrar.registerHomeReceiver(getApplicationContext(), homeReceiver);
		ReceiverRegistrar.registerExitReceiver(getApplicationContext(), exitReceiver);

		webView = (WebView) findViewById(R.id.wv_yibao);
		WebSettings wSet = webView.getSettings();
		wSet.setJavaScriptEnabled(true);
		webView.setWebViewClient(new YiBaoWebViewClient(this));

		url = getIntent().getStringExtra("url");
		String payChannel = getIntent().getStringExtra("payChannel");
		// 连连支付时 url 中传入的是 HTML 内容
		if (StringUtil.isEmpty(payChannel) || !"LIANLIANPAY".equalsIgnoreCase(getIntent().getStringExtra("payChannel"))) {
			webView.loadUrl(url);
		} else {
			// A null base URL is passed, so the HTML is loaded with no origin of its own.
			webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs only when the app is flagged as background, and isProcessForeground must confirm
		// the process is really in front again.
		if (!SolleLiaApplication.appInForeground) {
			if (isProcessForeground()) {
				SolleLiaApplication.appInForeground = true;
				// 离开超过 5 分钟后回到前台时，进入手势密码验证
				if (System.currentTimeMillis() - preferences.getLong("backStackTime", System.currentTimeMillis()) > 300000
						&& SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn) {
					startActivity(new Intent(getApplicationContext(), PatternLoginActivity.class));
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The time is stamped only when the whole process has left the foreground, so moving
		// between the app's own screens does not record it.
		if (!isProcessForeground()) {
			long currentTimeMillis = System.currentTimeMillis();
			SharedPreferences.Editor edit = preferences.edit();
			edit.putLong("backStackTime", currentTimeMillis);
			edit.commit();
			SolleLiaApplication.appInForeground = false;
		}
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), homeReceiver);
		ReceiverRegistrar.unregister(getApplicationContext(), exitReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// If keyBlocked, back is consumed. Otherwise it walks back through the web history,
			// and only with no history does it finish and fall through to super.
			if (!keyBlocked) {
				if (webView.canGoBack()) {
					webView.goBack();
					return true;
				} else {
					finish();
				}
			} else {
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	/**
	 * Returns true only for a process whose name equals the package name and whose importance is
	 * IMPORTANCE_FOREGROUND. A null process list returns false.
	 */
	public boolean isProcessForeground() {
		List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		if (runningAppProcesses != null) {
			for (RunningAppProcessInfo info : runningAppProcesses) {
				if (info.processName.equals(packageName)
						&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void requestSuccess(JSONObject data, String tag) {
		// planName, interest and expectedIncome are read from the nested "data" object. On a
		// JSONException nothing is opened and this screen stays.
		if ("BuyPending".equalsIgnoreCase(tag)) {
			Intent intent;
			try {
				intent = new Intent(this, PaySuccessRemindActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("name", data.getJSONObject("data").getString("planName"));
				intent.putExtra("joinMoney", getIntent().getStringExtra("orderAmount"));
				intent.putExtra("interest", data.getJSONObject("data").getString("interest"));
				intent.putExtra("profitMoney", data.getJSONObject("data").getString("expectedIncome"));
				startActivity(intent);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Recharge success opens the result screen with type 4. Unlike the buy path, it does not
		// finish this activity.
		if ("RechargePendingY".equalsIgnoreCase(tag)) {
			Intent intent = new Intent(this, PaySuccessRemindActivity.class);
			intent.putExtra("type", 4);
			intent.putExtra("joinMoney", getIntent().getStringExtra("rechargeAmount"));
			startActivity(intent);
		}
	}

	@Override
	public void requestException(int type, JSONObject data, String tag) {
		if ("BuyPending".equalsIgnoreCase(tag)) {
			// Counting from 0, failures 1 through 8 each re-send the query. The ninth resets the
			// counter and stops.
			retryCount++;
			if (retryCount>8) {
				retryCount = 0;
			} else {
				NetworkCallbacks request = new NetworkCallbacks(1, this, this, orderId, "BuyPending", true, "正在获取订单状态...");
				RequestQueueSingleton.getInstance(this).add(request);
			}
		} else if ("RechargePendingY".equalsIgnoreCase(tag)) {
			retryCount++;
			if (retryCount>8) {
				retryCount = 0;
			} else {
				// Waits 1.5 seconds before re-sending the recharge query. The buy query is re-sent
				// with no wait.
				SystemClock.sleep(1500);
				NetworkCallbacks request = new NetworkCallbacks(1, this, this, orderId, "RechargePendingY", true, "正在获取充值状态...");
				RequestQueueSingleton.getInstance(this).add(request);
			}
		} else {
			// A failure under any other tag closes the payment screen.
			finish();
		}
	}
}
