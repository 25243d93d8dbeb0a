/*
 * Shared by two screens: on the payment result it just finishes; on registration it requires a
 * code, then submits phone, code, rcode, nickename and password to regist/submit.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.GetPhoneCodeActivity;
import com.sollelia.ui.activity.PaySuccessRemindActivity;

/** "Done": submits the registration with the code, or closes the payment result. */
public class CompleteClickListener implements View.OnClickListener {
	private GetPhoneCodeActivity getPhoneCodeActivity;
	private PaySuccessRemindActivity paySuccessRemindActivity;

	public CompleteClickListener(GetPhoneCodeActivity activity) {
		this.getPhoneCodeActivity = activity;
	}

	public CompleteClickListener(PaySuccessRemindActivity activity) {
		this.paySuccessRemindActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each constructor sets only one field, so a non-null paySuccessRemindActivity means the
		// payment result screen and nothing is submitted.
		if (paySuccessRemindActivity != null) {
			paySuccessRemindActivity.finish();
			return;
		}
		GetPhoneCodeActivity activity = getPhoneCodeActivity;
		if (EditTextUtil.isEmpty(activity.code)) {
			ToastUtil.show(activity, "请输入验证码！");
			return;
		}
		HttpRequest.register(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "regist/submit",
				activity.phoneNumber, activity.code.getText().toString().trim(), activity.rcode, activity.nickename,
				activity.password, "1");
	}
}
