/*
 * Finishing the activity returns the user to the screen below it on the back stack; nothing is
 * saved or sent first.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ConfirmationInformationActivity;

/** The title bar's back button: closes the screen. */
public class ConfirmationBackListener implements View.OnClickListener {
	private final ConfirmationInformationActivity activity;

	public ConfirmationBackListener(ConfirmationInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
