/*
 * Adds nothing to MiPushMessage; its one constructor passes every field, from content to
 * description, straight up in the same order.
 */
package unnamed;

import com.xiaomi.mipush.sdk.MiPushMessage;

/** The app's name for a pushed message. */
public class PushMessage extends MiPushMessage {

	public PushMessage(String content, String topic, String alias, String userAccount, int notifyId, String title,
			String description) {
		super(content, topic, alias, userAccount, notifyId, title, description);
	}
}
