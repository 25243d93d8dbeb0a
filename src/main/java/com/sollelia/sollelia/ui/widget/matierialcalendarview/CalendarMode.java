/*
 * Sets how many week rows MaterialCalendarView renders: six for MONTHS, one for WEEKS.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview;

/** What one page of the calendar shows: a whole month, or one week. */
public enum CalendarMode {
    MONTHS,
    WEEKS
}
