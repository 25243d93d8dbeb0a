/*
 * Finishes the pay password activity it was created with on any broadcast it receives. The
 * intent's action is not checked, so the filter used when registering decides which broadcasts
 * count.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.PayPasswordDialog;

/** Closes the pay password dialog when the app is closed. */
public class LockReceiver extends BroadcastReceiver {
	private final PayPasswordDialog activity;

	public LockReceiver(PayPasswordDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
