/*
 * Trims a money field after each edit so that it keeps at most two digits after the decimal point.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.PlayMoneyVerificationActivity;

/** The amount received on the card takes at most two decimals. */
public class MoneyTextWatcher extends TextWatcherAdapter {
	private final PlayMoneyVerificationActivity activity;

	public MoneyTextWatcher(PlayMoneyVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		int dot = text.indexOf('.');
		// For "12.345" the dot is at 2 and 6 - 2 = 4 > 3, so everything from index 5 on is cut,
		// giving "12.34".
		if (dot >= 0 && text.length() - dot > 3) {
			// The delete fires this watcher again, but then 5 - 2 = 3, so the second pass changes
			// nothing and stops.
			s.delete(dot + 3, s.length());
		}
	}
}
