/*
 * TimerTask that, each time the activity's timer fires it, moves one tick of the resend countdown
 * onto the main thread.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import android.widget.Button;

import com.sollelia.ui.activity.ChangeBindOldPhoneActivity;

/** One second of the wait before the old phone may be sent another code. */
public class ChangeBindOldPhoneCountdownTask extends TimerTask {
	private final ChangeBindOldPhoneActivity activity;
	private final CountdownTask.CodeWait wait;

	public ChangeBindOldPhoneCountdownTask(final ChangeBindOldPhoneActivity a) {
		this.activity = a;
		// This CodeWait exposes the activity's remainTime, get_code button and timer to the shared
		// CountdownTask.tick, so the task keeps no countdown state of its own.
		this.wait = new CountdownTask.CodeWait() {
			int remain() { return a.remainTime; }
			void remain(int seconds) { a.remainTime = seconds; }
			Button button() { return a.get_code; }
			Timer timer() { return a.timer; }
		};
	}

	@Override
	public void run() {
		// Timer runs tasks on its own thread, and the button may only be changed on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CountdownTask.tick(wait);
			}
		});
	}
}
