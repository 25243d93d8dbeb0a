/*
 * One listener for two screens: the constructor used fills one field, and onClick picks the path
 * by which is non-null. On the registration screen it resends the code to the number already
 * known; on the new-phone screen it first validates the typed number, and an invalid one only
 * shows a toast.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangeBandNewPhoneActivity;
import com.sollelia.ui.activity.GetPhoneCodeActivity;

/** Asks for a code by SMS: again for registration, or for the new phone number when the phone is changed. */
public class GetCodeClickListener implements View.OnClickListener {
	private GetPhoneCodeActivity getPhoneCodeActivity;
	private ChangeBandNewPhoneActivity changeBandNewPhoneActivity;

	public GetCodeClickListener(GetPhoneCodeActivity activity) {
		this.getPhoneCodeActivity = activity;
	}

	public GetCodeClickListener(ChangeBandNewPhoneActivity activity) {
		this.changeBandNewPhoneActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (getPhoneCodeActivity != null) {
			// Both paths reset remainTime to 60 before queuing the request.
			getPhoneCodeActivity.remainTime = 60;
			HttpRequest.sendMobileCode(getPhoneCodeActivity.getApplicationContext(), getPhoneCodeActivity,
					ApiConfig.baseUrl + "regist/sendMCode/" + getPhoneCodeActivity.phoneNumber, "0");
			// Returning here keeps the phone-change path from running with a null activity.
			return;
		}
		ChangeBandNewPhoneActivity activity = changeBandNewPhoneActivity;
		String phone = activity.phone_num.getText().toString().trim();
		if (!StringUtils.isValidPhone(phone)) {
			ToastUtil.show(activity, "请输入正确的手机号码！");
			return;
		}
		activity.remainTime = 60;
		HttpRequest.sendForgetPasswordCode(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "sendBindCode",
				"2", phone, activity.GET_CODE);
	}
}
