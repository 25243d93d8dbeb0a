/*
 * Handles the confirm tap of the pay password dialog. It reads both fields through the dialog's
 * static accessors and posts the two passwords to the add-pay-password endpoint, and the reply
 * comes back to the dialog under the tag addPayPwd.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PayPasswordDialog;

/** The pay password dialog: sets the pay password when both fields agree. */
public class ConfirmButtonListener implements View.OnClickListener {
	private final PayPasswordDialog dialog;

	public ConfirmButtonListener(PayPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String password = PayPasswordDialog.getPasswordField(dialog).getText().toString();
		String again = PayPasswordDialog.getConfirmPasswordField(dialog).getText().toString();
		// The comparison is exact, so a trailing space in one field is enough to block the
		// request.
		if (!password.equals(again)) {
			ToastUtil.show(dialog, "两次输入的密码不一致");
			return;
		}
		HttpRequest.addPayPassword(dialog.getApplicationContext(), dialog, ApiConfig.baseUrl + "payPwd/addPayPwd", password,
				again, null, "addPayPwd");
	}
}
