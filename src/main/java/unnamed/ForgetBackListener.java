/*
 * Finishes the password-reset activity on any tap; the clicked view is ignored, and each listener
 * holds the one activity it was built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ForgetPasswordActivity;

/** The title bar's back button: closes the screen. */
public class ForgetBackListener implements View.OnClickListener {
	private final ForgetPasswordActivity activity;

	public ForgetBackListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
