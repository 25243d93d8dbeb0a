/*
 * When the timer fires, zeroes MainActivity's exitCount, so a later back press starts the count
 * over.
 */
package unnamed;

import java.util.TimerTask;

import com.sollelia.ui.activity.MainActivity;

/** A second back press must come within a second to leave the app; after that the count starts again. */
public class ExitTimerTask extends TimerTask {
	private final MainActivity activity;

	public ExitTimerTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitCount = 0;
	}
}
