/*
 * Enables the get-code button after each edit only for a well-formed address while no countdown is
 * running.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.EmailBindActivity;

/** A code can be asked for once a well-formed e-mail address is typed. */
public class EmailTextWatcher extends TextWatcherAdapter {
	private final EmailBindActivity activity;

	public EmailTextWatcher(EmailBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The countdown task resets remainTime to 180, so that value means idle.
		activity.get_code.setEnabled(StringUtils.isEmail(s.toString()) && activity.remainTime == 180);
	}
}
