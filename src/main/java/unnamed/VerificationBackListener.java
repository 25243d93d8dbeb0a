/*
 * Finishes PlayMoneyVerificationActivity when its title-bar back button is tapped, and sets no
 * result of its own.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PlayMoneyVerificationActivity;

/** The title bar's back button: closes the screen. */
public class VerificationBackListener implements View.OnClickListener {
	private final PlayMoneyVerificationActivity activity;

	public VerificationBackListener(PlayMoneyVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
