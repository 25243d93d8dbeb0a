/*
 * Handles the "next time" button of the update dialog. It closes the dialog and continues from the
 * start screen.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.StartActivity;

/** "Next time" in the update dialog: the app goes on, and the update is offered again at the next start. */
public class NextTimeClickListener implements View.OnClickListener {
	private final StartActivity activity;

	public NextTimeClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the "never" button, nothing is written to the preferences here.
		activity.updateDialog.dismiss();
		StartActivity.navigateNext(activity);
	}
}
