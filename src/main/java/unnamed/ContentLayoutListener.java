/*
 * Runs on every layout pass of the withdraw screen and enables the withdraw button only while the
 * amount field and the card number field both hold non-blank text.
 */
package unnamed;

import com.sollelia.ui.activity.WithdrawActivity;

/** The withdraw button waits for an amount and a card number. */
public class ContentLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	private final WithdrawActivity activity;

	public ContentLayoutListener(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.bt_withdraw.setEnabled(!EditTextUtil.isEmpty(activity.et_input_withdraw_amount)
				&& !EditTextUtil.isEmpty(activity.et_card_num));
	}
}
