/*
 * Rewrites an amount field after each edit. afterTextChanged passes the text through format. When
 * the result differs, it writes it back and moves the cursor to the end. format keeps digits and a
 * single dot, allows two decimals, drops a lone leading zero before another digit, and caps the
 * value at the parsed maximum. The editing flag stops the write-back from being formatted again.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Keeps an amount input well formed: digits with at most two decimals, a leading "." becomes
 * "0.", no leading zeros, and, when a maximum is given (it may carry thousands commas), a larger
 * amount is replaced by the maximum.
 */
public class FormattedTextWatcher extends SimpleTextWatcher {

    private final EditText editText;
    private final BigDecimal max;
    /**
     * Set while writing back, because replace fires afterTextChanged again on the same watcher.
     */
    private boolean editing;

    public FormattedTextWatcher(EditText editText) {
        this(editText, null);
    }

    public FormattedTextWatcher(EditText editText, String max) {
        this.editText = editText;
        BigDecimal m = null;
        if (!TextUtils.isEmpty(max)) {
            try {
                // "10,000" parses as 10000; a max that won't parse leaves the amount without a
                // limit.
                m = new BigDecimal(max.replace(",", ""));
            } catch (NumberFormatException ignored) {
                m = null;
            }
        }
        this.max = m;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String text = s.toString();
        String fixed = format(text);
        if (!fixed.equals(text)) {
            editing = true;
            s.replace(0, s.length(), fixed);
            editing = false;
            // The cursor goes to the end, since the rewritten text can be shorter than where the
            // cursor was.
            editText.setSelection(s.length());
        }
    }

    /**
     * Trace "00.123a.4": "0", then "0" again (the zero is replaced), then "0.", "0.12"; '3' is
     * over two decimals, 'a' is not a digit, the second '.' and '4' are skipped, giving "0.12".
     */
    String format(String text) {
        StringBuilder out = new StringBuilder();
        int dot = -1;
        for (char c : text.toCharArray()) {
            if (c == '.') {
                if (dot >= 0) continue;
                if (out.length() == 0) out.append('0');
                dot = out.length();
                out.append(c);
            } else if (c >= '0' && c <= '9') {
                if (dot >= 0 && out.length() - dot > 2) continue;
                // "05" becomes "5", but "0.5" keeps its zero because the dot is already placed.
                if (dot < 0 && out.length() == 1 && out.charAt(0) == '0') out.setLength(0);
                out.append(c);
            }
        }
        String result = out.toString();
        // Empty text and a bare "0." are not compared, so the user can keep typing.
        if (max != null && result.length() > 0 && !result.equals("0.")) {
            // A trailing dot gets a "0" so BigDecimal can parse it, e.g. "12." is compared as
            // 12.0.
            if (new BigDecimal(result.endsWith(".") ? result + "0" : result).compareTo(max) > 0) {
                // The cap keeps at most two of max's decimals: max "1,000.567" gives "1000.56",
                // and max 1000 gives "1000".
                result = max.setScale(Math.min(2, Math.max(0, max.scale())), BigDecimal.ROUND_DOWN).toPlainString();
            }
        }
        return result;
    }
}
