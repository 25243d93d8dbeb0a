/*
 * Opens RegisterActivity on top of the login activity, which stays on the back stack, so leaving
 * registration lands back on login.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.LoginActivity;
import com.sollelia.ui.activity.RegisterActivity;

/** "Register" on the sign-in screen's title bar. */
public class LoginRightButtonListener implements View.OnClickListener {
	private final LoginActivity activity;

	public LoginRightButtonListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RegisterActivity.class));
	}
}
