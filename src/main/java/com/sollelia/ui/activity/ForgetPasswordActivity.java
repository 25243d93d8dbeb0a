/*
 * Sets a new password for the phone number passed in, along with the code and rcode extras. The
 * password fields' watchers and the confirm button listener all receive this activity. A
 * successful RESET_PASSWORD response starts LoginActivity, and a failed VALIDATE_CODE response
 * closes the screen.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.NetworkCallbacks;
import unnamed.ForgetBackListener;
import unnamed.PasswordTextWatcher;
import unnamed.ConfirmPasswordTextWatcher;
import unnamed.ForgetPasswordConfirmClickListener;

public class ForgetPasswordActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

	public EditTextWithDeleteButtonNoBG passWordEt;
	public EditTextWithDeleteButtonNoBG confirm_password_et;
	public Button confirmBt;

	private String VALIDATE_CODE = "validate_code";
	public String RESET_PASSWORD = "reset_password";
	public String phone;
	public String code;
	public String rCode;

	public boolean et1;
	public boolean et2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password);
		et1 = false;
		et2 = false;
		setTitle("忘记密码");
		setLeftButton(R.drawable.selector_title_back, "", new ForgetBackListener(this));
		// getExtras returns null when the intent carries no extras, so this line needs at least
		// one; the two getStringExtra calls below return null for a missing key.
		phone = this.getIntent().getExtras().getString("phone");
		code = this.getIntent().getStringExtra("code");
		rCode = this.getIntent().getStringExtra("rcode");
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		passWordEt = (EditTextWithDeleteButtonNoBG) findViewById(R.id.password_et);
		passWordEt.addTextChangedListener(new PasswordTextWatcher(this));
		confirm_password_et = (EditTextWithDeleteButtonNoBG) findViewById(R.id.confirm_password_et);
		confirm_password_et.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
		confirmBt = (Button) findViewById(R.id.confirm_bt);
		confirmBt.setOnClickListener(new ForgetPasswordConfirmClickListener(this));
	}

	@Override
	public void requestSuccess(JSONObject json, String requestTag) {
		// Tags are compared exactly, including case; a VALIDATE_CODE success needs no action here.
		if (requestTag.equals(VALIDATE_CODE)) {
		} else if (requestTag.equals(RESET_PASSWORD)) {
			Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
			// CLEAR_TOP removes the screens above an existing LoginActivity in the task, including
			// this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	public void requestException(int result, JSONObject json, String requestTag) {
		if (requestTag.equals(VALIDATE_CODE)) {
			finish();
		}
	}

}
