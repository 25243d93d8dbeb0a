/*
 * Receiver bound to a CouponPlanListActivity; its onReceive ignores the intent's action and extras
 * and always finishes that activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.CouponPlanListActivity;

/** Closes the coupon's plan list when the app or the payment is closed. */
public class CloseBroadcastReceiver extends BroadcastReceiver {
	private final CouponPlanListActivity activity;

	public CloseBroadcastReceiver(CouponPlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
