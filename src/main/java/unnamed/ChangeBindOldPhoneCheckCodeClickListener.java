/*
 * Requires a code in the field, then sends the current user's mobile, the trimmed code and the
 * activity's rcode to checkModifyMobileCode; the answer returns to the activity tagged CHECK_CODE.
 */
package unnamed;

import android.view.View;

import com.sollelia.net.NetService;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.ChangeBindOldPhoneActivity;

/** Changing the phone: checks the code sent to the phone bound now. */
public class ChangeBindOldPhoneCheckCodeClickListener implements View.OnClickListener {
	private final ChangeBindOldPhoneActivity activity;

	public ChangeBindOldPhoneCheckCodeClickListener(ChangeBindOldPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When EditTextUtil reports the field empty, a toast is shown and no request is made.
		if (EditTextUtil.isEmpty(activity.code)) {
			ToastUtil.show(activity, "请输入验证码！");
			return;
		}
		NetService.checkModifyMobileCode(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "checkModifyMobileCode", SolleLiaApplication.currentUser.getMobile(),
				activity.code.getText().toString().trim(), activity.rcode, activity.CHECK_CODE);
	}
}
