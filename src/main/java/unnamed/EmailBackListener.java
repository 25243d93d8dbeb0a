/*
 * Finishes the held e-mail activity on any tap, whatever view was clicked; the final field ties
 * one listener to one activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.CurrentEmailActivity;

/** The title bar's back button: closes the screen. */
public class EmailBackListener implements View.OnClickListener {
	private final CurrentEmailActivity activity;

	public EmailBackListener(CurrentEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
