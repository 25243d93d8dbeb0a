/*
 * Adds nothing to AppCompatTextView; its three constructors only forward their arguments, so the
 * type exists for layouts to name and style these cells.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text cell of the explore calendar.
 */
public class ExploreCalendarDayTextView extends AppCompatTextView {

    public ExploreCalendarDayTextView(Context context) {
        super(context);
    }

    public ExploreCalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreCalendarDayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
