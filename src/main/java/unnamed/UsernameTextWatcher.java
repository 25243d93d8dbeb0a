/*
 * Recomputes LoginActivity.isRightUsername after every edit; TextWatcher requires the other two
 * callbacks, and they do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollelia.ui.activity.LoginActivity;

/** Marks the sign-in name as well-formed (a mobile number or an e-mail address). */
public class UsernameTextWatcher implements TextWatcher {
	private final LoginActivity activity;

	public UsernameTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Surrounding spaces are trimmed first, so a pasted name with stray spaces is judged by
		// its core; the flag reflects the whole current text, not just the latest edit.
		String name = s.toString().trim();
		activity.isRightUsername = StringUtils.isMobile(name) || StringUtils.isEmail(name);
	}
}
