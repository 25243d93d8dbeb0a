/*
 * Finishes ChooseWithdrawCard when its title-bar back button is tapped, and sets no result of its
 * own.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChooseWithdrawCard;

/** The title bar's back button: closes the screen. */
public class WithdrawCardBackListener implements View.OnClickListener {
	private final ChooseWithdrawCard activity;

	public WithdrawCardBackListener(ChooseWithdrawCard activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
