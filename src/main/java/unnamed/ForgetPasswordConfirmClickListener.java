/*
 * Checks the new password typed on the reset screen and, if it passes, submits it with the phone,
 * rCode and code the activity already holds.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ForgetPasswordActivity;

/** Sets the new login password (6-12 letters or digits, typed twice) with the checked code. */
public class ForgetPasswordConfirmClickListener implements View.OnClickListener {
	private final ForgetPasswordActivity activity;

	public ForgetPasswordConfirmClickListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passWordEt.getText().toString();
		String again = activity.confirm_password_et.getText().toString();
		// Length is measured untrimmed, so spaces count: 5 characters fail here, 6 to 12 pass this
		// step.
		if (password.length() < 6 || password.length() > 12) {
			ToastUtil.show(activity, "密码为6-12位！");
			return;
		}
		// The checks run in order and only the first failure's toast is shown before returning.
		if (EditTextUtil.isSpecialChar(password)) {
			ToastUtil.show(activity, "密码不能含有特殊字符");
			return;
		}
		if (!password.equals(again)) {
			ToastUtil.show(activity, "两次输入的密码不一致");
			return;
		}
		HttpRequest.resetPassword(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "pwd/reset/submit",
				activity.phone, activity.rCode, activity.code, password, again, activity.RESET_PASSWORD);
	}
}
