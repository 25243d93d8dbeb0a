/*
 * Builds the six-dot pay password pad and the number keyboard that fills it. showKeyboard adds the
 * keyboard to the activity's content frame once and only toggles visibility after that. onKey
 * updates the typed digits, redraws every dot from that buffer, and calls the listener whenever
 * the buffer holds six digits. The other keyboard callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;

/**
 * The six-digit pay password pad: a number keyboard over the bottom of the screen; each digit typed fills one
 * dot, delete empties the last one, and the listener hears when all six are filled.
 */
public class PasswordKeyboard implements KeyboardView.OnKeyboardActionListener {
	private static final int LENGTH = 6;
	/**
	 * The keyboard is built and attached through this activity, while the dots are built from the
	 * context passed to the constructor.
	 */
	private final Activity activity;
	private final LinearLayout dotsContainer;
	/**
	 * Holds only the digits 0 to 9, never more than six.
	 */
	private final StringBuilder password = new StringBuilder();
	/**
	 * Stays null until the first showKeyboard call, so hideKeyboard and isShowing check for null.
	 */
	private KeyboardView keyboardView;
	private OnDotCollectionListener listener;

	/** Told when all six digits have been typed. */
	public interface OnDotCollectionListener {
		void onCollectionComplete();
	}

	public PasswordKeyboard(Activity activity, Context context, LinearLayout dotsContainer) {
		this.activity = activity;
		this.dotsContainer = dotsContainer;
		// Any existing views in the container are cleared, so it ends up with exactly six dot
		// cells.
		dotsContainer.removeAllViews();
		for (int i = 0; i < LENGTH; i++) {
			TextView dot = new TextView(context);
			dot.setGravity(Gravity.CENTER);
			// A width of 0 with weight 1 makes the six cells share the row's width equally.
			dotsContainer.addView(dot, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setOnDotCollectionListener(OnDotCollectionListener listener) {
		this.listener = listener;
	}

	public KeyboardView showKeyboard() {
		if (keyboardView == null) {
			keyboardView = new KeyboardView(activity, null);
			// The key layout comes from the sl_pay_keyboard XML resource.
			keyboardView.setKeyboard(new Keyboard(activity, R.xml.sl_pay_keyboard));
			keyboardView.setPreviewEnabled(false);
			keyboardView.setOnKeyboardActionListener(this);
			// The keyboard is anchored to the bottom of android.R.id.content, so it sits over the
			// screen without changing the layout beneath it.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
		}
		keyboardView.setVisibility(View.VISIBLE);
		return keyboardView;
	}

	public void hideKeyboard() {
		if (keyboardView != null) {
			keyboardView.setVisibility(View.GONE);
		}
	}

	public boolean isShowing() {
		// Counts as showing only once built and set to VISIBLE.
		return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
	}

	/** The digits typed so far. */
	public String getPassword() {
		return password.toString();
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Delete on an empty buffer does nothing, though the dots are still redrawn.
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			if (password.length() > 0) {
				password.deleteCharAt(password.length() - 1);
			}
		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			// Cancel hides the pad and returns early, so the dots and the listener are left alone.
			hideKeyboard();
			return;
		} else if (primaryCode >= '0' && primaryCode <= '9' && password.length() < LENGTH) {
			// primaryCode is the character code of the digit, so '7' (55) appends the character 7.
			// A digit pressed when six are already there is dropped.
			password.append((char) primaryCode);
		}
		// All dots are redrawn from the buffer. After a delete that leaves 3 digits, cells 0 to 2
		// show a dot and cells 3 to 5 are blank.
		for (int i = 0; i < dotsContainer.getChildCount(); i++) {
			((TextView) dotsContainer.getChildAt(i)).setText(i < password.length() ? "●" : "");
		}
		// This also fires again for any extra digit or other key press while the buffer is already
		// full.
		if (password.length() == LENGTH && listener != null) {
			listener.onCollectionComplete();
		}
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
