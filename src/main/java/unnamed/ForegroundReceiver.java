/*
 * Finishes the gesture-lock activity on any broadcast it receives; the intent is not inspected, so
 * the filter used at registration decides when it closes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.PatternLoginActivity;

/** Closes the gesture lock when the app is closed. */
public class ForegroundReceiver extends BroadcastReceiver {
	private final PatternLoginActivity activity;

	public ForegroundReceiver(PatternLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
