/*
 * Collects a six-digit payment password through a custom keypad and submits it, passed through
 * StringUtils.encrypt, with either a recharge or a plan purchase request built from the launching
 * intent's extras. onCreate binds the views and keypad and registers two broadcast receivers,
 * which onDestroy unregisters. The confirm button chooses the request from the "submitType" extra
 * and tags it "recharge" or "submit", and requestSuccess uses that tag to open the matching
 * success screen. onStart and onStop share a saved "backStackTime" and a static foreground flag,
 * so the pattern lock appears after more than five minutes in the background. The back key and the
 * cancel button both go through a confirmation dialog before finishing.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.DialogUtils;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks.RequestCallback;
import unnamed.PasswordKeyboard;
import unnamed.PasswordKeyboard.OnDotCollectionListener;
import unnamed.ReceiverRegistrar;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class InputPayPasswordActivity extends Activity implements OnClickListener, RequestCallback {
	private PasswordKeyboard passwordKeyboard;
	private TextView confirmView,cancelView,forgetPasswordView;
	private LinearLayout dotsContainer;
	private EditText inputEditText;
	/**
	 * Filled from the keypad only when confirm is pressed; it is sent only after going through
	 * StringUtils.encrypt.
	 */
	private String payPassword;
	private android.inputmethodservice.KeyboardView keyboardView;
	private Intent intent;
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These three fields must be set here: onStart runs right after onCreate and reads
		// preferences, and isAppInForeground needs the other two.
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		packageName = getPackageName();
		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		// Both receivers are registered on the application context, so onDestroy must unregister
		// them with that same context, or they outlive this screen.
		ReceiverRegistrar.registerFinishReceiver(getApplicationContext(), finishReceiver);
		ReceiverRegistrar.registerForegroundReceiver(getApplicationContext(), foregroundReceiver);
		
		intent = getIntent();
		setContentView(R.layout.activity_input_pay_password);
		dotsContainer = (LinearLayout) findViewById(R.id.ll_dots_container);
		inputEditText = (EditText) findViewById(R.id.et_input_pay_container);
		confirmView = (TextView) findViewById(R.id.tv_confirm);
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		forgetPasswordView = (TextView) findViewById(R.id.tv_forget_pay_password);
		passwordKeyboard = new PasswordKeyboard(InputPayPasswordActivity.this, this, dotsContainer);
		passwordKeyboard.setOnDotCollectionListener(new OnDotCollectionListener() {
			
			@Override
			public void onCollectionComplete() {
				
			}
		});
		forgetPasswordView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		dotsContainer.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		bindInputListener();
	}

	/**
	 * Showing the keypad on focus gain, not in onCreate, brings it back each time the window
	 * regains focus, for example after the cancel dialog closes or after returning from the
	 * forgot-password screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			keyboardView = passwordKeyboard.showKeyboard();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	private android.app.ActivityManager activityManager;
	private String packageName;
	private android.content.SharedPreferences preferences;

	@Override
	protected void onStart() {
		super.onStart();
		// Acts only on the first start after the app was marked as backgrounded. When no time has
		// been stored, the default is the current time, so the gap is 0 and the lock never opens.
		// Example: stored 1,000,000 ms and now 1,301,000 ms gives a gap of 301,000, which is more
		// than 300,000. The pattern screen then opens if the pattern is loaded, set and switched
		// on.
		if (!SolleLiaApplication.appInForeground) {
			if (isAppInForeground()) {
				SolleLiaApplication.appInForeground = true;
				long currentTimeMillis = System.currentTimeMillis();
				long time = preferences.getLong("backStackTime", currentTimeMillis);
				if (currentTimeMillis - time > 300000L) {
					if (SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn) {
						Intent intent = new Intent(getApplicationContext(), PatternLoginActivity.class);
						startActivity(intent);
					}
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Checked after this screen has stopped. The time is recorded and the flag cleared only
		// when no app process is foreground, so moving between the app's own screens leaves the
		// timer alone.
		boolean appInForeground = isAppInForeground();
		if (!appInForeground) {
			long currentTimeMillis = System.currentTimeMillis();
			android.content.SharedPreferences.Editor edit = preferences.edit();
			edit.putLong("backStackTime", currentTimeMillis);
			edit.commit();
			SolleLiaApplication.appInForeground = false;
		}
	}


	/**
	 * Looks for a running process whose name exactly equals the package name and whose importance
	 * is foreground. A null list or no match gives false, and processes with any other name are
	 * not counted.
	 */
	public boolean isAppInForeground() {
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		if (runningAppProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
				if (appProcess.processName.equals(packageName)) {
					if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(InputPayPasswordActivity.this);
	}
	@Override
	protected void onPause() {
		 MobclickAgent.onPause(InputPayPasswordActivity.this);
		 super.onPause();
	}

	/**
	 * Emptying the hidden text field hides the keypad. The other two watcher callbacks do nothing.
	 */
	public void bindInputListener() {
		inputEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s) || s.length() == 0) {
					passwordKeyboard.hideKeyboard();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.tv_forget_pay_password:
			Intent intent = new Intent(this, GetPayPasswordGetcodeActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_dots_container:
			keyboardView = passwordKeyboard.showKeyboard();
			break;
		case R.id.tv_cancel:
			showCancelDialog();
			break;
		case R.id.tv_confirm:
			payPassword = passwordKeyboard.getPassword();
			// Only lengths below six are rejected, with a toast saying the payment password has
			// six digits. The password is read again on every press of confirm.
			if(payPassword.length() < 6) {
				ToastUtil.show(getApplicationContext(), "支付密码为6位");
			} else {
				// Any submitType other than "recharge" (ignoring case), including a missing extra,
				// leads to a plan purchase. The last argument is the tag that comes back as type
				// in requestSuccess.
				if("recharge".equalsIgnoreCase(getIntent().getStringExtra("submitType"))) {
					HttpRequest.submitRecharge(getApplicationContext(), this, ApiConfig.BASE_URL+"my/recharge/submit", getIntent().getStringExtra("orderAmount"),getIntent().getStringExtra("bankCardAmount"),getIntent().getStringExtra("cardNumber"),getIntent().getStringExtra("bankId"), StringUtils.encrypt(payPassword), "recharge"); 
				} else {
					HttpRequest.submitPlanBuy(getApplicationContext(), this, ApiConfig.BASE_URL+"product/plan/buy/submit", getIntent().getStringExtra("expireContinue"), getIntent().getStringExtra("orderAmount"),getIntent().getStringExtra("bankCardAmount"),getIntent().getStringExtra("planId"), getIntent().getStringExtra("cardNumber"),getIntent().getStringExtra("couponIds"), getIntent().getStringExtra("couponValue"),getIntent().getStringExtra("bankId"),StringUtils.encrypt(payPassword), "submit"); 
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The keypad is hidden only if it is showing, so a keypad that was already closed is not
		// hidden a second time.
		if (passwordKeyboard.isShowing()) {
			passwordKeyboard.hideKeyboard();
		}
		ReceiverRegistrar.unregister(getApplicationContext(), foregroundReceiver);
		ReceiverRegistrar.unregister(getApplicationContext(), finishReceiver);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		// The back key is consumed here and opens the cancel dialog. Returning true stops the
		// default back behaviour, so the screen closes only through the dialog's confirm button.
		case KeyEvent.KEYCODE_BACK:
			showCancelDialog();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
	/**
	 * Every broadcast it receives clears the static foreground flag. The rest runs only when the
	 * action ends with the package name plus UserBackGroundActivity.ACTION_APP_FOREGROUND.
	 * isPatternLoaded is cleared before the callback is told of success, so success is reported
	 * once per load. The callback is then finished when its class name contains
	 * "PatternLoginActivity"; the cast assumes that class is an Activity.
	 */
	private BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			SolleLiaApplication.appInForeground = false;
			if (intent.getAction().endsWith(context.getPackageName() + UserBackGroundActivity.ACTION_APP_FOREGROUND)) {
				if (SolleLiaApplication.isPatternLoaded) {
					SolleLiaApplication.isPatternLoaded = false;
					if (SolleLiaApplication.patternLoginCallback != null) {
						SolleLiaApplication.patternLoginCallback.onPatternLoginSuccess();
					}
				}
				if (SolleLiaApplication.patternLoginCallback != null && SolleLiaApplication.patternLoginCallback.getClass().getName().contains("PatternLoginActivity")) {
					((Activity) SolleLiaApplication.patternLoginCallback).finish();
				}
			}
		}
	};
	/**
	 * Any broadcast delivered to this receiver closes this screen, whatever its action.
	 */
	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//接收到广播后finish
			finish();
		}
	};
	/**
	 * Only the positive button finishes the screen. Any other button just dismisses the dialog and
	 * leaves the entered password in place.
	 */
	private void showCancelDialog() {
		DialogUtils.showConfirmDialog(this,"确定取消本次支付？", "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (which == DialogInterface.BUTTON_POSITIVE) {
					finish();
				}
			}
		});
	}
	/**
	 * Failed requests are not handled here, so the screen stays open and the password can be
	 * confirmed again.
	 */
	@Override
	public void requestException(int statusCode, JSONObject dataJosn,String type) {
	}


	@Override
	public void requestSuccess(JSONObject dataJosn, String type) {
		// Reads planName, expectedIncome and interest from the "data" object. If any key is
		// missing, a JSONException is thrown and caught, so the success screen is not opened and
		// this screen does not finish. Type 0 marks a plan purchase for PaySuccessRemindActivity.
		if("submit".equalsIgnoreCase(type)) {
			try {
				MobclickAgent.onEvent(this, "V2_plan_pay_succeed");
				Intent mIntent = new Intent(this, PaySuccessRemindActivity.class);
				mIntent.putExtra("type", 0);
				mIntent.putExtra("name", dataJosn.getJSONObject("data").getString("planName"));
				mIntent.putExtra("joinMoney", getIntent().getStringExtra("orderAmount"));
				mIntent.putExtra("profitMoney", dataJosn.getJSONObject("data").getString("expectedIncome"));
				mIntent.putExtra("interest", dataJosn.getJSONObject("data").getString("interest"));
				startActivity(mIntent);
				finish();
			} catch(Exception e) {
				e.printStackTrace();
			}
		} 
		if("recharge".equalsIgnoreCase(type)) {
			// Type 4 marks a recharge. The amount shown is the orderAmount extra this screen was
			// started with, not a value from the response.
			Intent rIntent = new Intent(this,PaySuccessRemindActivity.class);
			rIntent.putExtra("type", 4);
			rIntent.putExtra("joinMoney", getIntent().getStringExtra("orderAmount"));
			startActivity(rIntent);
		}
	}

}
