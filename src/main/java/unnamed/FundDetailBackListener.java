/*
 * Finishes the fund detail activity on a tap of any view it is set on; one listener is bound to
 * one activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.FundDetailActivity;

/** The title bar's back button: closes the screen. */
public class FundDetailBackListener implements View.OnClickListener {
	private final FundDetailActivity activity;

	public FundDetailBackListener(FundDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
