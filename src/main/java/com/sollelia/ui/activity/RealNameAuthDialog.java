/*
 * Shows a real-name authentication screen whose name field, ID-card field and auth button are
 * wired to helper listeners. Static accessors let other classes reach its private views and its
 * submitting and verifying flags. When a request succeeds, it marks the user verified in the
 * application, opens the pay-password dialog if the launching intent asked for it, and closes
 * itself. onStart and onStop share a foreground flag and a stored background timestamp with the
 * application, so returning after more than five minutes away can open the pattern lock screen.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.AuthButtonClickListener;
import unnamed.AuthReceiver;
import unnamed.RealNameCancelClickListener;
import unnamed.IdCardWatcher;
import unnamed.NetworkCallbacks;
import unnamed.RealNameWatcher;
import unnamed.ReceiverRegistrar;
import unnamed.ToastUtil;

public class RealNameAuthDialog extends Activity implements NetworkCallbacks.RequestCallback {
	/** 是否开启验证支付密码 */
	private boolean verifyPayPassword;
	private EditTextWithDeleteButtonNoBG realNameEditText, idCardEditText;
	private Button authButton;
	/** 用于判断应用是否运行于前台 */
	private ActivityManager activityManager;
	/** 当前应用包名 */
	private String packageName;
	/** 配置文件 */
	private SharedPreferences preferences;
	/**
	 * Both flags are reset to false in onCreate; otherwise this class changes them only through
	 * the static setters below.
	 */
	private boolean submitting;
	private boolean verifying;
	/**
	 * Created with the instance so that the same object is passed to both register and unregister.
	 */
	private BroadcastReceiver receiver = new AuthReceiver(this);

	/**
	 * These static accessors take the instance explicitly and expose its private flags and views
	 * to classes outside this activity.
	 */
	public static void setSubmitting(RealNameAuthDialog realNameAuthDialog, boolean submitting) {
		realNameAuthDialog.submitting = submitting;
	}
	
	public static boolean isSubmitting(RealNameAuthDialog realNameAuthDialog) {
		return realNameAuthDialog.submitting;
	}
	
	public static void setVerifying(RealNameAuthDialog realNameAuthDialog,
			boolean verifying) {
		realNameAuthDialog.verifying = verifying;
	}
	
	public static boolean isVerifying(RealNameAuthDialog realNameAuthDialog) {
		return realNameAuthDialog.verifying;
	}

	public static Button getAuthButton(RealNameAuthDialog realNameAuthDialog) {
		return realNameAuthDialog.authButton;
	}

	public static EditTextWithDeleteButtonNoBG getRealNameEditText(RealNameAuthDialog realNameAuthDialog) {
		return realNameAuthDialog.realNameEditText;
	}

	public static EditTextWithDeleteButtonNoBG getIdCardEditText(RealNameAuthDialog realNameAuthDialog) {
		return realNameAuthDialog.idCardEditText;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager = (ActivityManager) getSystemService(Context.
                ACTIVITY_SERVICE);
		packageName = getPackageName();
		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		// The receiver is registered on the application context, not this activity, so onDestroy
		// unregisters it.
		ReceiverRegistrar.register(getApplicationContext(), receiver);
		
		setContentView(R.layout.real_name_auth_dialog);
		// getExtras() must be non-null, so the launching intent has to carry extras; a missing key
		// reads as false.
		verifyPayPassword =  getIntent().getExtras().getBoolean("shouldVerifyPaypassword");
		
		submitting = false;
		verifying = false;
		initViews();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Acts only on a transition: the shared flag says the app was in the background, and the
		// process is now in the foreground.
		if(!SolleLiaApplication.appInForeground &&  isAppForeground()) {
			SolleLiaApplication.appInForeground = true;
			// A missing timestamp defaults to now, so the elapsed time is about zero and no lock
			// screen appears.
			long backStackTime = preferences.getLong("backStackTime", System.currentTimeMillis());
			// 5 * 60 * 1000 is five minutes in milliseconds. For example, leaving at 10,000 ms and
			// returning at 320,000 ms gives 310,000 > 300,000, so the pattern login opens if a
			// pattern is loaded, set and on.
			if(System.currentTimeMillis() - backStackTime > 5 * 60 * 1000 && SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn) {
				startActivity(new Intent(getApplicationContext(), PatternLoginActivity.class));
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// onStop also runs when moving to another screen of this app. The time is saved and the
		// flag cleared only when no process of this package is in the foreground, giving onStart a
		// value to compare against.
		if(!isAppForeground()){
			long currentTimeMillis = System.currentTimeMillis();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("backStackTime", currentTimeMillis);
			editor.commit();
			SolleLiaApplication.appInForeground = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters with the same application context used for registration, before
		// super.onDestroy.
		ReceiverRegistrar.unregister(getApplicationContext(), receiver);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		// Analytics pause is reported before super.onPause, mirroring onResume, which reports
		// after super.
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	/**
	 * 判断应用是否运行于前台
	 */
	public boolean isAppForeground() {
		// Scans running processes for one whose name equals this package and whose importance is
		// IMPORTANCE_FOREGROUND; a null list counts as background.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
			// 应用不在前台
			return false;
		}

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName) &&
			appProcess.importance== ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
	
	private void initViews() {
		authButton = (Button) findViewById(R.id.auth_bt);
		authButton.setOnClickListener(new AuthButtonClickListener(this));
		
		realNameEditText = (EditTextWithDeleteButtonNoBG) findViewById(R.id.real_name_et);
		realNameEditText.addTextChangedListener(new RealNameWatcher(this));
		
		idCardEditText = (EditTextWithDeleteButtonNoBG) findViewById(R.id.id_card_et);
		idCardEditText.addTextChangedListener(new IdCardWatcher(this));
		
		findViewById(R.id.cancle).setOnClickListener(new RealNameCancelClickListener(this));
		
		// The auth button starts both disabled and unclickable.
		authButton.setClickable(false);
		authButton.setEnabled(false);
	}

	@Override
	public void requestSuccess(JSONObject json, String tag) {
		MobclickAgent.onEvent(this, "V2_realname_auth_succeed");
		ToastUtil.show(getApplicationContext(), "身份认证成功！");
		SolleLiaApplication.realNameVerified = true;
		// Both branches end in finish(), whose override also sets MySolleliaActivity.isUpdateMyUp,
		// so that flag ends up true even when the pay-password dialog opens.
		if (verifyPayPassword) {
			Intent intent = new Intent(this, PayPasswordDialog.class);
			startActivity(intent);
		} else {
			MySolleliaActivity.isUpdateMyUp = true;
		}
		finish();
	}

	@Override
	public void requestException(int errorCode, JSONObject json, String tag) {
	}

	@Override
	public void finish() {
		MySolleliaActivity.isUpdateMyUp = true;
		super.finish();
	}
}
