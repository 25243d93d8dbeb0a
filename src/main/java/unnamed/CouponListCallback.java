/*
 * Stores the tapped position in the screen's currentIndex and then sends message 0 to its
 * mHandler. The order matters: the handler reads the index that was set just before.
 */
package unnamed;

import com.sollelia.ui.activity.CouponNewActivity;

/** A coupon's share button: the coupons screen shares that coupon's page. */
public class CouponListCallback {
	private final CouponNewActivity activity;

	public CouponListCallback(CouponNewActivity activity) {
		this.activity = activity;
	}

	public void onShare(int position) {
		activity.currentIndex = position;
		activity.mHandler.sendEmptyMessage(0);
	}
}
