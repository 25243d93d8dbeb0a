/*
 * Ends the e-mail binding activity on a tap; the clicked view is ignored, and each instance serves
 * the one activity it was built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.EmailBindActivity;

/** The title bar's back button: closes the screen. */
public class EmailBindBackListener implements View.OnClickListener {
	private final EmailBindActivity activity;

	public EmailBindBackListener(EmailBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
