/*
 * Finishes the coupon plan list screen on a tap, returning to the screen beneath it; nothing is
 * saved or sent.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.CouponPlanListActivity;

/** The title bar's back button: closes the screen. */
public class CouponBackListener implements View.OnClickListener {
	private final CouponPlanListActivity activity;

	public CouponBackListener(CouponPlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
