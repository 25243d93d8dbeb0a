/*
 * Finishes whatever activity it was given on any click; it takes a plain Activity, so any screen
 * can use it.
 */
package unnamed;

import android.view.View;

import android.app.Activity;

/** The title bar's back button: closes the screen. */
public class PlanBackClickListener implements View.OnClickListener {
	private final Activity activity;

	public PlanBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
