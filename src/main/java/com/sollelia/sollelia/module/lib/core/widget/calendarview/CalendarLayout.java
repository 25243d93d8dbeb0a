/*
 * Lays its children out top to bottom; both constructors end in the two-argument one, which fixes
 * the orientation as vertical, so a layout file need not set it.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical container of a CalendarView and the content below it.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
