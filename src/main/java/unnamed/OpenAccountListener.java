/*
 * Handles the dialog that offers to open a fund account. Every button closes the dialog, and only
 * the positive one goes on to the confirmation screen with the fund's details.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollelia.ui.activity.ConfirmationInformationActivity;
import com.sollelia.ui.activity.FundDetailActivity;

/** "Open a fund account now": the account's details are confirmed first. */
public class OpenAccountListener implements DialogInterface.OnClickListener {
	private final FundDetailActivity activity;

	public OpenAccountListener(FundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed whichever button was pressed.
		dialog.dismiss();
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}
		Intent intent = new Intent(activity, ConfirmationInformationActivity.class);
		// The whole fund detail is passed under "fund_info". The ID card, email and mobile are
		// also copied under their own keys so the next screen can read them directly.
		intent.putExtra("fund_info", activity.fundDetail);
		intent.putExtra("idCard", activity.fundDetail.getIdCard());
		intent.putExtra("email", activity.fundDetail.getEmaill());
		intent.putExtra("mobile", activity.fundDetail.getMobile());
		activity.startActivity(intent);
	}
}
