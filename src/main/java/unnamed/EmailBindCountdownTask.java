/*
 * Counts the e-mail screen's remainTime down once per run, keeping the get-code button disabled
 * and showing the seconds left.
 */
package unnamed;

import java.util.TimerTask;

import com.sollelia.ui.activity.EmailBindActivity;

/** One second of the wait before another e-mail code may be asked for. */
public class EmailBindCountdownTask extends TimerTask {
	private final EmailBindActivity activity;

	public EmailBindCountdownTask(EmailBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A TimerTask runs on the timer's own thread, so the button is changed on the UI thread
		// instead.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.remainTime > 0) {
					activity.get_code.setEnabled(false);
					activity.get_code.setText(activity.remainTime + "S后重新获取");
					activity.remainTime--;
				} else {
					activity.timer.cancel();
					// 180 is the value EmailTextWatcher reads as no countdown running.
					activity.remainTime = 180;
					activity.get_code.setEnabled(true);
					activity.get_code.setText("获取验证码");
				}
			}
		});
	}
}
