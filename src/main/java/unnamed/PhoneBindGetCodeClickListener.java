/*
 * Handles the get-code button of the phone binding dialog. It checks the number, marks a code as
 * sent, starts the 60-second wait and requests a code from "sendBindCode".
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PhoneBindDialog;

/** Binding a phone: sends a code to the number typed. */
public class PhoneBindGetCodeClickListener implements View.OnClickListener {
	private final PhoneBindDialog dialog;

	public PhoneBindGetCodeClickListener(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String phone = PhoneBindDialog.getPhoneNumEditText(dialog).getText().toString().trim();
		// An invalid number shows a toast and changes no state, so the bind button's code-sent
		// check still blocks binding.
		if (!StringUtils.isValidPhone(phone)) {
			ToastUtil.show(dialog, "请输入正确的手机号码！");
			return;
		}
		// The flag and the 60 seconds are set before the request goes out, so they hold even if
		// the request fails.
		PhoneBindDialog.setCodeSent(dialog, true);
		PhoneBindDialog.setSecondsLeft(dialog, 60);
		// This reuses the forgot-password sender with the "sendBindCode" endpoint and the typed
		// number.
		HttpRequest.sendForgetPasswordCode(dialog.getApplicationContext(), dialog, ApiConfig.baseUrl + "sendBindCode", "2",
				phone, "0");
	}
}
