/*
 * Gives empty before-change and on-change hooks; afterTextChanged is declared abstract again, so
 * each subclass must supply it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Base of the screens' text watchers: they act once the text has changed. */
public abstract class TextWatcherAdapter implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public abstract void afterTextChanged(Editable s);
}
