/*
 * Finishes the coupon detail screen on a tap, returning to the screen that opened it; nothing else
 * happens.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ConponDetailActivity;

/** The title bar's back button: closes the screen. */
public class ConponBackListener implements View.OnClickListener {
	private final ConponDetailActivity activity;

	public ConponBackListener(ConponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
