/*
 * Finishes the card chooser on any click without calling setResult, so the caller receives a
 * cancelled result and no selectedCard.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChooseRedemptionBankCard;

/** The title bar's back button: closes the screen. */
public class RedeemBankBackListener implements View.OnClickListener {
	private final ChooseRedemptionBankCard activity;

	public RedeemBankBackListener(ChooseRedemptionBankCard activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
