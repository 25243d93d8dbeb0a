package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.PlanDetailActivity;

/** Closes the plan's details when the app or the payment is closed. */
public class CloseBroadcastReceiver2 extends BroadcastReceiver {
	private final PlanDetailActivity activity;

	public CloseBroadcastReceiver2(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
