/*
 * Lets the user change the login password with three fields: current password, new password and a
 * repeat. One TextWatcher serves all three fields. It strips a just-typed special character or
 * space, and it enables confirm only when all three fields hold text. The confirm listener
 * receives this activity and sends the request. On success the app clears its isPatternLoaded
 * flag, opens MainActivity and closes this screen.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.ChangeLoginPasswordBackClickListener;
import unnamed.ConfirmClickListener;
import unnamed.NetworkCallbacks;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;

/**
 * 修改登录密码界面
 */
public class ChangeLoginPasswordActivity extends BaseActivity implements
		TextWatcher, NetworkCallbacks.RequestCallback {
	
	public EditTextWithDeleteButtonNoBG now_login_pwd, new_login_pwd, password_again_edit;
	private Button confirm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("\u767b\u5f55\u5bc6\u7801");
		setLeftButton(R.drawable.selector_title_back, "", new ChangeLoginPasswordBackClickListener(this));
		setContentView(R.layout.change_login_pwd);
		now_login_pwd = (EditTextWithDeleteButtonNoBG) findViewById(R.id.now_login_pwd);
		new_login_pwd= (EditTextWithDeleteButtonNoBG) findViewById(R.id.new_login_pwd);
		password_again_edit= (EditTextWithDeleteButtonNoBG) findViewById(R.id.password_again_edit);
		confirm = (Button) findViewById(R.id.confirm);
		now_login_pwd.addTextChangedListener(this);
		new_login_pwd.addTextChangedListener(this);
		password_again_edit.addTextChangedListener(this);
		confirm.setOnClickListener(new ConfirmClickListener(this));
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The editable is whichever of the three fields was just edited.
		char[] temp = editable.toString().toCharArray();
		if (temp.length > 0) {
			// 去掉刚输入的不允许的字符或空格
			if (EditTextUtil.isSpecialChar(temp[temp.length - 1] + "")
					|| " ".equals(temp[temp.length - 1] + "")) {
				// Deleting from the Editable inside afterTextChanged makes the platform call this
				// watcher again for the shortened text, so every check reruns. Example: typing a
				// space after "abc" leaves "abc".
				editable.delete(editable.length() - 1, editable.length());
			}
		}
		// The enabled state is computed from all three fields, not only from the one just edited.
		if (EditTextUtil.isEmpty(now_login_pwd)
				|| EditTextUtil.isEmpty(new_login_pwd)||EditTextUtil.isEmpty(password_again_edit)) {
			confirm.setEnabled(false);
		} else {
			confirm.setEnabled(true);
		}
		// This runs after the trailing-character check. If a space remains anywhere, for example
		// one pasted mid-text, that space itself is deleted.
		if (editable.toString().contains(" ")) {
			int spaceIndex = editable.toString().indexOf(" ");
			editable.delete(spaceIndex, spaceIndex + 1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void requestSuccess(JSONObject response, String tag) {
		// The tag is not checked, so every successful reply is treated as a completed password
		// change.
		ToastUtil.show(ChangeLoginPasswordActivity.this, "\u767b\u5f55\u5bc6\u7801\u4fee\u6539\u6210\u529f\uff01");
		// The flag is cleared before MainActivity starts, so anything reading it there sees false.
		SolleLiaApplication.isPatternLoaded = false;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * Failures leave the screen and its fields unchanged.
	 */
	@Override
	public void requestException(int httpStatus, JSONObject response, String tag) {

	}
}
