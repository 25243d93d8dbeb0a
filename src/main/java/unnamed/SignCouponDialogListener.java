/*
 * Handles the sign-in reward prompt: every button dismisses it, and only the positive one starts
 * the coupon screen on top of the sign-in screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollelia.ui.activity.CouponActivity;
import com.sollelia.ui.activity.SignActivity;

/** The red bag won by signing in: "see it now" opens the coupons. */
public class SignCouponDialogListener implements DialogInterface.OnClickListener {
	private final SignActivity activity;

	public SignCouponDialogListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startActivity(new Intent(activity, CouponActivity.class));
		}
	}
}
