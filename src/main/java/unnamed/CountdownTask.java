/*
 * Drives per-second countdowns from a Timer. Built with the start screen, each run forwards to
 * onCountdownTick on the timer thread. Built with a code-request screen, the listener wraps that
 * screen's seconds, button and timer in a CodeWait, and each run posts tick to the UI thread. tick
 * is static so other tasks can reuse it.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import android.app.Activity;
import android.widget.Button;

import com.sollelia.ui.activity.AccountAouthActivity;
import com.sollelia.ui.activity.ChangeBandNewPhoneActivity;
import com.sollelia.ui.activity.GetPhoneCodeActivity;
import com.sollelia.ui.activity.PayOrderFundActivity;
import com.sollelia.ui.activity.StartActivity;

/**
 * One second of a screen's countdown: the start screen's splash countdown, or the wait before a
 * verification code may be asked for again (the button shows the seconds left, then offers a new code).
 */
public class CountdownTask extends TimerTask {
	private StartActivity startActivity;
	private Activity activity;
	private CodeWait wait;

	/** The seconds left of one screen's wait for a new code, and its button and timer. */
	abstract static class CodeWait {
		abstract int remain();

		abstract void remain(int seconds);

		abstract Button button();

		abstract Timer timer();

		/**
		 * remain is reset to this value when a wait ends, so every new wait starts from 60 seconds
		 * unless a subclass overrides it.
		 */
		int total() {
			return 60;
		}
	}

	public CountdownTask(StartActivity activity) {
		this.startActivity = activity;
	}

	public CountdownTask(final GetPhoneCodeActivity a) {
		this(a, new CodeWait() {
			int remain() { return a.remainTime; }
			void remain(int seconds) { a.remainTime = seconds; }
			Button button() { return a.get_code; }
			Timer timer() { return a.timer; }
		});
	}

	public CountdownTask(final ChangeBandNewPhoneActivity a) {
		this(a, new CodeWait() {
			int remain() { return a.remainTime; }
			void remain(int seconds) { a.remainTime = seconds; }
			Button button() { return a.get_code; }
			Timer timer() { return a.timer; }
		});
	}

	public CountdownTask(final AccountAouthActivity a) {
		this(a, new CodeWait() {
			int remain() { return AccountAouthActivity.remainTime; }
			void remain(int seconds) { AccountAouthActivity.remainTime = seconds; }
			Button button() { return a.get_code_bt; }
			Timer timer() { return a.timer; }
		});
	}

	public CountdownTask(final PayOrderFundActivity a) {
		this(a, new CodeWait() {
			int remain() { return a.remainTime; }
			void remain(int seconds) { a.remainTime = seconds; }
			Button button() { return a.bt_get_vericode; }
			Timer timer() { return a.timer; }
		});
	}

	CountdownTask(Activity activity, CodeWait wait) {
		this.activity = activity;
		this.wait = wait;
	}

	@Override
	public void run() {
		// The start-screen path skips runOnUiThread, so onCountdownTick runs on the Timer's
		// thread.
		if (startActivity != null) {
			startActivity.onCountdownTick();
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tick(wait);
			}
		});
	}

	/**
	 * With remain at 3, the button shows "3S后重新获取" and remain becomes 2. At 0, the timer is
	 * cancelled, remain goes back to 60 and the button offers a new code. A wait of 60 therefore
	 * shows 60 down to 1.
	 */
	static void tick(CodeWait wait) {
		if (wait.remain() > 0) {
			wait.button().setEnabled(false);
			wait.button().setText(wait.remain() + "S后重新获取");
			wait.remain(wait.remain() - 1);
		} else {
			if (wait.timer() != null) {
				wait.timer().cancel();
			}
			wait.remain(wait.total());
			wait.button().setEnabled(true);
			wait.button().setText("获取验证码");
		}
	}
}
