/*
 * Adapts the confirmation screen to CountdownTask's shared countdown. The anonymous CodeWait
 * points at the screen's static remainTime, its get_code button and its timer. Each run moves to
 * the UI thread before ticking, because a Timer runs its tasks on its own thread.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import android.widget.Button;

import com.sollelia.sollelia.R;
import com.sollelia.ui.activity.ConfirmationInformationActivity;

/** One second of the wait before opening the fund account may send another code. */
public class ConfirmationTimerTask extends TimerTask {
	private final ConfirmationInformationActivity activity;
	private final CountdownTask.CodeWait wait;

	public ConfirmationTimerTask(final ConfirmationInformationActivity a) {
		this.activity = a;
		this.wait = new CountdownTask.CodeWait() {
			int remain() { return ConfirmationInformationActivity.remainTime; }
			void remain(int seconds) { ConfirmationInformationActivity.remainTime = seconds; }
			Button button() { return (Button) a.findViewById(R.id.get_code); }
			Timer timer() { return a.timer; }
		};
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CountdownTask.tick(wait);
			}
		});
	}
}
