/*
 * Finishes the plan list on any click of the view it is set on; the view itself is not read.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PlanListActivity;

/** The title bar's back button: closes the screen. */
public class PlanListBackListener implements View.OnClickListener {
	private final PlanListActivity activity;

	public PlanListBackListener(PlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
