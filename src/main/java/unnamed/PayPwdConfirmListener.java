/*
 * Sets the first pay password. Both fields must hold the same six digits before the
 * "payPwd/addPayPwd" request is sent.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.SetPayPasswordActivity;

/** Sets the first pay password: six digits typed twice. */
public class PayPwdConfirmListener implements View.OnClickListener {
	private final SetPayPasswordActivity activity;

	public PayPwdConfirmListener(SetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.pay_password.getText().toString();
		String again = activity.again_pay_password.getText().toString();
		// matches covers the whole input, so a seven-digit entry fails even if its first six are
		// digits.
		if (!password.matches("\\d{6}")) {
			ToastUtil.show(activity, "支付密码为6位数字");
			return;
		}
		// Mismatched entries are rejected locally and no request is made.
		if (!password.equals(again)) {
			ToastUtil.show(activity, "两次输入的密码不一致");
			return;
		}
		// The sixth argument is null here, and "addPayPwd" is the tag the activity's reply handler
		// receives.
		HttpRequest.addPayPassword(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "payPwd/addPayPwd",
				password, again, null, "addPayPwd");
	}
}
