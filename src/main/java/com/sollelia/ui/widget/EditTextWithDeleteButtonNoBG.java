/*
 * Reuses the clear-button text field unchanged except that its background is removed.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sollelia.widget.EditTextWithDeleteButton;

/** The app's text field with a clear button ({@link EditTextWithDeleteButton}), drawn without its own background. */
public class EditTextWithDeleteButtonNoBG extends EditTextWithDeleteButton {

	public EditTextWithDeleteButtonNoBG(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Runs after the parent constructor, so any background set there or by the style is
		// dropped.
		setBackground(null);
	}
}
