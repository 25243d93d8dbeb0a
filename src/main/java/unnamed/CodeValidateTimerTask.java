/*
 * Timer task for CodeValidateActivity: each firing posts CountdownTask.tick to the UI thread, with
 * a CodeWait that reads and writes the activity's remainTime, get_code button and timer.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import android.widget.Button;

import com.sollelia.ui.activity.CodeValidateActivity;

/** One second of the wait before the card's SMS check may send another code. */
public class CodeValidateTimerTask extends TimerTask {
	private final CodeValidateActivity activity;
	private final CountdownTask.CodeWait wait;

	public CodeValidateTimerTask(final CodeValidateActivity a) {
		this.activity = a;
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
