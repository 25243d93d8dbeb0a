/*
 * Finishes the FundDetailTActivity it was built with on any tap, ignoring the clicked view; the
 * final field fixes that activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.FundDetailTActivity;

/** The title bar's back button: closes the screen. */
public class FundDetailTBackListener implements View.OnClickListener {
	private final FundDetailTActivity activity;

	public FundDetailTBackListener(FundDetailTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
