/*
 * Collects and confirms a new payment password in a dialog-styled activity, and on a successful
 * server reply marks the current user as having one and closes. The static accessors at the end
 * expose the two validity flags, both fields and the confirm button of a given instance, and the
 * watchers and listeners made in initViews receive this instance; the confirm button starts
 * disabled. Separately, onStop records in the "config" preferences when the app leaves the
 * foreground, and onStart uses that time with the application's static pattern flags to decide
 * whether to open PatternLoginActivity.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.ConfirmButtonListener;
import unnamed.ConfirmPasswordWatcher;
import unnamed.NetworkCallbacks;
import unnamed.CancelClickListener;
import unnamed.LockReceiver;
import unnamed.PasswordWatcher;
import unnamed.ReceiverRegistrar;
import unnamed.ToastUtil;

public class PayPasswordDialog extends Activity implements NetworkCallbacks.RequestCallback {

	private Button confirmButton;
	private EditTextWithDeleteButtonNoBG passwordField;
	private EditTextWithDeleteButtonNoBG confirmPasswordField;
	private String packageName;
	private boolean passwordValid;
	private boolean confirmPasswordValid;
	private ActivityManager activityManager;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Compared against running process names in isAppInForeground.
		packageName = this.getPackageName();
		preferences = this.getSharedPreferences("config",
				Context.MODE_PRIVATE);

		// 注册接收接口
		ReceiverRegistrar.register(this.getApplicationContext(), lockReceiver);

		setContentView(R.layout.pay_password_dialog);
		passwordValid = false;
		confirmPasswordValid = false;
		initViews();
	}

	@Override
	protected void onStart() {
		// Only a move from a recorded background state to the foreground checks the timer; setting
		// the static flag true blocks a second check until a background onStop clears it.
		super.onStart();
		// 当此activity变为前端activity且上次背后的时间超过5分钟才验证
		if (!SolleLiaApplication.appInForeground && isAppInForeground()) {
			// 仅根据此变量判断activity是否为前端
			SolleLiaApplication.appInForeground = true;
			// The default equals currentTime, so with no stored backStackTime the difference is 0
			// and nothing opens. The limit is 5 * 60 * 1000 = 300000 ms, so 301000 ms away opens
			// PatternLoginActivity when the loaded, set and on flags are all true.
			long currentTime = System.currentTimeMillis();
			if (currentTime
					- preferences.getLong("backStackTime", currentTime) > 5 * 60 * 1000) {
				if (SolleLiaApplication.isPatternLoaded) {
					if (SolleLiaApplication.isPatternSetted) {
						if (SolleLiaApplication.isPatternOn) {
							// 手势打开，跳到手势页面判断
							this.startActivity(new Intent(this
									.getApplicationContext(),
									PatternLoginActivity.class));
						}
					}
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 当此activity运行在background时，标记时间搓
		if (!isAppInForeground()) {
			// Reached only when the app as a whole has left the foreground; moving to another
			// activity of this app leaves the time and flag unchanged.
			long currentTimeMillis = System.currentTimeMillis();
			Editor editor = preferences.edit();
			editor.putLong("backStackTime", currentTimeMillis);
			editor.commit();
			SolleLiaApplication.appInForeground = false;
		}
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), lockReceiver);
		super.onDestroy();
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

	/** 判断当前app是否在前端运行 */
	public boolean isAppInForeground() {
		// True only when a process named exactly like this package reports foreground importance;
		// a null process list gives false.
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses != null) {
			for (RunningAppProcessInfo appProcess : appProcesses) {
				// importance为100代表此进程仍与用户交流就绪，
				// 即前端进程。
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.confirm_bt);
		confirmButton.setOnClickListener(new ConfirmButtonListener(this));
		passwordField = (EditTextWithDeleteButtonNoBG) findViewById(R.id.password_et);
		passwordField.addTextChangedListener(new PasswordWatcher(this));
		confirmPasswordField = (EditTextWithDeleteButtonNoBG) findViewById(R.id.confirm_password_et);
		confirmPasswordField
				.addTextChangedListener(new ConfirmPasswordWatcher(this));
		findViewById(R.id.cancle).setOnClickListener(
				new CancelClickListener(this));
		// Disabled and unclickable at first, in step with both validity flags set false in
		// onCreate.
		confirmButton.setClickable(false);
		confirmButton.setEnabled(false);
	}

	@Override
	public void requestSuccess(JSONObject resultJson, String tag) {
		// Any successful reply, whatever its tag, counts as the password being set.
		ToastUtil.show(PayPasswordDialog.this, "支付密码设置成功！");
		SolleLiaApplication.currentUser.setPayPwdFlag("true");
		finish();
	}

	/**
	 * Failures are ignored, leaving the dialog open with no message.
	 */
	@Override
	public void requestException(int statusCode, JSONObject object, String tag) {

	}

	@Override
	public void finish() {
		// Tells MySolleliaActivity to refresh, on every close of this dialog, whether or not the
		// password was set.
		MySolleliaActivity.isUpdateMyUp = true;
		super.finish();
	}

	// 注册接收退出应用广播
	private BroadcastReceiver lockReceiver = new LockReceiver(this);

	/**
	 * These accessors act on the dialog passed in, not on shared state; both validity flags start
	 * false in onCreate.
	 */
	public static void setPasswordValid(PayPasswordDialog dialog, boolean passwordValid) {
		dialog.passwordValid = passwordValid;
	}

	public static boolean isPasswordValid(PayPasswordDialog dialog) {
		return dialog.passwordValid;
	}

	public static void setConfirmPasswordValid(PayPasswordDialog dialog, boolean confirmPasswordValid) {
		dialog.confirmPasswordValid = confirmPasswordValid;
	}

	public static boolean isConfirmPasswordValid(PayPasswordDialog dialog) {
		return dialog.confirmPasswordValid;
	}

	public static Button getConfirmButton(PayPasswordDialog dialog) {
		return dialog.confirmButton;
	}

	public static EditTextWithDeleteButtonNoBG getPasswordField(PayPasswordDialog dialog) {
		return dialog.passwordField;
	}

	public static EditTextWithDeleteButtonNoBG getConfirmPasswordField(PayPasswordDialog dialog) {
		return dialog.confirmPasswordField;
	}
}
