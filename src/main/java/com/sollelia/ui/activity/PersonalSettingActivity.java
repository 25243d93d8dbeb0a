/*
 * Wires each settings row and the back button to one click handler, which opens the screen that
 * matches the row's id. Logging out is the only case that sends a request. requestSuccess then
 * clears the local session and returns to the main screen.
 */
package com.sollelia.ui.activity;

import org.json.JSONObject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.sollelia.R;
import com.sollelia.ui.BaseActivity;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.ReceiverRegistrar;
import unnamed.StringUtils;

/**
 * The account's settings: login and pay passwords, the gesture lock, the phone, the e-mail, the real-name
 * check, and signing out.
 */
public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener,
		NetworkCallbacks.RequestCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting);
		setTitle("个人设置");
		// The back button uses this same listener. Its id is not among the rows, so onClick
		// reaches the default branch and finishes the activity.
		setLeftButton(R.drawable.selector_title_back, "", this);
		int[] rows = { R.id.rl_login_password, R.id.rl_pay_password, R.id.rl_forget_pay_password, R.id.rl_gesture,
				R.id.rl_phone, R.id.rl_email, R.id.rl_real_name, R.id.bt_logout };
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.rl_login_password:
			intent = new Intent(this, ChangeLoginPasswordActivity.class);
			break;
		case R.id.rl_pay_password:
			// A pay-password flag of exactly "true" opens the change screen. Any other value, null
			// included, opens the set-up screen.
			intent = new Intent(this, "true".equals(SolleLiaApplication.currentUser.getPayPwdFlag())
					? ChangePayPasswordActivity.class : SetPayPasswordActivity.class);
			break;
		case R.id.rl_forget_pay_password:
			intent = new Intent(this, GetPayPasswordGetcodeActivity.class);
			break;
		case R.id.rl_gesture:
			intent = new Intent(this, SetPatternPasswordActivity.class).putExtra("isFromSetting", true);
			break;
		case R.id.rl_phone:
			intent = new Intent(this, ChangeBindOldPhoneActivity.class);
			break;
		case R.id.rl_email:
			String email = SolleLiaApplication.currentUser.getEmail();
			// With no e-mail bound, the bind screen opens; otherwise the current address is passed
			// along as the "email" extra.
			intent = StringUtils.isEmpty(email) ? new Intent(this, EmailBindActivity.class)
					: new Intent(this, CurrentEmailActivity.class).putExtra("email", email);
			break;
		case R.id.rl_real_name:
			intent = new Intent(this, RealNameAouthActivity.class);
			break;
		case R.id.bt_logout:
			// Returns before startActivity because intent is still null here; the outcome arrives
			// in requestSuccess.
			HttpRequest.request(getApplicationContext(), this, ApiConfig.baseUrl + "logout", "loginOut");
			return;
		default:
			finish();
			return;
		}
		startActivity(intent);
	}

	/**
	 * The logout request is the only one this screen sends, so any success is treated as a logout
	 * without checking the tag. commit stores the auto-login flag synchronously, so it is saved
	 * before the activity finishes.
	 */
	@Override
	public void requestSuccess(JSONObject json, String tag) {
		SolleLiaApplication.isPatternLoaded = false;
		SolleLiaApplication.token = "";
		getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("shouldAutoLogin", false).commit();
		ReceiverRegistrar.notifyLoginChanged(getApplicationContext());
		startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}

	@Override
	public void requestException(int code, JSONObject json, String tag) {
	}
}
