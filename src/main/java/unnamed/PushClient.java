/*
 * Static pass-throughs to MiPushClient that add nothing. register hands over the app id and key,
 * setAlias passes an alias and category, and the two constants let callers compare command names
 * without importing the library.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/** The app's name for the push client ({@link MiPushClient}). */
public class PushClient {
	public static final String COMMAND_SUBSCRIBE_TOPIC = MiPushClient.COMMAND_SUBSCRIBE_TOPIC;
	public static final String COMMAND_UNSUBSCRIBE_TOPIC = MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC;

	public static void register(Context context, String appId, String appKey) {
		MiPushClient.register(context, appId, appKey);
	}

	public static void setAlias(Context context, String alias, String category) {
		MiPushClient.setAlias(context, alias, category);
	}
}
