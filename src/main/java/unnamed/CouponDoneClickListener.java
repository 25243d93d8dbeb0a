/*
 * The tap only finishes the picking screen; this listener sets no result and sends nothing.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PickCoupons;

/** "Done": the coupons ticked go back to the order. */
public class CouponDoneClickListener implements View.OnClickListener {
	private final PickCoupons activity;

	public CouponDoneClickListener(PickCoupons activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
