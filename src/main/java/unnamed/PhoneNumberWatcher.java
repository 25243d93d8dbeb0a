/*
 * Enables the next button only while both the card-number and phone fields are non-empty, and
 * every edit of the watched field re-evaluates both.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.InPutCardInfoActivity;

/** The card's phone number: the next step waits for a card number and a phone number. */
public class PhoneNumberWatcher extends TextWatcherAdapter {
	private final InPutCardInfoActivity activity;

	public PhoneNumberWatcher(InPutCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		update(activity);
	}

	/**
	 * Static and package-private, so code in this package can re-apply the same rule; both fields
	 * are read fresh, so the result never depends on which one changed.
	 */
	static void update(InPutCardInfoActivity activity) {
		activity.next_bt.setEnabled(!EditTextUtil.isEmpty(activity.input_card_num) && !EditTextUtil.isEmpty(activity.input_phone));
	}
}
