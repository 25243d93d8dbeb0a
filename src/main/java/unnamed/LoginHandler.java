/*
 * Handles message 1001 by registering the current user's id as the JPush alias with no tags, and
 * has the result reported to the activity's mAliasCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.LoginActivity;

/** Sets the push alias of the signed-in user (message 1001), retried when push was busy. */
public class LoginHandler extends Handler {
	private final LoginActivity activity;

	public LoginHandler(LoginActivity activity) {
		// Bound to the main looper, so messages run on the UI thread whichever thread sends them.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes, or no signed-in user, are ignored.
		if (msg.what == 1001 && SolleLiaApplication.currentUser != null) {
			JPushInterface.setAliasAndTags(activity.getApplicationContext(), SolleLiaApplication.currentUser.getUserId(),
					null, activity.mAliasCallback);
		}
	}
}
