/*
 * On a tap, submits the quit order for the plan loaded into the screen. It sends the plan's
 * expected amount, plan name and buy-order id to the quit-order endpoint under the tag quitPlan.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.QuitPlanActiviyt;

/** Leaves the plan: the expected amount is paid back to the balance. */
public class ConfirmQuitListener implements View.OnClickListener {
	private final QuitPlanActiviyt activity;

	public ConfirmQuitListener(QuitPlanActiviyt activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent until the screen holds its plan details, so a tap before then is
		// ignored.
		if (activity.quitPlan == null) {
			return;
		}
		HttpRequest.quitPlan(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "show/quit/order/submit",
				activity.quitPlan.getExpectedAmt(), activity.quitPlan.getPlanName(), activity.quitPlan.getBuyOrdFrmID(),
				"quitPlan");
	}
}
