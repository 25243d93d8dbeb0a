/*
 * Receiver for any activity; every broadcast delivered to it finishes the activity, without
 * reading the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.app.Activity;

/** Closes a payment screen when the app or the payment is closed. */
public class CloseReceiver extends BroadcastReceiver {
	private final Activity activity;

	public CloseReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
