/*
 * Asks again for the account's figures each time the broadcast it is registered for arrives, and
 * keeps the request's return value on the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollelia.ui.activity.MySolleliaActivity;

/** The user or the account changed: the account asks for its figures again. */
public class UserBroadcastReceiver extends BroadcastReceiver {
	private final MySolleliaActivity activity;

	public UserBroadcastReceiver(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The path is appended to ApiConfig.baseUrl with no separator added, and each broadcast
		// replaces the earlier mySollelia value.
		activity.mySollelia = HttpRequest.request(activity.getApplicationContext(), activity,
				ApiConfig.baseUrl + "my/myup", "MyUp", true);
	}
}
