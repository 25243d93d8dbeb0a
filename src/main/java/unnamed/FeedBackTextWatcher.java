/*
 * After each edit, enables the submit button only when the text holds something besides
 * whitespace, since it is trimmed before its length is tested.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.FeedBackActivity;

/** Feedback can be sent once something is written. */
public class FeedBackTextWatcher extends TextWatcherAdapter {
	private final FeedBackActivity activity;

	public FeedBackTextWatcher(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.feedSubmitBt.setEnabled(s.toString().trim().length() > 0);
	}
}
