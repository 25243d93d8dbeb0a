/*
 * Finishes the sign-in screen when the title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.SignActivity;

/** The title bar's back button: closes the screen. */
public class SignBackClickListener implements View.OnClickListener {
	private final SignActivity activity;

	public SignBackClickListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
