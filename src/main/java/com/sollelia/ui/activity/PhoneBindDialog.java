/*
 * Runs a dialog-style screen that binds a phone number to the logged-in user by sending a
 * verification code and then submitting it. Separate listener, watcher, timer-task and receiver
 * classes each receive this activity and reach its views and flags through the static accessors.
 * Network results come back through requestSuccess, tagged "0" for a sent code and "1" for a
 * finished bind. The resend countdown outlives the screen: the send time and rcode are stored in
 * the "config" preferences, and onResume recomputes the seconds left from them. onStart and onStop
 * also track time spent in the background, so the pattern lock can be shown after five minutes
 * away.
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
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PhoneBindClickListener;
import unnamed.CancelClickListener;
import unnamed.PhoneBindCountdownTask;
import unnamed.PhoneBindGetCodeClickListener;
import unnamed.NetworkCallbacks;
import unnamed.PhoneBindReceiver;
import unnamed.PhoneBindNumberTextWatcher;
import unnamed.ReceiverRegistrar;
import unnamed.ToastUtil;
import unnamed.VerifyCodeTextWatcher;

/**
 * 手机绑定对话框
 */
public class PhoneBindDialog extends Activity implements
		NetworkCallbacks.RequestCallback {
	private Button getCodeButton;
	private Button bindButton;
	private EditTextWithDeleteButtonNoBG phoneNumEditText;
	private EditTextWithDeleteButtonNoBG verifyCodeEditText;

	/**
	 * Both flags are reset to false in onCreate; in the shown code they are otherwise read and
	 * written only through the static accessors below.
	 */
	private boolean codeSent;
	private boolean bindingInProgress;

	/**
	 * Seconds before another code may be requested. onResume keeps it in 1..59 while a countdown
	 * is still running and otherwise resets it to 60.
	 */
	private int secondsLeft = 60;
	private Timer countdownTimer;
	/**
	 * Opens the same "config" file as configPrefs and holds the code-send start time, the pause
	 * time and the rcode.
	 */
	private SharedPreferences bindTimePrefs;
	private final String endTimeKey = "bind_phone_end_time_my";
	private final String startTimeKey = "bind_phone_start_time_my";
	/**
	 * requestSuccess matches these tags, ignoring case, to tell a sent-code reply from a bind
	 * reply.
	 */
	private final String codeSentResult = "0";
	private final String bindSuccessResult = "1";
	/**
	 * Created with the field so it exists before onCreate registers it; onDestroy unregisters this
	 * same instance.
	 */
	private BroadcastReceiver broadcastReceiver = new PhoneBindReceiver(
			PhoneBindDialog.this);

	/**
	 * Taken from data.rcode in the sent-code reply and read back from preferences in onResume, so
	 * it outlives the activity.
	 */
	private String rCode;
	private final String rcodeKey = "rcode";
	private boolean shouldVerifyRealname;// 绑定成功后是否进入实名认证

	private boolean shouldVerifyPaypassword;// 是否需要设置交易密码

	private ActivityManager activityManager;
	private String packageName;
	private SharedPreferences configPrefs;
	private SharedPreferences phoneBindPrefs;

	// 以下静态方法供外部监听器类读写界面状态
	public static void setCodeSent(PhoneBindDialog dialog, boolean codeSent) {
		dialog.codeSent = codeSent;
	}

	public static boolean isCodeSent(PhoneBindDialog dialog) {
		return dialog.codeSent;
	}

	public static void setBindingInProgress(PhoneBindDialog dialog,
			boolean bindingInProgress) {
		dialog.bindingInProgress = bindingInProgress;
	}

	public static boolean isBindingInProgress(PhoneBindDialog dialog) {
		return dialog.bindingInProgress;
	}

	public static Button getBindButton(PhoneBindDialog dialog) {
		return dialog.bindButton;
	}

	public static int getSecondsLeft(PhoneBindDialog dialog) {
		return dialog.secondsLeft;
	}

	public static void setSecondsLeft(PhoneBindDialog dialog, int secondsLeft) {
		dialog.secondsLeft = secondsLeft;
	}

	public static Timer getCountdownTimer(PhoneBindDialog dialog) {
		return dialog.countdownTimer;
	}

	public static Button getGetCodeButton(PhoneBindDialog dialog) {
		return dialog.getCodeButton;
	}

	public static EditTextWithDeleteButtonNoBG getPhoneNumEditText(
			PhoneBindDialog dialog) {
		return dialog.phoneNumEditText;
	}

	public static EditTextWithDeleteButtonNoBG getVerifyCodeEditText(
			PhoneBindDialog dialog) {
		return dialog.verifyCodeEditText;
	}

	public static String getRCode(PhoneBindDialog dialog) {
		return dialog.rCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached for isAppOnForeground, which both onStart and onStop call.
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		packageName = getPackageName();
		configPrefs = getSharedPreferences("config", Context.MODE_PRIVATE);

		// Registered on the application context; onDestroy unregisters it on that same context, so
		// the two calls must stay paired.
		ReceiverRegistrar.register(getApplicationContext(), broadcastReceiver);

		setContentView(R.layout.phone_bind_dialog);

		bindTimePrefs = getSharedPreferences("config",
				Context.MODE_PRIVATE);

		phoneBindPrefs = getSharedPreferences("phone_bind",
				Context.MODE_PRIVATE);

		codeSent = false;
		bindingInProgress = false;

		// Must run after setContentView, because it looks up views in the inflated layout.
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Acts only on the return from the background: onStop clears the static flag, and it is
		// set here once the process is in the foreground again.
		if (!SolleLiaApplication.appInForeground) {
			if (isAppOnForeground()) {
				SolleLiaApplication.appInForeground = true;
				long timeNow = System.currentTimeMillis();
				// A missing timestamp defaults to now, which gives a gap of zero, so the lock is
				// not shown.
				long backStackTime = configPrefs.getLong("backStackTime",
						System.currentTimeMillis());
				// 300000 ms is five minutes. For example, returning six minutes after onStop saved
				// backStackTime, while logged in with a pattern turned on and set, opens
				// PatternLoginActivity.
				if (timeNow - backStackTime > 300000 && SolleLiaApplication.isLogin
						&& SolleLiaApplication.isPatternOn
						&& SolleLiaApplication.isPatternSetted) {
					Intent intent = new Intent(getApplicationContext(),
							PatternLoginActivity.class);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The timestamp is written only when the whole app has left the foreground, so moving to
		// another activity of the app does not count as background time.
		if (!isAppOnForeground()) {
			long backTime = System.currentTimeMillis();
			Editor editor = configPrefs.edit();
			editor.putLong("backStackTime", backTime);
			editor.commit();
			SolleLiaApplication.appInForeground = false;
		}
	}

	/**
	 * Returns true when a running process has this package's name and foreground importance; a
	 * null process list gives false.
	 */
	public boolean isAppOnForeground() {
		List<ActivityManager.RunningAppProcessInfo> tasksInfo = activityManager
				.getRunningAppProcesses();
		if (tasksInfo != null) {
			for (RunningAppProcessInfo appProcess : tasksInfo) {
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}

		return false;
	}

	private void startCountdown() {
		countdownTimer = new Timer();
		// This ticks once a second, starting at once. PhoneBindCountdownTask receives this activity, so it
		// can read and change secondsLeft and the button through the static accessors.
		countdownTimer.scheduleAtFixedRate(new PhoneBindCountdownTask(
				PhoneBindDialog.this), 0, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// The launching intent must carry extras, since getExtras() is used without a check. The
		// two flags decide where requestSuccess goes after a bind.
		shouldVerifyRealname = getIntent().getExtras().getBoolean(
				"shouldVerifyRealname");

		shouldVerifyPaypassword = getIntent().getExtras().getBoolean(
				"shouldVerifyPaypassword");

		// Both times default to 0 when they were never stored, which selects the full 60 seconds.
		long start = bindTimePrefs.getLong(startTimeKey, 0);
		long end = bindTimePrefs.getLong(endTimeKey, 0);
		rCode = bindTimePrefs.getString(rcodeKey, "");

		if (start == 0 && end == 0) {
			secondsLeft = 60;
		} else {
			// (now - end) + (end - start) equals now - start, so only the send time counts. A code
			// sent 20 s ago gives (60000 - 20000) / 1000 = 40 seconds left.
			secondsLeft = (int) ((60000 - ((System.currentTimeMillis() - end) + (end - start))) / 1000);
		}

		// A value of 60 or more, or of 0 or less, means there is no countdown to resume, so the
		// button returns to its enabled blue state.
		if (secondsLeft > 0 && secondsLeft < 60) {
			getCodeButton.setText(secondsLeft + "S后重新获取");
			getCodeButton.setBackgroundResource(R.drawable.button_gray_3_corner_bg);
			getCodeButton.setTextSize(14F);
			startCountdown();
		} else {
			secondsLeft = 60;
			getCodeButton.setEnabled(true);
			getCodeButton.setText("获取验证码");
			getCodeButton.setBackgroundResource(R.drawable.blue_button_selector);
			getCodeButton.setTextSize(18F);
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		// The timer is null until a countdown has started.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		// The pause time is stored as the end time that onResume reads back.
		Editor editor = bindTimePrefs.edit();
		editor.putLong(endTimeKey, System.currentTimeMillis());
		editor.putString("rCode", rCode);
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, matching the register call in onCreate.
		ReceiverRegistrar.unregister(getApplicationContext(), broadcastReceiver);
		super.onDestroy();
	}

	private void initViews() {
		bindButton = (Button) findViewById(R.id.bind_bt);

		getCodeButton = (Button) findViewById(R.id.get_code_bt);
		getCodeButton.setOnClickListener(new PhoneBindGetCodeClickListener(
				PhoneBindDialog.this));

		bindButton.setOnClickListener(new PhoneBindClickListener(
				PhoneBindDialog.this));
		phoneNumEditText = (EditTextWithDeleteButtonNoBG) findViewById(R.id.phone_num_et);
		phoneNumEditText.addTextChangedListener(new PhoneBindNumberTextWatcher(
				PhoneBindDialog.this));
		verifyCodeEditText = (EditTextWithDeleteButtonNoBG) findViewById(R.id.verifiction_code_et);
		verifyCodeEditText.addTextChangedListener(new VerifyCodeTextWatcher(
				PhoneBindDialog.this));
		findViewById(R.id.cancle).setOnClickListener(
				new CancelClickListener(PhoneBindDialog.this));
		bindButton.setClickable(false);
		bindButton.setEnabled(false);
	}

	@Override
	public void requestSuccess(JSONObject data, String tag) {
		// The send time is recorded before the countdown starts, so a later onResume can recompute
		// the remaining seconds from it.
		if (tag.equalsIgnoreCase(codeSentResult)) {
			Editor editor = bindTimePrefs.edit();
			ToastUtil.show(PhoneBindDialog.this, "验证码已发送！");
			editor.putLong(startTimeKey, System.currentTimeMillis());
			editor.commit();
			startCountdown();
			
			try {
				// If the reply has no data.rcode, the JSONException is only logged and rCode keeps
				// its earlier value; the countdown has already started by then.
				rCode = data.getJSONObject("data").getString("rcode");
				
				Editor editorr = bindTimePrefs.edit();
				editorr.putString(rcodeKey, rCode);
				editorr.commit();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (tag.equalsIgnoreCase(bindSuccessResult)) {
			ToastUtil.show(getApplicationContext(), "手机绑定成功！");
			SolleLiaApplication.mobileBound = true;
			// The bound number is taken from the input field when the reply arrives, not from the
			// response.
			SolleLiaApplication.currentUser.setMobile(phoneNumEditText.getText()
					.toString());
			// After binding, the user goes on to real-name verification, which carries the
			// pay-password flag forward, or straight to pay-password setup. If neither is needed,
			// the My Sollelia screen is flagged to refresh.
			if (shouldVerifyRealname) {
				Intent intent = new Intent(PhoneBindDialog.this,
						RealNameAuthDialog.class);
				intent.putExtra("shouldVerifyPaypassword",
						shouldVerifyPaypassword);
				startActivity(intent);
			} else {
				if (shouldVerifyPaypassword) {
					Intent intent = new Intent(PhoneBindDialog.this,
							PayPasswordDialog.class);
					startActivity(intent);
				} else {
					MySolleliaActivity.isUpdateMyUp = true;
				}
			}
			// Every bind-success path finishes this dialog, after any follow-up screen has been
			// started.
			finish();
		}
	}

	@Override
	public void requestException(int statusCode, JSONObject responseBody,
			String tag) {

	}
}
