/*
 * Broadcast receiver bound to one ChoosePayWay screen; whatever broadcast reaches it, the receiver
 * finishes that activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.ChoosePayWay;

/** Closes the card chooser when the app or the payment is closed. */
public class CardReceiver extends BroadcastReceiver {
	private final ChoosePayWay activity;

	public CardReceiver(ChoosePayWay activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
