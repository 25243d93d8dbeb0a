/*
 * Finishes the login activity it holds whenever the bound view is clicked; no result is set first.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.LoginActivity;

/** The title bar's back button: closes the screen. */
public class LoginBackButtonListener implements View.OnClickListener {
	private final LoginActivity activity;

	public LoginBackButtonListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
