/*
 * MaterialCalendarView calls this from setCurrentDate after redrawing, with the new stored date.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview;

/** Told when the page shown moves into another month. */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
