/*
 * Adds nothing to AppCompatTextView; its three constructors only forward their arguments, so any
 * look it has comes entirely from the layout or style that uses it.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text cell of the explore calendar.
 */
public class ExploreCalendarLaneTextView extends AppCompatTextView {

    public ExploreCalendarLaneTextView(Context context) {
        super(context);
    }

    public ExploreCalendarLaneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreCalendarLaneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
