/*
 * Finishes the plan detail screen on any broadcast it receives. The intent is not read, so the
 * filters it is registered with decide which broadcasts close it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.PlanDetailActivity;

/** Closes the plan's details when the app or the payment is closed. */
public class PlanDetailCloseReceiver extends BroadcastReceiver {
	private final PlanDetailActivity activity;

	public PlanDetailCloseReceiver(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
