/*
 * Serves two screens: each constructor sets one field and leaves the other null, and onClick
 * branches on which one is set.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PaySuccessRemindActivity;
import com.sollelia.ui.activity.PlanDetailActivity;

/** "Share" on a plan or on the payment result: opens the share sheet with the plan's or the server's page. */
public class ShareClickListener implements View.OnClickListener {
	private PaySuccessRemindActivity paySuccessRemindActivity;
	private PlanDetailActivity planDetailActivity;

	public ShareClickListener(PaySuccessRemindActivity activity) {
		this.paySuccessRemindActivity = activity;
	}

	public ShareClickListener(PlanDetailActivity activity) {
		this.planDetailActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (paySuccessRemindActivity != null) {
			// The payment result screen is only sent message 0 on its handler; returning here
			// keeps the null plan field from being touched.
			paySuccessRemindActivity.mHandler.sendEmptyMessage(0);
			return;
		}
		// Content, title and url are read at click time, so the plan's latest values are shared.
		planDetailActivity.util.setShareContent(planDetailActivity.content, planDetailActivity.title, planDetailActivity.url);
		planDetailActivity.util.openShare();
	}
}
