/*
 * When the finger lifts in a code field, shows a reminder if the owning screen's timer is null,
 * which this code treats as no code having been requested yet.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

import com.sollelia.ui.activity.FundRedeemActivity;
import com.sollelia.ui.activity.PayOrderFundActivity;

/** Touching the code field of redeeming or of a fund payment reminds to ask for a code first when none was sent. */
public class VerifyCodeTouchListener implements View.OnTouchListener {
	private final android.app.Activity activity;
	private FundRedeemActivity fundRedeemActivity;
	/**
	 * Only one of these two fields is set, by whichever constructor ran; the generic activity
	 * field is the one used for the toast.
	 */
	private PayOrderFundActivity payOrderFundActivity;

	public VerifyCodeTouchListener(FundRedeemActivity activity) {
		this.activity = activity;
		this.fundRedeemActivity = activity;
	}

	public VerifyCodeTouchListener(PayOrderFundActivity activity) {
		this.activity = activity;
		this.payOrderFundActivity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && timer() == null) {
			ToastUtil.show(activity, "请先获取验证码");
		}
		// Returning false leaves the touch unconsumed, so the field still takes focus and places
		// the cursor as usual.
		return false;
	}

	private Timer timer() {
		return fundRedeemActivity != null ? fundRedeemActivity.timer : payOrderFundActivity.timer;
	}
}
