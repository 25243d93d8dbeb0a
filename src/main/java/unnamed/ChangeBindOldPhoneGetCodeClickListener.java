/*
 * Sets the resend wait to 60 seconds, then requests a modify code through sendModifyCode, with the
 * answer returned to the activity tagged GET_CODE.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangeBindOldPhoneActivity;

/** Changing the phone: sends a code to the phone bound now. */
public class ChangeBindOldPhoneGetCodeClickListener implements View.OnClickListener {
	private final ChangeBindOldPhoneActivity activity;

	public ChangeBindOldPhoneGetCodeClickListener(ChangeBindOldPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.remainTime = 60;
		HttpRequest.sendPayPasswordCode(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "sendModifyCode",
				activity.GET_CODE);
	}
}
