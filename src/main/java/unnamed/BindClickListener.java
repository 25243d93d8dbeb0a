/*
 * Checks the new number and the code on the screen, then asks the server to move the account from
 * the current user's mobile to the new one, passing the code and the activity's rcode.
 */
package unnamed;

import android.view.View;

import com.sollelia.net.NetService;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.ChangeBandNewPhoneActivity;

/** Changing the phone: binds the new number with the code sent to it. */
public class BindClickListener implements View.OnClickListener {
	private final ChangeBandNewPhoneActivity activity;

	public BindClickListener(ChangeBandNewPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phone_num.getText().toString().trim();
		// The phone is checked first, so with both fields empty only the phone message shows and
		// nothing is sent.
		if (!StringUtils.isValidPhone(phone)) {
			ToastUtil.show(activity, "请输入正确的手机号码！");
			return;
		}
		if (EditTextUtil.isEmpty(activity.code)) {
			ToastUtil.show(activity, "请输入验证码！");
			return;
		}
		NetService.modifyMobileDo(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "modifyMobileDo",
				SolleLiaApplication.currentUser.getMobile(), activity.code.getText().toString().trim(), activity.rcode,
				phone, activity.BIND_NEW_PHONE);
	}
}
