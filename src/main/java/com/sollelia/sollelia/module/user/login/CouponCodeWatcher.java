/*
 * Formats an EditText as groups of four characters separated by single spaces and enables
 * submitView only when the text is exactly 18 characters long. onTextChanged records where the
 * edit happened, and afterTextChanged rebuilds the text and places the caret.
 */
package com.sollelia.sollelia.module.user.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class CouponCodeWatcher implements TextWatcher {
    private int lastLength;
    private EditText editText;
    private TextView submitView;
    private int start, count, before;
    private boolean formatEnabled = true;
    private int maxLength = 18;
    private String pendingText;

    public CouponCodeWatcher(EditText editText, TextView submitView) {
        this.editText = editText;
        this.submitView = submitView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * These saved values are read in afterTextChanged, which gets no position data of its own.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.before = before;
        this.count = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) return;
        // This is true only when text remains after the changed region, that is, the edit was not
        // at the end.
        boolean isInputIncrease = start + this.count < s.length();
        boolean isDelete = !isInputIncrease && isSpaceAt(s.length()) ? true : false;
        // Typing "E" after "ABCD" ends at length 5, a group boundary, so the text is reformatted
        // to "ABCD E" and the caret moves to 6.
        if (isInputIncrease || isDelete || count > 1) {
            String originalText = s.toString().replace(" ", "");
            StringBuilder fullText = new StringBuilder();
            int space = 0;
            for (int i = 0; i < originalText.length(); i++) {
                fullText.append(originalText.substring(i, i + 1));
                // i + 2 + space is one past the next write index, so spaces land at indexes 4, 9
                // and 14.
                if (isSpaceAt(i + 2 + space)) {
                    fullText.append(" ");
                    space = space + 1;
                }
            }
            // Detaching the watcher stops the replace below from re-entering afterTextChanged.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fullText);
            // Single-character edits in the middle keep the caret near the edit and step it past a
            // space slot; every other reformat puts the caret at the end, capped at maxLength.
            if (isInputIncrease && count <= 1) {
                if (isInputIncrease) {
                    if (count == 0) {
                        if (isSpaceAt(start - before + 1)) {
                            editText.setSelection(start - before > 0 ? start - before : 0);
                        } else {
                            editText.setSelection(start - before + 1 > s.length() ? s.length() : Math.max(start - before + 1, 0));
                        }
                    } else {
                        if (isSpaceAt(start - before + count)) {
                            editText.setSelection(start + this.count - before + 1 < s.length() ? start + this.count - before + 1 : s.length());
                        } else {
                            editText.setSelection(start + this.count - before);
                        }
                    }
                }
            } else {
                editText.setSelection(s.length() <= maxLength ? s.length() : maxLength);
            }
            editText.addTextChangedListener(this);
        }
        // A length of 18 means 15 characters plus spaces at indexes 4, 9 and 14.
        submitView.setEnabled(s.length() == 18 ? true : false);
    }

    private boolean isSeparatorAfter(int index) {
        return (index >= 4 && ((index == 4) || ((index + 1) % 5 == 0)));
    }

    private boolean isSpaceAt(int index) {
        return index % 5 == 0;
    }

    /**
     * 判断index 位置的字符是否是分隔符
     */
    private boolean isSeparatorAt(int index) {
        return (index > 6 && ((index == 7) || ((index - 2) % 5 == 0)));
    }
}
