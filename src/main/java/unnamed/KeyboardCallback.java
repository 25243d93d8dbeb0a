/*
 * Runs once the pad reports every dot filled: it copies the typed text into payPassword, hides the
 * pad, then enables the confirm button.
 */
package unnamed;

import com.sollelia.ui.activity.PayOrderFundActivity;

/** All six digits of the fund payment's pay password are in: the pad closes and the payment can be confirmed. */
public class KeyboardCallback implements PasswordKeyboard.OnDotCollectionListener {
	private final PayOrderFundActivity activity;

	public KeyboardCallback(PayOrderFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCollectionComplete() {
		activity.payPassword = activity.keyboardUtil.getInputText();
		activity.keyboardUtil.hide();
		activity.bt_confirm.setEnabled(true);
	}
}
