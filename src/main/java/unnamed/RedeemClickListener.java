/*
 * Opens the redeem screen for the fund code fixed at construction, passing the holding's maximum
 * and minimum redeem limits and its minimum shares as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.bean.BoughtFundDetail;
import com.sollelia.ui.activity.FundDetailTActivity;
import com.sollelia.ui.activity.FundRedeemActivity;

/** "Redeem" on a fund holding. */
public class RedeemClickListener implements View.OnClickListener {
	private final FundDetailTActivity activity;
	private final String fundCode;

	public RedeemClickListener(FundDetailTActivity activity, String fundCode) {
		this.activity = activity;
		this.fundCode = fundCode;
	}

	@Override
	public void onClick(View v) {
		// The holding is read from the activity at click time, not when the listener is built, so
		// a detail loaded later is still the one used.
		BoughtFundDetail holding = activity.boughtFundDetail;
		activity.startActivity(new Intent(activity, FundRedeemActivity.class).putExtra("fund_code", fundCode)
				.putExtra("redeemLimitMax", holding.getRedeemLimitMax()).putExtra("redeemLimitMin", holding.getRedeemLimitMin())
				.putExtra("minShares", holding.getMinShares()));
	}
}
