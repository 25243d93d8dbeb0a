/*
 * Validates the trimmed e-mail address, then asks the server to send a code to it; an invalid
 * address only shows a toast.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.EmailBindActivity;

/** Sends a verification code to the e-mail address typed. */
public class EmailBindGetCodeClickListener implements View.OnClickListener {
	private final EmailBindActivity activity;

	public EmailBindGetCodeClickListener(EmailBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String email = activity.email.getText().toString().trim();
		if (!StringUtils.isEmail(email)) {
			ToastUtil.show(activity, "请输入正确的邮箱地址");
			return;
		}
		// When isChangeEmail is set, the typed address is passed as modifyEmail too; otherwise
		// modifyEmail is null.
		HttpRequest.sendEmailBindCode(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "sendEamilBindCode",
				email, activity.isChangeEmail ? email : null, null, "0", "sendEamilBindCode");
	}
}
