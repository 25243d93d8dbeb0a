/*
 * Asks the platform's ConnectivityManager for the active network and maps the answer onto the
 * three NetWorkConnectionType values.
 */
package com.sollelia.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online, and over what. */
public class ConnectionDetector {
	private final Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public NetWorkConnectionType obtainConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No service, no active network, or a network not yet connected all count as none. Any
		// connected type other than Wi-Fi is reported as mobile.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetWorkConnectionType.NetWorkConnectionType_none;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkConnectionType.NetWorkConnectionType_wifi
				: NetWorkConnectionType.NetWorkConnectionType_mobile;
	}
}
