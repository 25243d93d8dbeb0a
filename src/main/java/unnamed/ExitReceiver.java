/*
 * Finishes the payment activity on any broadcast it receives; the intent's action is not checked,
 * so the filter it is registered with decides what closes it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.YiBaoPayActivity;

/** Closes the bank payment page when the app or the payment is closed. */
public class ExitReceiver extends BroadcastReceiver {
	private final YiBaoPayActivity activity;

	public ExitReceiver(YiBaoPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
