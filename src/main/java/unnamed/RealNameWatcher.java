/*
 * Re-checks the whole form on every edit of the field it watches, reaching the dialog's views
 * through its static getters.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.RealNameAuthDialog;

/** The real-name dialog: the button waits for a name and a well-formed ID card number. */
public class RealNameWatcher extends TextWatcherAdapter {
	private final RealNameAuthDialog dialog;

	public RealNameWatcher(RealNameAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		update(dialog);
	}

	/**
	 * Both checks are re-read from the views each time. The ID number goes untrimmed to
	 * StringUtils.isIdCard, whose verdict alone decides that half.
	 */
	static void update(RealNameAuthDialog dialog) {
		boolean ready = !EditTextUtil.isEmpty(RealNameAuthDialog.getRealNameEditText(dialog))
				&& StringUtils.isIdCard(RealNameAuthDialog.getIdCardEditText(dialog).getText().toString());
		RealNameAuthDialog.getAuthButton(dialog).setEnabled(ready);
		RealNameAuthDialog.getAuthButton(dialog).setClickable(ready);
	}
}
