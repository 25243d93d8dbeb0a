/*
 * Handles the next-step button in pay-password recovery. It checks locally that a code was typed,
 * then sends the request code and the trimmed code to the "payPwd/code/validate" endpoint. The
 * server reply goes to the activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.GetPayPasswordGetcodeActivity;

/** Pay-password recovery: checks the code with the server before the new pay password is set. */
public class NextClickListener implements View.OnClickListener {
	private final GetPayPasswordGetcodeActivity activity;

	public NextClickListener(GetPayPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty field shows a toast and sends nothing.
		if (EditTextUtil.isEmpty(activity.verificationCodeEt)) {
			ToastUtil.show(activity, "请输入验证码！");
			return;
		}
		// activity.rCode must already be set, because it goes to the server with the typed code.
		HttpRequest.validatePayPasswordCode(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "payPwd/code/validate", activity.rCode,
				activity.verificationCodeEt.getText().toString().trim(), "1");
	}
}
