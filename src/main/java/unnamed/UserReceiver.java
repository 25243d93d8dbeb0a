/*
 * On each broadcast, switches the home header between its signed-out and signed-in layouts,
 * filling in the nickname or resetting the name and the portrait.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.sollelia.R;
import com.sollelia.ui.activity.MainActivity;

/** The user signed in or out: the home header and drawer show who is signed in. */
public class UserReceiver extends BroadcastReceiver {
	private final MainActivity activity;

	public UserReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Both conditions are needed: a current user whose pattern is not loaded still counts as
		// signed out.
		boolean signedIn = SolleLiaApplication.isPatternLoaded && SolleLiaApplication.currentUser != null;
		activity.ll_login.setVisibility(signedIn ? View.GONE : View.VISIBLE);
		activity.ll_logined.setVisibility(signedIn ? View.VISIBLE : View.GONE);
		if (signedIn) {
			activity.tv_nickname.setText(SolleLiaApplication.currentUser.getNickName());
		} else {
			activity.tv_nickname.setText("未登录");
			// The portrait is reset only on sign-out; on sign-in this code leaves it as it was.
			activity.iv_portrait.setImageResource(R.drawable.portrait_default);
		}
	}
}
