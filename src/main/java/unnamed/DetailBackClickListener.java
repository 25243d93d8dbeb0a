/*
 * Finishes the plan detail screen on a tap, returning to the previous screen; nothing is saved or
 * sent.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PlanDetalTActivity;

/** The title bar's back button: closes the screen. */
public class DetailBackClickListener implements View.OnClickListener {
	private final PlanDetalTActivity activity;

	public DetailBackClickListener(PlanDetalTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
