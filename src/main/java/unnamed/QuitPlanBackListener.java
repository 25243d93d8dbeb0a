/*
 * Finishes the quit-plan screen on any click; the clicked view is ignored, so the listener can sit
 * on any back control.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.QuitPlanActiviyt;

/** The title bar's back button: closes the screen. */
public class QuitPlanBackListener implements View.OnClickListener {
	private final QuitPlanActiviyt activity;

	public QuitPlanBackListener(QuitPlanActiviyt activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
