/*
 * Disables the tapped button and posts the exitContinue request for the shown order, whose id ends
 * the URL.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PlanDetalTActivity;

/** Asks to keep the money in the plan when leaving it, for this order. */
public class ExitContinueClickListener implements View.OnClickListener {
	private final PlanDetalTActivity activity;

	public ExitContinueClickListener(PlanDetalTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Disabled first so repeated taps don't queue the request twice; nothing here enables it
		// again.
		v.setEnabled(false);
		HttpRequest.setContinue(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "show/order/exitContinue/"
				+ activity.orderDetailPlan.getBuyOrdFrmID(), "exitContinue");
	}
}
