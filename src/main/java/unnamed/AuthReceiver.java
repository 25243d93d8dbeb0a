/*
 * Broadcast receiver tied to one real-name dialog; any broadcast it gets, whatever its action or
 * extras, finishes that dialog activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.RealNameAuthDialog;

/** Closes the real-name dialog when the app is closed. */
public class AuthReceiver extends BroadcastReceiver {
	private final RealNameAuthDialog activity;

	public AuthReceiver(RealNameAuthDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
