/*
 * Installs the given listener as the push library's logger, so the library's log lines reach
 * PushClientListener.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.Logger;

/** The app's name for the push client's log set-up ({@link Logger}). */
public class PushClientConfig {

	public static void setup(Context context, PushClientListener listener) {
		Logger.setLogger(context, listener);
	}
}
