/*
 * Disables the tapped button and posts the expireContinue request for the shown order, whose id is
 * appended to the URL.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PlanDetalTActivity;

/** Asks to go on with the plan when it ends, for this order. */
public class ExpireContinueClickListener implements View.OnClickListener {
	private final PlanDetalTActivity activity;

	public ExpireContinueClickListener(PlanDetalTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Disabled first so repeated taps don't queue the request twice; nothing here turns it
		// back on.
		v.setEnabled(false);
		HttpRequest.setContinue(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "show/order/expireContinue/"
				+ activity.orderDetailPlan.getBuyOrdFrmID(), "expireContinue");
	}
}
