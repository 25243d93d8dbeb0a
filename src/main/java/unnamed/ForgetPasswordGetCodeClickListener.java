/*
 * Validates the trimmed phone number and, if valid, asks code/send/mobile to text a recovery code
 * with type "1"; an invalid number only gets a toast.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ForgetPasswordGetcodeActivity;

/** Password recovery: sends a code to the phone number entered. */
public class ForgetPasswordGetCodeClickListener implements View.OnClickListener {
	private final ForgetPasswordGetcodeActivity activity;

	public ForgetPasswordGetCodeClickListener(ForgetPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneNumEt.getText().toString().trim();
		if (!StringUtils.isValidPhone(phone)) {
			ToastUtil.show(activity, "请输入正确的手机号码！");
			return;
		}
		// Type "1" and tag "0" are passed as they stand; GetCodeClickListener uses type "2" for a
		// new bound phone.
		HttpRequest.sendForgetPasswordCode(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "code/send/mobile", "1", phone, "0");
	}
}
