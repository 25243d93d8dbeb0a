/*
 * Finishes the daily-profits activity on any tap; the clicked view is not looked at, and one
 * listener serves the one activity given.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.EverydayProfitsActivity;

/** The title bar's back button: closes the screen. */
public class EverydayBackListener implements View.OnClickListener {
	private final EverydayProfitsActivity activity;

	public EverydayBackListener(EverydayProfitsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
