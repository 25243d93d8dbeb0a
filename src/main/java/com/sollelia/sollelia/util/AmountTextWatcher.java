/*
 * Corrects the field's text after each edit by changing the Editable in place.
 */
package com.sollelia.sollelia.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps an amount field to a money amount: no leading dot, at most two decimals. */
public class AmountTextWatcher implements TextWatcher {
    private final EditText editText;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // Changing the Editable here calls afterTextChanged again, so ".123" becomes "0.123"
            // and the nested call then trims it to "0.12".
            s.insert(0, "0");
        } else {
            int dot = text.indexOf('.');
            // Keeps at most two characters after the dot: "12.345" has its dot at index 2 and
            // length 6, so everything from index 5 is deleted, leaving "12.34".
            if (dot >= 0 && text.length() - dot > 3) s.delete(dot + 3, text.length());
        }
    }
}
