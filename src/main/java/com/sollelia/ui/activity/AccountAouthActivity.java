/*
 * Account authorization screen: the user requests an SMS code for the mobile number passed in the
 * intent, enters it, ticks the agreement and submits. Replies return through requestSuccess and
 * requestException, told apart by the action names "0" and "1". A 60-second resend countdown
 * survives leaving the screen: START_TIME is saved when a code is requested, END_TIME on every
 * pause, and onResume recomputes the remaining seconds and restarts a one-second Timer. The fields
 * are public and remainTime is static, so the helper objects built with this activity can reach
 * them.
 */
package com.sollelia.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.AouthBackClickListener;
import unnamed.ProtocolClickListener;
import unnamed.PhoneTextWatcher;
import unnamed.CodeTextWatcher;
import unnamed.CountdownTask;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;

public class AccountAouthActivity extends BaseActivity implements
		View.OnClickListener, NetworkCallbacks.RequestCallback {
	private EditText code;
	private TextView phone_num;
	public Button get_code_bt;
	public Timer timer;
	public Button confrom;
	public boolean isRightPhone = false;
	public boolean isRightCode = false;
	private CheckBox cb_agreements;
	private SharedPreferences sp;
	private TextView tv_seltadex_auth_protocal;
	private String mobile;
	/**
	 * Static, so the value is shared by every instance; onResume resets it to 60 whenever no
	 * countdown is running.
	 */
	public static int remainTime = 60;

	private final String ACCOUNT_AOUTH_CODE = "account_aouth_code";
	private final String END_TIME = "end_time";
	private final String START_TIME = "start_time";
	/**
	 * Action tags sent with each request and compared in the callbacks to pick the handler.
	 */
	private final String GET_AOUTH_CODE = "0";
	private final String PASSWORD_AOUTH = "1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("账户授权");
		setContentView(R.layout.account_aouth_activity);
		setLeftButton(R.drawable.selector_title_back, "",new AouthBackClickListener(this));
		cb_agreements = (CheckBox) findViewById(R.id.cb_agreements);
		phone_num = (TextView) findViewById(R.id.phone_num);
		tv_seltadex_auth_protocal = (TextView) findViewById(R.id.tv_seltadex_auth_protocal);
		code = (EditText) findViewById(R.id.code);
		get_code_bt = (Button) findViewById(R.id.get_code_bt);
		get_code_bt.setOnClickListener(this);
		confrom = (Button) findViewById(R.id.confrom);
		confrom.setOnClickListener(this);
		tv_seltadex_auth_protocal.setOnClickListener(new ProtocolClickListener(this));
		sp = getSharedPreferences(ACCOUNT_AOUTH_CODE, // 保存验证码计时的起止时间
				this.MODE_PRIVATE);
		phone_num.addTextChangedListener(new PhoneTextWatcher(this));
		code.addTextChangedListener(new CodeTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.confrom:
			// The code must be non-empty before the agreement is checked; only when both pass is
			// the request sent.
			if (EditTextUtil.isEmpty(code)) {
				ToastUtil.showToast(AccountAouthActivity.this, "请输入验证码！");
				return;
			}
			if (!cb_agreements.isChecked()) {
				ToastUtil.showToast(AccountAouthActivity.this, "请查看并勾选协议");
				return;
			}
			HttpRequest.authorizeUser(
					getApplicationContext(),
					this,
					ApiConfig.baseUrl + "fund123/account/userAuthorize"
							+ "?smsCode=" + code.getText().toString(),
					PASSWORD_AOUTH);
			break;
		case R.id.get_code_bt:
			SharedPreferences.Editor edit = sp.edit();
			// The start time is saved before the request, so the countdown runs from the tap, not
			// from the server's reply.
			edit.putLong(START_TIME, System.currentTimeMillis());
			edit.commit();
			HttpRequest.sendAuthCode(
					getApplicationContext(),
					this,
					ApiConfig.baseUrl + "fund123/account/sendAuthSms"
							+ "?mobile=" + phone_num.getText().toString(),
					GET_AOUTH_CODE);
			break;
		default:
			break;
		}
	}

	private void startTimer() {
		timer = new Timer();
		// Delay 0 and period 1000 ms: the first tick runs at once, then every second on the
		// Timer's own background thread.
		timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
	}

	@Override
	public void onResume() {
		super.onResume();
		mobile = getIntent().getStringExtra("mobile");
		phone_num.setText(mobile);
		long start = sp.getLong(START_TIME, 0);
		long end = sp.getLong(END_TIME, 0);
		if (start == 0 && end == 0) {
			remainTime = 60;
		} else {
			// end cancels out, leaving (60000 - (now - start)) / 1000. Example: start at 0 and now
			// at 25000 gives 35 seconds. With no START_TIME, start is 0 and the result is hugely
			// negative, so the reset branch runs.
			remainTime = (int) ((60000 - ((System.currentTimeMillis() - end) + (end - start))) / 1000);
		}

		// Only values from 1 to 59 resume the countdown; 60, zero or negative values re-enable the
		// button.
		if (remainTime > 0 && remainTime < 60) {
			get_code_bt.setText(remainTime + "S后重新获取");
			startTimer();
		} else {
			remainTime = 60;
			get_code_bt.setEnabled(true);
			get_code_bt.setText("获取验证码");
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// The timer is cancelled so it does not tick while paused; END_TIME is written on every
		// pause, whether a countdown ran or not.
		if (timer != null) {
			timer.cancel();
		}
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong(END_TIME, System.currentTimeMillis());
		edit.commit();

	}

	@Override
	public void requestSuccess(JSONObject result, String actionName) {

		if (actionName.equals(GET_AOUTH_CODE)) {// 获取验证码的回掉函数
			// The countdown starts only after the server confirms the code was sent.
			startTimer();
			ToastUtil.showToast(this, "验证码已发送！");
		}

		if (actionName.equals(PASSWORD_AOUTH)) {// 密码授权回调方法
			ToastUtil.showToast(this, "授权成功！");
			finish();
		}

	}

	@Override
	public void requestException(int code, JSONObject result, String actionName) {
		// Failures for action "0" show nothing; for action "1", the message at
		// data.responseEntity.message is shown.
		if (actionName.equals(PASSWORD_AOUTH)) {// 密码授权回调方法
			try {
				// A missing "data" or "responseEntity" key throws JSONException, which is printed,
				// and no toast appears; an empty message is also skipped.
				JSONObject responseEntity = result
						.getJSONObject("data")
						.getJSONObject("responseEntity");
				if (responseEntity != null) {
					if (responseEntity.has("message")) {
						String messageJsonKey = responseEntity
								.getString("message");
						if (!messageJsonKey
								.equals(null)) {
							if (!TextUtils.isEmpty(messageJsonKey)) {
								ToastUtil.showToast(this, messageJsonKey);
							}
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
