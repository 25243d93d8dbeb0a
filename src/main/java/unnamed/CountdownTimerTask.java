/*
 * Each run takes 1000 ms off the plan screen's leftTime on the timer thread, then sends message 0
 * to the screen's handler, which does the UI work.
 */
package unnamed;

import java.util.TimerTask;

import com.sollelia.ui.activity.PlanDetailActivity;

/** One second less until the plan goes on sale; the screen's handler updates the button. */
public class CountdownTimerTask extends TimerTask {
	private final PlanDetailActivity activity;

	public CountdownTimerTask(PlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.leftTime -= 1000;
		activity.handler.sendEmptyMessage(0);
	}
}
