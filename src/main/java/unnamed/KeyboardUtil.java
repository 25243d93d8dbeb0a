/*
 * Renames methods only: each one forwards to the matching PasswordKeyboard call, so the behaviour,
 * the typed state and the dots shown in dotsContainer all belong to the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.widget.LinearLayout;

/** The fund payment's name for the six-digit pay password pad ({@link PasswordKeyboard}). */
public class KeyboardUtil extends PasswordKeyboard {

	public KeyboardUtil(Activity activity, Context context, LinearLayout dotsContainer) {
		super(activity, context, dotsContainer);
	}

	public void setListener(OnDotCollectionListener listener) {
		setOnDotCollectionListener(listener);
	}

	public KeyboardView show() {
		return showKeyboard();
	}

	public void hide() {
		hideKeyboard();
	}

	public String getInputText() {
		return getPassword();
	}
}
