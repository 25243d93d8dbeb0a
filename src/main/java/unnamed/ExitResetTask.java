/*
 * When the timer fires, clears the gesture-lock screen's back-press count through its static
 * setter, so the next back press counts as the first again.
 */
package unnamed;

import java.util.TimerTask;

import com.sollelia.ui.activity.PatternLoginActivity;

/** A second back press must come within a second to leave the app; after that the count starts again. */
public class ExitResetTask extends TimerTask {
	private final PatternLoginActivity activity;

	public ExitResetTask(PatternLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PatternLoginActivity.setBackPressCount(activity, 0);
	}
}
