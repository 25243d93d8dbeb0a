/*
 * Runs one tick of the resend countdown in the phone binding dialog. The dialog's seconds left,
 * get-code button and timer are wrapped in a CodeWait, and each tick runs CountdownTask.tick on
 * the UI thread.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import android.widget.Button;

import com.sollelia.ui.activity.PhoneBindDialog;

/** One second of the wait before the phone binding dialog may send another code. */
public class PhoneBindCountdownTask extends TimerTask {
	private final PhoneBindDialog dialog;
	private final CountdownTask.CodeWait wait;

	public PhoneBindCountdownTask(final PhoneBindDialog d) {
		this.dialog = d;
		// The CodeWait reads the dialog's state through its accessors on each call, so every tick
		// sees the current values and not a copy.
		this.wait = new CountdownTask.CodeWait() {
			int remain() { return PhoneBindDialog.getSecondsLeft(d); }
			void remain(int seconds) { PhoneBindDialog.setSecondsLeft(d, seconds); }
			Button button() { return PhoneBindDialog.getGetCodeButton(d); }
			Timer timer() { return PhoneBindDialog.getCountdownTimer(d); }
		};
	}

	@Override
	public void run() {
		// The timer thread must not touch views, so the tick is posted to the dialog's UI thread.
		dialog.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CountdownTask.tick(wait);
			}
		});
	}
}
