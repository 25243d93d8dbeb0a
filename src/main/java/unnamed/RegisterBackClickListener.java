/*
 * Finishes the registration screen on any click; nothing typed is saved before it closes.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RegisterActivity;

/** The title bar's back button: closes the screen. */
public class RegisterBackClickListener implements View.OnClickListener {
	private final RegisterActivity activity;

	public RegisterBackClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
