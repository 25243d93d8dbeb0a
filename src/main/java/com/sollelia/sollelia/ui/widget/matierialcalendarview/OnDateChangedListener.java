/*
 * MaterialCalendarView calls this after a tap selects a day and redraws, passing true.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview;

/** Told when the user selects a day. */
public interface OnDateChangedListener {
    void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
