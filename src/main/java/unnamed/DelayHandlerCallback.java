/*
 * Handles messages on the main looper. On message 8 it moves on to the next screen unless an
 * update is under way.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollelia.ui.activity.StartActivity;

/** The start screen's delayed step: message 8 moves on to the next screen unless an update dialog holds it. */
public class DelayHandlerCallback extends Handler {
	private final StartActivity activity;

	public DelayHandlerCallback(StartActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 8) {
			return;
		}
		// && binds tighter than ||, so an update counts as under way when one is needed and set to
		// start by itself, or when one is forced. A forced update holds the screen even without
		// auto update.
		boolean updating = StartActivity.isNeedUpdate(activity) && StartActivity.shouldAutoUpdate(activity)
				|| StartActivity.isUpdateForced(activity);
		if (!updating) {
			StartActivity.navigateNext(activity);
		}
	}
}
