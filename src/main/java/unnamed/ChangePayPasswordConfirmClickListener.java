/*
 * Checks the new pay password locally, then posts the new, repeated and current passwords to
 * payPwd/modifyPayPwd; the result returns tagged "modifyPayPwd".
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangePayPasswordActivity;

/** Changes the pay password: the new six digits typed twice, with the current pay password. */
public class ChangePayPasswordConfirmClickListener implements View.OnClickListener {
	private final ChangePayPasswordActivity activity;

	public ChangePayPasswordConfirmClickListener(ChangePayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String current = activity.now_pay_pwd.getText().toString();
		String password = activity.new_pay_pwd.getText().toString();
		String again = activity.password_again_edit.getText().toString();
		// matches needs the whole string to be six digits: "123456" passes, "12345" and "123456 "
		// fail. The fields are not trimmed, so spaces count.
		if (!password.matches("\\d{6}")) {
			ToastUtil.show(activity, "支付密码为6位数字");
			return;
		}
		// Checked after the format, so a mismatch is reported only once the first entry is valid.
		if (!password.equals(again)) {
			ToastUtil.show(activity, "两次输入的密码不一致");
			return;
		}
		HttpRequest.modifyPayPassword(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "payPwd/modifyPayPwd", password, again, current, "modifyPayPwd");
	}
}
