/*
 * Finishes the code-request step of password recovery on any tap; the clicked view is ignored and
 * the activity is fixed at construction.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ForgetPasswordGetcodeActivity;

/** The title bar's back button: closes the screen. */
public class ForgetPwdBackListener implements View.OnClickListener {
	private final ForgetPasswordGetcodeActivity activity;

	public ForgetPwdBackListener(ForgetPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
