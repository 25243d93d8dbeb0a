/*
 * Handles the bind button of the phone binding dialog. It first requires that a code was
 * requested, then sends the trimmed number, the trimmed code and the stored request code to
 * "authMobileDo". The reply goes to the dialog.
 */
package unnamed;

import android.view.View;

import com.sollelia.net.NetService;

import com.sollelia.ui.activity.PhoneBindDialog;

/** Binding a phone: binds the number with the code sent to it. */
public class PhoneBindClickListener implements View.OnClickListener {
	private final PhoneBindDialog dialog;

	public PhoneBindClickListener(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The code-sent flag is set only by the get-code button, so binding cannot start before a
		// code was asked for.
		if (!PhoneBindDialog.isCodeSent(dialog)) {
			ToastUtil.show(dialog, "请先获取验证码");
			return;
		}
		PhoneBindDialog.setBindingInProgress(dialog, true);
		// The phone number is read again here, so a number edited after the code was sent is the
		// one that gets submitted.
		NetService.authMobileDo(dialog.getApplicationContext(), dialog, ApiConfig.baseUrl + "authMobileDo",
				PhoneBindDialog.getPhoneNumEditText(dialog).getText().toString().trim(),
				PhoneBindDialog.getVerifyCodeEditText(dialog).getText().toString().trim(), PhoneBindDialog.getRCode(dialog),
				"1");
		PhoneBindDialog.setBindingInProgress(dialog, false);
	}
}
