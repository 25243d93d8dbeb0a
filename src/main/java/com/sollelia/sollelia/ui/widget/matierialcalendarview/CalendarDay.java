/*
 * An immutable value for one day, built from a Calendar or a Date and compared by year, month and
 * day. This makes it usable as a HashSet key and orderable with isBefore. getCalendar and getDate
 * turn it back into midnight of that day in the default time zone.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview;

import java.util.Calendar;
import java.util.Date;

/** One day of the calendar (year, month from 0, day of month), as the calendar widget shows and selects it. */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reads the date in the default time zone, so the same instant can give different days on
     * devices set to different zones.
     */
    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** A new calendar at the start of this day, free for the caller to change. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the hour, minute, second and millisecond, so two calls for the
        // same day give equal times.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public boolean isBefore(CalendarDay other) {
        // Compares the year, then the month, then the day; a day is not before itself.
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).year == year && ((CalendarDay) o).month == month && ((CalendarDay) o).day == day;
    }

    @Override
    public int hashCode() {
        // Month stays below 12 and day below 32, so different days get different codes: year 1,
        // month 2, day 3 gives (1*12+2)*32+3 = 451.
        return (year * 12 + month) * 32 + day;
    }

    @Override
    public String toString() {
        // Shows the month counting from 1.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
