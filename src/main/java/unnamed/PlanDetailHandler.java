/*
 * Redraws the join button on every message from the activity's leftTime, so the messages
 * themselves carry nothing that is read.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollelia.ui.activity.PlanDetailActivity;

/** The join button counts down to the sale, then lets the user join. */
public class PlanDetailHandler extends Handler {
	private final PlanDetailActivity activity;

	public PlanDetailHandler(PlanDetailActivity activity) {
		// Bound to the main looper so the button is only touched on the UI thread, whichever
		// thread sends the messages.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Zero or less ends the countdown: the timer is cancelled if one exists, and the button is
		// enabled at size 18.
		if (activity.leftTime <= 0) {
			if (activity.timer != null) {
				activity.timer.cancel();
			}
			activity.bt_join_now.setEnabled(true);
			activity.bt_join_now.setText("立即加入");
			activity.bt_join_now.setTextSize(18);
		} else {
			String left = StringUtils.formatLeftTime(activity.leftTime);
			// A text that includes an hours part is drawn at size 14, and any other at 18.
			activity.bt_join_now.setTextSize(left.contains("小时") ? 14 : 18);
			activity.bt_join_now.setText(left);
		}
	}
}
