/*
 * Runs the second step of password recovery: the user enters a phone number, asks for a
 * verification code, types it in, and moves on to the reset screen. A code request whose reply
 * arrives through requestSuccess with tag "0" stamps a start time in the private "config"
 * preferences and starts a once-per-second countdown task. onPause cancels the timer and records
 * the pause time and rCode, and onResume rebuilds the remaining seconds from both stamps, so the
 * countdown survives leaving and returning. A reply tagged "1" forwards the phone, the typed code
 * and rCode to ForgetPasswordActivity.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Button;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodeTextWatcher;
import unnamed.ForgetPasswordCountdownTask;
import unnamed.ForgetPwdBackListener;
import unnamed.ForgetPasswordGetCodeClickListener;
import unnamed.NetworkCallbacks;
import unnamed.NextStepClickListener;
import unnamed.PhoneTextWatcher;

public class ForgetPasswordGetcodeActivity extends BaseActivity implements
		NetworkCallbacks.RequestCallback {
	String s = "YOUR_APP_KEY";
	private SharedPreferences sp;
	public EditTextWithDeleteButtonNoBG phoneNumEt, verificationCodeEt;
	public Button get_code_bt, next_bt;
	public Timer timer;
	/**
	 * Preference keys in "config": START_TIME is written when a code request succeeds and END_TIME
	 * on every pause, and onResume derives the countdown from both.
	 */
	private final String END_TIME = "forget_pwd_end_time_my",
			START_TIME = "forget_pwd_start_time_my";
	/**
	 * Seconds left before a new code may be requested; 60 is the idle value the resume logic falls
	 * back to.
	 */
	public int remainTime = 60;
	/**
	 * Request tags matched in requestSuccess with equalsIgnoreCase.
	 */
	private final String GET_CODE_TAG = "0", VALIDATE = "1";
	protected int activityCloseEnterAnimation;
	protected int activityCloseExitAnimation;
	public boolean et1, et2;
	public String rCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password_getcode);
		// Close animations are read in two steps: first the theme's window animation style, then
		// that style's close enter and exit animations, each defaulting to 0 when absent.
		TypedArray a = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowAnimationStyle });
		int windowAnimationStyleResId = a.getResourceId(0, 0);
		a.recycle();
		a = getTheme()
				.obtainStyledAttributes(
						windowAnimationStyleResId,
						new int[] { android.R.attr.activityCloseEnterAnimation,
								android.R.attr.activityCloseExitAnimation });
		activityCloseEnterAnimation = a.getResourceId(0, 0);
		activityCloseExitAnimation = a.getResourceId(1, 0);
		a.recycle();

		// Both flags start false on every creation; the text watchers built in init receive this
		// activity.
		et1 = false;
		et2 = false;
		sp = getSharedPreferences("config",
				MODE_PRIVATE);
		setTitle("忘记密码");
		setLeftButton(R.drawable.selector_title_back, "",
				new ForgetPwdBackListener(this));
		init();
	}

	/**
	 * Each call creates a new Timer whose first tick runs at once and then every 1000 ms on the
	 * Timer's own thread; onPause cancels it.
	 */
	private void startTimer() {
		timer = new Timer();// initialize timer
		timer.scheduleAtFixedRate(new ForgetPasswordCountdownTask(this), 0,
				1000L);// 立即开始，每秒执行一次倒计时
	}

	private void init() {
		phoneNumEt = (EditTextWithDeleteButtonNoBG) findViewById(R.id.phone_num_et);
		verificationCodeEt = (EditTextWithDeleteButtonNoBG) findViewById(R.id.verifiction_code_et);
		get_code_bt = (Button) findViewById(R.id.get_code_bt);
		next_bt = (Button) findViewById(R.id.next_bt);
		get_code_bt = (Button) findViewById(R.id.get_code_bt);
		get_code_bt.setOnClickListener(new ForgetPasswordGetCodeClickListener(this));
		next_bt.setOnClickListener(new NextStepClickListener(this));
		phoneNumEt.addTextChangedListener(new PhoneTextWatcher(this));
		verificationCodeEt
				.addTextChangedListener(new CodeTextWatcher(this));
		// The next button starts both unclickable and disabled.
		next_bt.setClickable(false);
		next_bt.setEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		long startTime = sp.getLong(
				START_TIME, 0);
		long endTime = sp.getLong(
				END_TIME, 0);
		rCode = sp.getString(
				"rcode", "");
		if (startTime == 0 && endTime == 0) {
			remainTime = 60;
		} else {
			// The two subtractions reduce to 60000 minus the time since START_TIME. Example: start
			// 0, pause 10000, resume 25000 gives 60000 - 15000 - 10000 = 35000, so 35 s. If
			// START_TIME was never set but END_TIME was, the result is far negative and the else
			// branch resets to 60.
			long restTime = 60000L
					- (System.currentTimeMillis() - endTime)
					- (endTime - startTime);
			remainTime = (int) (restTime / 1000);
		}
		// Only 1 to 59 seconds left restarts the countdown with the grey button; zero, negative or
		// a full 60 shows the idle button.
		if (remainTime > 0 && remainTime < 60) {
			get_code_bt.setText(remainTime + "S后重新获取");
			get_code_bt.setBackgroundResource(R.drawable.button_gray_3_corner_bg);
			get_code_bt.setTextSize(14);
			startTimer();// start timer
		} else {
			remainTime = 60;
			get_code_bt.setEnabled(true);
			get_code_bt.setText("获取验证码");
			get_code_bt.setBackgroundResource(R.drawable.blue_button_selector);
			get_code_bt.setTextSize(18);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// timer stays null until a countdown has been started.
		if (timer != null) {
			timer.cancel();
		}
		// 保存剩余时间
		SharedPreferences.Editor editor = sp.edit();
		// END_TIME is written on every pause, even with no countdown running, which is why
		// onResume can see a nonzero end with a zero start.
		editor.putLong(END_TIME, System.currentTimeMillis());
		editor.putString(
				"rcode", rCode);
		editor.commit();
	}

	@Override
	public void requestSuccess(JSONObject result,String tag) {
		if(tag.equalsIgnoreCase(GET_CODE_TAG)){
			try {
				SharedPreferences.Editor editor = sp.edit();
				// The start time is stored and the timer started before "rcode" is read, so the
				// countdown runs even when the JSON read throws.
				editor.putLong(START_TIME, System.currentTimeMillis());
				editor.commit();
				startTimer();// start timer
				rCode = result.getJSONObject("data").getString("rcode") + "";
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(tag.equalsIgnoreCase(VALIDATE)){
			// rCode comes from the code reply, or from preferences restored in onResume.
			Intent intent = new Intent(ForgetPasswordGetcodeActivity.this, ForgetPasswordActivity.class);
			intent.putExtra("phone", phoneNumEt.getText().toString());
			intent.putExtra("code", verificationCodeEt.getText().toString());
			intent.putExtra("rcode", rCode);
			startActivity(intent);
		}
		
	}

	@Override
	public void requestException(int exceptionCode, JSONObject result, String tag) {

	}
	
	@Override
	public void finish() {
		super.finish();
		// Applies the close animations resolved in onCreate to every finish of this screen.
		this.overridePendingTransition(activityCloseEnterAnimation,
				activityCloseExitAnimation);
	}
}
