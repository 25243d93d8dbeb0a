/*
 * Collects a new payment password in two fields and enables the confirm button only when both
 * fields hold text. The activity is the text watcher for both fields, and the confirm click is
 * handled by a listener built with this activity, which can read the two public fields. Any
 * successful response shows a toast, sets the current user's pay-password flag to "true" and
 * closes the screen; failures are ignored.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.NetworkCallbacks;
import unnamed.SetPayPwdBackListener;
import unnamed.PayPwdConfirmListener;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;

public class SetPayPasswordActivity extends BaseActivity implements TextWatcher, NetworkCallbacks.RequestCallback {

	/**
	 * Public, so any holder of the activity can read both entries.
	 */
	public EditTextWithDeleteButtonNoBG pay_password, again_pay_password;
	private Button confirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("设置支付密码");
		setLeftButton(R.drawable.selector_title_back, "", new SetPayPwdBackListener(this));
		setContentView(R.layout.set_pay_pwd);
		pay_password = (EditTextWithDeleteButtonNoBG) findViewById(R.id.pay_password);
		again_pay_password = (EditTextWithDeleteButtonNoBG) findViewById(R.id.again_pay_password);
		confirm = (Button) findViewById(R.id.confirm);
		// Both fields share this watcher, so an edit in either field rechecks both.
		pay_password.addTextChangedListener(this);
		again_pay_password.addTextChangedListener(this);
		confirm.setOnClickListener(new PayPwdConfirmListener(this));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// If the first field is filled and the second is empty, the button stays disabled.
		if (!EditTextUtil.isEmpty(again_pay_password) && !EditTextUtil.isEmpty(pay_password)) {
			confirm.setEnabled(true);
		} else {
			confirm.setEnabled(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}



	@Override
	public void requestSuccess(JSONObject responseJSONObject, String identifier) {
		// No identifier is checked, so any successful response is treated as the password being
		// set.
		ToastUtil.show(this, "支付密码设置成功！");
		// 设置是否设置支付密码的标识位
		SolleLiaApplication.currentUser.setPayPwdFlag("true");
		finish();
	}

	/**
	 * Failures are ignored: the screen stays open and no message is shown.
	 */
	@Override
	public void requestException(int errorCode, JSONObject responseJSONObject, String identifier) {

	}
}
