/*
 * Stand-in for the Android data-binding adapters (androidx.databinding:databinding-adapters, not served).
 * The TextView setters that generated bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is the same as shown, so a cursor or selection is not reset for nothing. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && (oldText == null || oldText.length() == 0))) {
            return;
        }
        // If only the shown text is Spanned, equal plain characters are set again here; the
        // library compares the characters and skips.
        if (text instanceof Spanned || oldText instanceof Spanned) {
            if (text != null && text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static void setDrawableRight(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }
}
