/*
 * Builds one child view per InvestRecord and lets ViewFlipper cycle through them. Each new row
 * slides in from below while the old row slides out upward. setItems always stops flipping and
 * removes the old rows first, so it can be called again with fresh data. A row's text is the
 * record's remark and time description. The click listener fires for a tap anywhere on the
 * flipper, not for a particular row.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sollelia.sollelia.module.lib.core.model.InvestRecord;

import java.util.List;

/**
 * Shows recent invest records one at a time, each pushed up by the next every few seconds; a tap
 * goes to the item listener.
 */
public class PushUpFlipper extends ViewFlipper {

    /**
     * The number of milliseconds each row stays in view before the next one slides in.
     */
    private static final int INTERVAL = 3000;

    public PushUpFlipper(Context context) {
        this(context, null);
    }

    public PushUpFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Rows come in from one own height below and go out to one own height above, so each row
        // appears to push the previous one up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // The half-second slide fits well inside the 3 s interval.
        animation.setDuration(500);
        return animation;
    }

    /** One text row per record. */
    public void setData(List<InvestRecord> records) {
        // Layout id 0 selects the built-in plain text row.
        setItems(0, records);
    }

    /** One row per record, inflated from the layout (0: a plain text row); its first TextView gets the record. */
    public void setItems(int layoutId, List<InvestRecord> records) {
        // Stopping first leaves an empty or single-row list still, because flipping only restarts
        // below when there are at least two rows.
        stopFlipping();
        removeAllViews();
        // A null list leaves the flipper empty and stopped.
        if (records == null) return;
        for (InvestRecord record : records) {
            View row;
            if (layoutId != 0) {
                // With attachToRoot false the parent only supplies layout params, and addView
                // below attaches the row.
                row = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            } else {
                TextView text = new TextView(getContext());
                text.setSingleLine(true);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                text.setTextColor(0xFF9FA5AF);
                row = text;
            }
            // A layout with no TextView is still added, just without text.
            TextView text = findText(row);
            if (text != null) text.setText(textOf(record));
            addView(row);
        }
        // A single row has nothing to flip to, so it stays in place.
        if (getChildCount() > 1) startFlipping();
    }

    private static String textOf(InvestRecord record) {
        StringBuilder sb = new StringBuilder();
        if (record.getRamark() != null) sb.append(record.getRamark());
        // Two spaces separate the remark and the time only when both are present. For example,
        // "Invested 100" and "2 min ago" give "Invested 100  2 min ago".
        if (record.getTimeDesc() != null) sb.append(sb.length() > 0 ? "  " : "").append(record.getTimeDesc());
        return sb.toString();
    }

    /**
     * Returns the view itself if it is a TextView, otherwise the first TextView among its
     * descendants in depth-first order, or null if there is none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Each call replaces the whole click listener. A null listener still installs a handler
        // that does nothing, which leaves the view clickable.
        setOnClickListener(v -> {
            if (listener != null) listener.onItemClick();
        });
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
