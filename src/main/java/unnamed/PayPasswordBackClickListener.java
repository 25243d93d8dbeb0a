/*
 * Closes the pay-password code screen when its back button is pressed.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.GetPayPasswordGetcodeActivity;

/** The title bar's back button: closes the screen. */
public class PayPasswordBackClickListener implements View.OnClickListener {
	private final GetPayPasswordGetcodeActivity activity;

	public PayPasswordBackClickListener(GetPayPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only finishes the activity; nothing is cleared or saved first.
		activity.finish();
	}
}
