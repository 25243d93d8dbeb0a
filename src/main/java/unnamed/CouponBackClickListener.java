/*
 * Finishes the coupon-picking screen on a tap; the ticked coupons are left untouched and nothing
 * is sent.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PickCoupons;

/** The title bar's back button: closes the screen. */
public class CouponBackClickListener implements View.OnClickListener {
	private final PickCoupons activity;

	public CouponBackClickListener(PickCoupons activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
