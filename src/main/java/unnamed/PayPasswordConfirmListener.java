/*
 * Handles confirm in pay-password reset. The new password must be six digits and typed the same
 * twice, and only then does it go to "payPwd/reset" with the request code and checked code that
 * the activity holds.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.GetPayPasswordActivity;

/** Sets the new pay password (six digits, typed twice) with the checked code. */
public class PayPasswordConfirmListener implements View.OnClickListener {
	private final GetPayPasswordActivity activity;

	public PayPasswordConfirmListener(GetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passWordEt.getText().toString();
		String again = activity.confirm_password_et.getText().toString();
		// The format is checked before the match, so "12a456" typed twice gets the six-digit
		// message.
		if (!password.matches("\\d{6}")) {
			ToastUtil.show(activity, "支付密码为6位数字");
			return;
		}
		// For example, "123456" against "123465" is rejected here.
		if (!password.equals(again)) {
			ToastUtil.show(activity, "两次输入的密码不一致");
			return;
		}
		// The confirmation copy is also sent to the server, along with rCode and code, which the
		// earlier code check must have filled.
		HttpRequest.resetPayPassword(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "payPwd/reset",
				activity.rCode, activity.code, password, again, "reset");
	}
}
