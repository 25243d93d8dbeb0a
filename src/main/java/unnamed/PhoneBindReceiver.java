/*
 * Finishes the dialog it was built with on any broadcast it receives. The intent is never read, so
 * the filter it is registered with alone decides which broadcasts close it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.PhoneBindDialog;

/** Closes the phone binding dialog when the app is closed. */
public class PhoneBindReceiver extends BroadcastReceiver {
	private final PhoneBindDialog activity;

	public PhoneBindReceiver(PhoneBindDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
