/*
 * Handles the next-step button in password recovery. A typed code is sent to "pwd/reset/validate"
 * with the trimmed phone number and the stored request code, and the server reply goes to the
 * activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ForgetPasswordGetcodeActivity;

/** Password recovery: checks the code with the server before the new password is set. */
public class NextStepClickListener implements View.OnClickListener {
	private final ForgetPasswordGetcodeActivity activity;

	public NextStepClickListener(ForgetPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no code typed, only a toast is shown and no request is made.
		if (EditTextUtil.isEmpty(activity.verificationCodeEt)) {
			ToastUtil.show(activity, "请输入验证码！");
			return;
		}
		// Phone number and code are trimmed, so stray spaces at either end are not sent.
		HttpRequest.validateForgetPasswordCode(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "pwd/reset/validate", activity.phoneNumEt.getText().toString().trim(),
				activity.rCode, activity.verificationCodeEt.getText().toString().trim(), "1");
	}
}
