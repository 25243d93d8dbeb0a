/*
 * Requests a new pay-password recovery code when the get-code button is pressed.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.GetPayPasswordGetcodeActivity;

/** Pay-password recovery: sends a code to the account's phone. */
public class PayPasswordGetCodeClickListener implements View.OnClickListener {
	private final GetPayPasswordGetcodeActivity activity;

	public PayPasswordGetCodeClickListener(GetPayPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No phone number is passed, because the code goes to the account's own phone. The server
		// reply is handled by the activity.
		HttpRequest.sendPayPasswordCode(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "payPwd/code/send", "0");
	}
}
