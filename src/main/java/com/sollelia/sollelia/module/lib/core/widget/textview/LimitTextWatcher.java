/*
 * Trims an edit that makes the text longer than maxLength: everything from that index onward is
 * deleted and the cursor is moved to the end.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps the text of an EditText at no more than the given number of characters.
 */
public class LimitTextWatcher extends SimpleTextWatcher {

    private final int maxLength;
    private final EditText editText;

    public LimitTextWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // The delete fires afterTextChanged again, but the length now equals the limit, so the
            // second call does nothing.
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
        }
    }
}
