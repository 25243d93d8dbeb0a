/*
 * Broadcast receiver holding any activity; whatever broadcast it receives, it finishes that
 * activity, so one class serves every screen that must close.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Finishes its screen when the app is closed (BroadcastManager.ACTION_EXIT_APP). */
public class CloseAppReceiver extends BroadcastReceiver {
	private final Activity activity;

	public CloseAppReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
