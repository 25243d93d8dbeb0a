/*
 * Checks the change-login-password form in a fixed order. Only when every check passes does it
 * post the current, new and repeated passwords to updatePassword, with that same tag.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangeLoginPasswordActivity;

/** Changes the login password: the new one (6-12 characters) typed twice, with the current one. */
public class ConfirmClickListener implements View.OnClickListener {
	private final ChangeLoginPasswordActivity activity;

	public ConfirmClickListener(ChangeLoginPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String current = activity.now_login_pwd.getText().toString();
		String password = activity.new_login_pwd.getText().toString();
		String again = activity.password_again_edit.getText().toString();
		// Length is checked first, so a five-character entry gets the length toast even if the
		// repeat also differs. Lengths 6 and 12 both pass.
		if (password.length() < 6 || password.length() > 12) {
			ToastUtil.show(activity, "密码为6-12位！");
			return;
		}
		if (!password.equals(again)) {
			ToastUtil.show(activity, "两次输入的新密码不一致");
			return;
		}
		// This compares against the current password only after the two new entries agree, and
		// none of the fields is trimmed.
		if (password.equals(current)) {
			ToastUtil.show(activity, "新密码不能与当前密码相同");
			return;
		}
		HttpRequest.updatePassword(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "updatePassword",
				current, password, again, "updatePassword");
	}
}
