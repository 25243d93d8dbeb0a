/*
 * Finishes the chooser on any broadcast it gets; the intent is ignored, so the place that
 * registers it decides which events close the screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.SearchActivity;

/** Closes the chooser when the app is closed. */
public class SearchCloseReceiver extends BroadcastReceiver {
	private final SearchActivity activity;

	public SearchCloseReceiver(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
