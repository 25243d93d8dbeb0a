/*
 * Finishes the gesture set-up screen on any broadcast it receives; where it is registered decides
 * which broadcasts arrive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.SetPatternPasswordActivity;

/** Closes the gesture set-up when the app is closed. */
public class ScreenReceiver extends BroadcastReceiver {
	private final SetPatternPasswordActivity activity;

	public ScreenReceiver(SetPatternPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is never inspected, so every delivery closes the screen.
		activity.finish();
	}
}
