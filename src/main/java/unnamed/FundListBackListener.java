/*
 * Finishes the fund list activity on a tap of any view it is set on; one listener serves one
 * activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.FundListActivity;

/** The title bar's back button: closes the screen. */
public class FundListBackListener implements View.OnClickListener {
	private final FundListActivity activity;

	public FundListBackListener(FundListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
