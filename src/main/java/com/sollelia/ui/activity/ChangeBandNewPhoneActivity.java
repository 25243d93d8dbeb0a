/*
 * Runs the second step of changing the bound phone: the user enters a new number and a
 * verification code, asks for the code, then submits the rebinding. A 60-second resend countdown
 * survives leaving the screen, because the request time and pause time are stored in the
 * "new_phone_bind" preferences and recomputed in onResume. Click listeners and the countdown task
 * receive this activity. Replies arrive in requestSuccess and requestException, which tell
 * requests apart by the GET_CODE and BIND_NEW_PHONE tags. A successful rebind updates the current
 * user's mobile and closes both this screen and the first-step screen.
 */
package com.sollelia.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackClickListener;
import unnamed.BindClickListener;
import unnamed.CountdownTask;
import unnamed.GetCodeClickListener;
import unnamed.NetworkCallbacks;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;

/**
 * 手机号改变绑定的第二步：验证新手机号并更换
 */
public class ChangeBandNewPhoneActivity extends BaseActivity implements
		TextWatcher, NetworkCallbacks.RequestCallback {
	public EditTextWithDeleteButtonNoBG phone_num, code;// 新手机号 验证码
	public Button get_code;
	private Button bind_bt;
	/**
	 * Created anew by each startTimer call, and cancelled in onPause or after a failed code
	 * request.
	 */
	public Timer timer;
	private final String END_TIME = "end_time";
	private final String START_TIME = "start_time";
	/**
	 * Seconds left before another code can be requested; 60 means no countdown is running.
	 */
	public int remainTime = 60;
	/**
	 * Request tags, compared in requestSuccess and requestException to tell which request replied.
	 */
	public String GET_CODE = "0";
	private final String RCODE = "rcode";
	public String BIND_NEW_PHONE = "1";
	/**
	 * Code value returned by the server, restored from preferences in onResume so it outlives the
	 * activity.
	 */
	public String rcode;
	private SharedPreferences sp;
	private boolean isSuccess = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("\u624b\u673a\u4fee\u6539");
		setLeftButton(R.drawable.selector_title_back, "", new BackClickListener(
				this));
		setContentView(R.layout.change_phone_bind_new_activity);
		phone_num = (EditTextWithDeleteButtonNoBG) findViewById(R.id.phone_num);
		code = (EditTextWithDeleteButtonNoBG) findViewById(R.id.code);
		get_code = (Button) findViewById(R.id.get_code);
		bind_bt = (Button) findViewById(R.id.bind_bt);
		phone_num.addTextChangedListener(this);
		code.addTextChangedListener(this);
		// A separate file from the first step's "old_phone_bind", so the two screens' countdowns
		// keep separate timestamps.
		sp = getSharedPreferences("new_phone_bind", MODE_PRIVATE);
		bind_bt.setOnClickListener(new BindClickListener(this));
		get_code.setOnClickListener(new GetCodeClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		rcode = sp.getString(RCODE, "");
		long start = sp.getLong(START_TIME, 0);
		long end = sp.getLong(END_TIME, 0);
		// Both values are zero only if no code request and no pause has ever been stored.
		if (start == 0 && end == 0) {
			remainTime = 60;
		} else {
			// 在应用中倒计时剩余的毫秒数 = 下次可点击的毫秒数-点击后过了多久。
			remainTime = (int) ((60 * 1000
					- (System.currentTimeMillis() - end) - (end - start)) / 1000);
		}
		// The formula reduces to 60 s minus the time since the code was requested. Example: start
		// 1000, end 21000, now 31000 gives (60000 - 10000 - 20000) / 1000 = 30, so the countdown
		// resumes at 30. With only END_TIME stored and start still 0, the result is far below
		// zero, and any value outside 1..59 resets to an idle, enabled button.
		if (remainTime > 0 && remainTime < 60) {
			get_code.setText(remainTime+"S\u540e\u91cd\u65b0\u83b7\u53d6");
			startTimer();
		} else {
			remainTime = 60;
			get_code.setEnabled(true);
			get_code.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
		}
	}

	/**
	 * 开始计时器。60s内不可重复点击。
	 */
	private void startTimer() {
		// The task runs at once and then every 1000 ms on the Timer's own background thread.
		timer = new Timer();
		timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Runs for edits in either field; binding needs both the number and the code to be
		// non-empty.
		if (EditTextUtil.isEmpty(code) || EditTextUtil.isEmpty(phone_num)) {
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
				// If data or rcode is missing, the exception is only logged and the previous rcode
				// is saved below.
				rcode = response.getJSONObject("data").getString("rcode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(RCODE, rcode);
			// START_TIME anchors the countdown that onResume recomputes after a pause.
			edit.putLong(START_TIME, System.currentTimeMillis());
			edit.commit();
			startTimer();
		}
		if (tag.equals(BIND_NEW_PHONE)) {
			ToastUtil.show(this, "\u4fee\u6539\u624b\u673a\u6210\u529f\uff01");
			// The cached user's mobile changes only after the server has accepted the new number.
			SolleLiaApplication.currentUser.setMobile(phone_num.getText()
					.toString());
			// The first step is reached through its static reference; finishing both takes the
			// user past the whole flow.
			if (ChangeBindOldPhoneActivity.changeBindOldPhoneActivity != null) {
				ChangeBindOldPhoneActivity.changeBindOldPhoneActivity.finish();
			}
			finish();
			isSuccess = true ;
		}
	}

	@Override
	public void requestException(int httpStatus, JSONObject response, String tag) {
		// Only a failed code request stops the countdown; a failed BIND_NEW_PHONE request is
		// ignored.
		if (tag.equals(GET_CODE) && timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The timer is null if no countdown was started since this instance was created.
		if(timer!=null){
			timer.cancel();
		}
		SharedPreferences.Editor edit = sp.edit();
		// END_TIME is written on every pause, with or without a countdown, and feeds onResume's
		// formula.
		edit.putLong(END_TIME, System.currentTimeMillis());
		edit.commit();
	}
}
