/*
 * Counts the recovery screen's remainTime down once per run on the UI thread: while time is left
 * the get-code button is disabled, grey, smaller and labelled with the seconds; at zero the timer
 * stops and the button's look, size and text return.
 */
package unnamed;

import java.util.TimerTask;

import com.sollelia.sollelia.R;
import com.sollelia.ui.activity.ForgetPasswordGetcodeActivity;

/** One second of the wait before password recovery may ask for another code. */
public class ForgetPasswordCountdownTask extends TimerTask {
	private final ForgetPasswordGetcodeActivity activity;

	public ForgetPasswordCountdownTask(ForgetPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.remainTime > 0) {
					activity.get_code_bt.setEnabled(false);
					activity.get_code_bt.setText(activity.remainTime + "S后重新获取");
					activity.get_code_bt.setTextSize(14);
					activity.get_code_bt.setBackgroundResource(R.drawable.button_gray_3_corner_bg);
					activity.remainTime--;
				} else {
					activity.timer.cancel();
					// Reset to 60 so the next countdown starts from there.
					activity.remainTime = 60;
					activity.get_code_bt.setEnabled(true);
					activity.get_code_bt.setText("获取验证码");
					activity.get_code_bt.setTextSize(18);
					activity.get_code_bt.setBackgroundResource(R.drawable.blue_button_selector);
				}
			}
		});
	}
}
