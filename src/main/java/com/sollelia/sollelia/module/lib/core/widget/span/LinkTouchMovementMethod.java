/*
 * Tracks the TouchableSpan under the finger through one gesture. Down marks it pressed and selects
 * its text, moving off it undoes both, and only an up still on it is passed to LinkMovementMethod
 * to fire the click.
 */
package com.sollelia.sollelia.module.lib.core.widget.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that shows a TouchableSpan pressed while the finger is on it.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * Span pressed by the current gesture, or null once the finger has left it or the gesture
     * ended.
     */
    private TouchableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            TouchableSpan span = spanAt(widget, buffer, event);
            // Leaving the span releases it for the rest of the gesture; moving back does not press
            // it again, since only ACTION_DOWN sets pressedSpan.
            if (pressedSpan != null && span != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up, cancel and any other action end the gesture; only ACTION_UP reaches super, which
            // clicks the ClickableSpan under the finger, so a cancel never clicks.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                if (action == MotionEvent.ACTION_UP) super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Returns true for every event, including touches outside any span.
        return true;
    }

    private static TouchableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Maps the touch into layout coordinates: x=120 with 16px total left padding and scrollX 0
        // gives 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) return null;
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        // When spans overlap, only the first one at the offset is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
