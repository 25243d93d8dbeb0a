/*
 * Re-checks the real-name dialog on every edit of the ID card field by passing the whole dialog to
 * RealNameWatcher.update. The edited text itself is not passed, so the check works from the
 * dialog's own state.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.RealNameAuthDialog;

/** The real-name dialog: the button waits for a name and a well-formed ID card number. */
public class IdCardWatcher extends TextWatcherAdapter {
	private final RealNameAuthDialog dialog;

	public IdCardWatcher(RealNameAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		RealNameWatcher.update(dialog);
	}
}
