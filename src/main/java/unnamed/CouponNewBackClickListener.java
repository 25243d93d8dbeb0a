/*
 * Finishes the coupons screen on a tap; a page request that is still running is not cancelled
 * here.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.CouponNewActivity;

/** The title bar's back button: closes the screen. */
public class CouponNewBackClickListener implements View.OnClickListener {
	private final CouponNewActivity activity;

	public CouponNewBackClickListener(CouponNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
