/*
 * Strips non-digits from the card number field after each edit, then lets
 * PhoneNumberWatcher.update refresh the screen's state.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.InPutCardInfoActivity;

/** The card number takes digits only; the next step waits for a card number and a phone number. */
public class CardNumberWatcher extends TextWatcherAdapter {
	private final InPutCardInfoActivity activity;

	public CardNumberWatcher(InPutCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Scanning from the end keeps unvisited indices valid after a delete: "12a3" loses 'a' at
		// index 2 and becomes "123".
		for (int i = s.length() - 1; i >= 0; i--) {
			if (!Character.isDigit(s.charAt(i))) {
				s.delete(i, i + 1);
			}
		}
		PhoneNumberWatcher.update(activity);
	}
}
