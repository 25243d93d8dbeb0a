/*
 * Serves as the listener for both buttons, and the constructor used sets exactly one screen
 * reference. The positive button first sets that screen's positiveClick and then starts the next
 * screen. Every button ends by dismissing the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollelia.ui.activity.CouponActivity;
import com.sollelia.ui.activity.GetPhoneCodeActivity;
import com.sollelia.ui.activity.RealNameAouthActivity;
import com.sollelia.ui.activity.RealNameAuthDialog;

/**
 * The prompt after a step that earns a reward: after registering, "verify now" opens the real-name check;
 * after the real-name check, "see it now" opens the coupons. The other button just closes the prompt.
 */
public class DialogConfirmListener implements DialogInterface.OnClickListener {
	private GetPhoneCodeActivity getPhoneCodeActivity;
	private RealNameAouthActivity realNameAouthActivity;

	public DialogConfirmListener(GetPhoneCodeActivity activity) {
		this.getPhoneCodeActivity = activity;
	}

	public DialogConfirmListener(RealNameAouthActivity activity) {
		this.realNameAouthActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (getPhoneCodeActivity != null) {
				// The flag is set before startActivity and dismiss, so DialogDismissListener sees
				// it and does not also send the user to the home screen.
				getPhoneCodeActivity.positiveClick = true;
				// The real-name check opens as RealNameAuthDialog with shouldVerifyPaypassword set
				// to true.
				getPhoneCodeActivity.startActivity(new Intent(getPhoneCodeActivity, RealNameAuthDialog.class)
						.putExtra("shouldVerifyPaypassword", true));
			} else {
				realNameAouthActivity.positiveClick = true;
				realNameAouthActivity.startActivity(new Intent(realNameAouthActivity, CouponActivity.class));
			}
		}
		dialog.dismiss();
	}
}
