/*
 * Bridges each Timer tick to CountdownTask.tick. The anonymous CodeWait reads and writes the
 * activity's remainTime and hands over its code button and timer, so the shared countdown logic
 * runs on this screen's fields.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import android.widget.Button;

import com.sollelia.ui.activity.FundRedeemActivity;

/** One second of the wait before redeeming may send another code. */
public class RedeemCodeTimerTask extends TimerTask {
	private final FundRedeemActivity activity;
	private final CountdownTask.CodeWait wait;

	public RedeemCodeTimerTask(final FundRedeemActivity a) {
		this.activity = a;
		this.wait = new CountdownTask.CodeWait() {
			int remain() { return a.remainTime; }
			void remain(int seconds) { a.remainTime = seconds; }
			Button button() { return a.bt_get_vericode; }
			Timer timer() { return a.timer; }
		};
	}

	@Override
	public void run() {
		// A TimerTask runs on the timer's own thread and the tick changes a Button, so the work is
		// posted to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CountdownTask.tick(wait);
			}
		});
	}
}
