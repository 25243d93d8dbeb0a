/*
 * Enables the confirm button after every edit whose trimmed text is non-empty, and disables it
 * again when the field is cleared or holds only spaces.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.CodeValidateActivity;

/** The card's SMS check can be confirmed once a code is typed. */
public class CodeValidateTextWatcher extends TextWatcherAdapter {
	private final CodeValidateActivity activity;

	public CodeValidateTextWatcher(CodeValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.confirm.setEnabled(s.toString().trim().length() > 0);
	}
}
