/*
 * Asks the JPush library to set the current user's push alias when message 1001 arrives. The
 * handler is bound to the main looper, so the request always starts on the UI thread, whatever
 * thread sent the message. The reply goes to the callback that PatternLoginActivity supplies.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.PatternLoginActivity;

/** Sets the push alias of the user unlocked on the gesture lock (message 1001), retried when push was busy. */
public class MessageHandler extends Handler {
	private final PatternLoginActivity activity;

	public MessageHandler(PatternLoginActivity activity) {
		// Binding to the main looper makes handleMessage run on the UI thread even if the handler
		// is built elsewhere.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored, and nothing is sent while no user is signed in.
		if (msg.what == 1001 && SolleLiaApplication.currentUser != null) {
			// The user id is the alias, and the tags are passed as null.
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), SolleLiaApplication.currentUser.getUserId(),
					null, PatternLoginActivity.getAliasCallback(activity));
		}
	}
}
