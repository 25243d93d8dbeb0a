/*
 * Holds one colour and a set of days. MaterialCalendarView asks shouldDecorate for each tile and
 * uses getColor when it matches.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview.decorator;

import com.sollelia.sollelia.ui.widget.matierialcalendarview.CalendarDay;

import java.util.Collection;
import java.util.HashSet;

/** Marks the given days of the calendar in one colour. */
public class HighlightDecorator {
    private final int color;
    private final HashSet<CalendarDay> dates;

    public HighlightDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copying means later changes to the caller's collection are not seen; lookups rely on
        // CalendarDay's equals and hashCode.
        this.dates = new HashSet<>(dates);
    }

    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    public int getColor() {
        return color;
    }
}
