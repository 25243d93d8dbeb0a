/*
 * Runs the first step of changing the bound phone: it shows the current number masked, sends a
 * code to it on request, and submits the entered code for checking. The resend countdown works as
 * in the second step, but keeps its timestamps in the separate "old_phone_bind" preferences and
 * also switches the button's text size. A successful check opens ChangeBandNewPhoneActivity, which
 * finishes this screen through the static changeBindOldPhoneActivity field once the new number is
 * bound. Requests are started by click listeners that receive this activity, and replies are
 * matched by the GET_CODE and CHECK_CODE tags.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChangeBindOldPhoneBackClickListener;
import unnamed.ChangeBindOldPhoneCheckCodeClickListener;
import unnamed.ChangeBindOldPhoneCountdownTask;
import unnamed.ChangeBindOldPhoneGetCodeClickListener;
import unnamed.NetworkCallbacks;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;

/**
 * 手机号改变绑定的第一步：验证原手机号
 */
public class ChangeBindOldPhoneActivity extends BaseActivity implements
		TextWatcher, NetworkCallbacks.RequestCallback {
	public EditTextWithDeleteButtonNoBG code;
	public Button get_code;
	private Button bind_bt;
	/**
	 * Created by startTimer; cancelled in onPause or when a code request fails.
	 */
	public Timer timer;
	private final String END_TIME = "end_time";
	private final String START_TIME = "start_time";
	/**
	 * Seconds until another code may be requested; 60 marks the idle state.
	 */
	public int remainTime = 60;
	public String GET_CODE = "0";
	private final String RCODE = "rcode";
	public String CHECK_CODE = "1";
	/**
	 * Server-returned code, persisted under RCODE and reloaded in onResume.
	 */
	public String rcode;
	private SharedPreferences sp;
	private TextView phone_num;
	/**
	 * Static handle set in onCreate, so the second-step screen can finish this one after a
	 * successful rebind.
	 */
	public static Activity changeBindOldPhoneActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("\u624b\u673a\u4fee\u6539");
		setLeftButton(R.drawable.selector_title_back, "",
				new ChangeBindOldPhoneBackClickListener(this));
		setContentView(R.layout.change_phone_bind_old_activity);
		changeBindOldPhoneActivity = this;
		phone_num = (TextView) findViewById(R.id.phone_num);
		// Masks the mobile as its first three characters, five asterisks and its last three; for
		// example, 12345678901 shows as 123*****901. The mobile must have at least three
		// characters, or substring throws.
		phone_num
				.setText(SolleLiaApplication.currentUser.getMobile().substring(
						0, 3)
						+ "*****"
						+ SolleLiaApplication.currentUser.getMobile()
								.substring(
										SolleLiaApplication.currentUser
												.getMobile().length() - 3,
										SolleLiaApplication.currentUser
												.getMobile().length()));
		code = (EditTextWithDeleteButtonNoBG) findViewById(R.id.code);
		get_code = (Button) findViewById(R.id.get_code);
		bind_bt = (Button) findViewById(R.id.bind_bt);
		phone_num.addTextChangedListener(this);
		code.addTextChangedListener(this);
		// A separate preferences file from the second step, so each screen keeps its own
		// countdown.
		sp = getSharedPreferences("old_phone_bind", MODE_PRIVATE);
		// The button submits the entered code, and only the code field governs whether it is
		// enabled.
		bind_bt.setOnClickListener(new ChangeBindOldPhoneCheckCodeClickListener(this));
		get_code.setOnClickListener(new ChangeBindOldPhoneGetCodeClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		rcode = sp.getString(RCODE, "");
		long start = sp.getLong(START_TIME, 0);
		long end = sp.getLong(END_TIME, 0);
		// Zero for both means no code was ever requested and the screen was never paused.
		if (start == 0 && end == 0) {
			remainTime = 60;
		} else {
			remainTime = (int) ((60 * 1000
					- (System.currentTimeMillis() - end) - (end - start)) / 1000);
		}
		// As in the second step, the remaining seconds are 60 minus the time since START_TIME; a
		// code requested 45 s ago leaves 15. Values in 1..59 resume the countdown at text size 14.
		// Any other value shows the idle label at size 18 and enables the button.
		if (remainTime > 0 && remainTime < 60) {
			get_code.setTextSize(14);
			get_code.setText(remainTime+"S\u540e\u91cd\u65b0\u83b7\u53d6");
			startTimer();
		} else {
			remainTime = 60;
			get_code.setTextSize(18);
			get_code.setEnabled(true);
			get_code.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
		}
	}

	/**
	 * 开始计时器。60s内不可重复点击。
	 */
	private void startTimer() {
		// Each call makes a fresh Timer whose task fires immediately and then every second off the
		// main thread.
		timer = new Timer();
		timer.scheduleAtFixedRate(new ChangeBindOldPhoneCountdownTask(this), 0, 1000);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Only the code is checked, because the old number is shown as fixed text here.
		if (EditTextUtil.isEmpty(code) ) {
			bind_bt.setEnabled(false);
		} else {
			bind_bt.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void requestSuccess(JSONObject response, String tag) {
		if (tag.equals(GET_CODE)) {
			ToastUtil.show(this, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff01");
			try {
				// On a JSONException the error is only logged, and the rcode restored in onResume
				// is stored again.
				rcode = response.getJSONObject("data").getString("rcode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(RCODE, rcode);
			// The send time is recorded so that a later onResume can rebuild the countdown.
			edit.putLong(START_TIME, System.currentTimeMillis());
			edit.commit();
			startTimer();
		}
		if (tag.equals(CHECK_CODE)) {
			// Request code 11 pairs with onActivityResult, which only passes the result to the
			// superclass.
			startActivityForResult(new Intent(this,
					ChangeBandNewPhoneActivity.class), 11);
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void requestException(int httpStatus, JSONObject response, String tag) {
		// Failures of CHECK_CODE leave the screen as it is; only the code countdown is stopped.
		if (tag.equals(GET_CODE) && timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(timer!=null){
			timer.cancel();
		}
		SharedPreferences.Editor edit = sp.edit();
		// Saved on every pause and read by onResume's countdown formula.
		edit.putLong(END_TIME, System.currentTimeMillis());
		edit.commit();
	}
}
