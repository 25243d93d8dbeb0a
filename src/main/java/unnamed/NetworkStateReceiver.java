/*
 * Checks connectivity on each broadcast and, when no network is active and connected, shows a
 * toast on the start screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sollelia.ui.activity.StartActivity;

/** Tells the user on the start screen when there is no network. */
public class NetworkStateReceiver extends BroadcastReceiver {
	private final StartActivity activity;

	public NetworkStateReceiver(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts the same as having no active network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			// The toast uses the activity given to the constructor, not the receiver's context.
			ToastUtil.show(activity, "网络不可用，请检查网络设置");
		}
	}
}
