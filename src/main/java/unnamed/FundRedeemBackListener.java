/*
 * Finishes the fund redeem activity on a tap of any view it is set on; one listener serves one
 * activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.FundRedeemActivity;

/** The title bar's back button: closes the screen. */
public class FundRedeemBackListener implements View.OnClickListener {
	private final FundRedeemActivity activity;

	public FundRedeemBackListener(FundRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
