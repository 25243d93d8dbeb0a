/*
 * Validates the typed address and code, then posts them to sendEamilBindCode; the response comes
 * back to the activity under the "bindEmail" tag.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.EmailBindActivity;

/** Binds the e-mail address with the code sent to it. */
public class BindEmailClickListener implements View.OnClickListener {
	private final EmailBindActivity activity;

	public BindEmailClickListener(EmailBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String email = activity.email.getText().toString().trim();
		if (!StringUtils.isEmail(email)) {
			ToastUtil.show(activity, "请输入正确的邮箱地址");
			return;
		}
		if (EditTextUtil.isEmpty(activity.code)) {
			ToastUtil.show(activity, "请输入验证码！");
			return;
		}
		// In change mode the address fills the second argument too; for a first binding that
		// argument is null.
		HttpRequest.sendEmailBindCode(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "sendEamilBindCode",
				email, activity.isChangeEmail ? email : null, activity.code.getText().toString().trim(), "1", "bindEmail");
	}
}
