/*
 * Finishes WithdrawActivity when its title-bar back button is tapped, and sets no result of its
 * own.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.WithdrawActivity;

/** The title bar's back button: closes the screen. */
public class WithdrawBackClickListener implements View.OnClickListener {
	private final WithdrawActivity activity;

	public WithdrawBackClickListener(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
