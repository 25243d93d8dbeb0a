/*
 * Handles the minimum-holding warning the same way: any button dismisses, and the positive one
 * fills the amount with redeemLimit and lets the confirm button act on it.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollelia.ui.activity.FundRedeemActivity;

/** Redeeming would leave too little (what is left would fall under the least holding): confirming redeems everything. */
public class RedeemAllBelowMinSharesListener implements DialogInterface.OnClickListener {
	private final FundRedeemActivity activity;

	public RedeemAllBelowMinSharesListener(FundRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The amount is written before the click, so the confirm handler reads redeemLimit
			// rather than the figure the user typed.
			activity.et_input_redeem_amount.setText(String.valueOf(activity.redeemLimit));
			activity.bt_confirm.performClick();
		}
	}
}
