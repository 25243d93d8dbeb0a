/*
 * Finishes the repayment details screen on any click; the clicked view is not read, so any back
 * control can use it.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RepaymentDetailsActivity;

/** The title bar's back button: closes the screen. */
public class RepaymentBackListener implements View.OnClickListener {
	private final RepaymentDetailsActivity activity;

	public RepaymentBackListener(RepaymentDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
