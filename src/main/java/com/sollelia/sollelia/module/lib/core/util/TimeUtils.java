package com.sollelia.sollelia.module.lib.core.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time utils
 *
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Return the time string with specified format.
     * <p>e.g. hour = 1, minute = 1, second = 2, joinString = ":" -> 01:01:02</p>
     */
    public static String getFormattedHourMinuteSecond(long milliseconds, String joinString) {
        DecimalFormat formatter = new DecimalFormat();
        formatter.applyPattern("00");
        // Hours are not wrapped at 24, and the "00" pattern only sets a minimum width, so 100
        // hours prints as "100".
        int hour = (int) (milliseconds / (1000 * 60 * 60));
        // The casts take place after division, so the int range only limits the hour count.
        milliseconds = milliseconds % (1000 * 60 * 60);
        int minute = (int) (milliseconds / (1000 * 60));
        milliseconds = milliseconds % (1000 * 60);
        int second = (int) (milliseconds / 1000);
        return formatter.format(hour) + joinString + formatter.format(minute) + joinString + formatter.format(second);
    }

    /**
     * Return the time string with specified format.
     * <p>e.g. hour = 1, minute = 1, second = 2 -> 010102</p>
     */
    public static String getHourMinuteSecond(long milliseconds) {
        DecimalFormat formatter = new DecimalFormat();
        formatter.applyPattern("00");
        // Worked example: 3,723,000 ms gives 1 h, remainder 123,000, then 2 min and 3 s, printed
        // as "010203".
        int hour = (int) (milliseconds / (1000 * 60 * 60));
        milliseconds = milliseconds % (1000 * 60 * 60);
        int minute = (int) (milliseconds / (1000 * 60));
        milliseconds = milliseconds % (1000 * 60);
        int second = (int) (milliseconds / 1000);
        return formatter.format(hour) + formatter.format(minute) + formatter.format(second);
    }

    /**
     * Milliseconds to the default format time
     * <p>The default format  is "yyyy-MM-dd HH:mm:ss"</p>
     */
    public static String millis2String(long milliseconds) {
        return millis2String(DEFAULT_PATTERN, milliseconds);
    }

    /**
     * Milliseconds to the specified format time
     */
    public static String millis2String(String pattern, long milliseconds) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe, so
        // one shared instance would be unsafe here.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date(milliseconds));
    }


    public static String millis2StringForExplore(long milliseconds) {
        // This reuses the year-month pattern from getDefaultYearAndMonth, and the literal
        // characters in it are copied into the output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        return sdf.format(new Date(milliseconds));

    }

    /**
     * Date to millisecond
     *
     * @param date date
     */
    public static long date2Millisecond(String date) {
        // Empty or null input returns 0 before parsing starts.
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        long millisecond = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        try {
            // A string that fails to parse leaves the result at 0, the same value returned for
            // empty input.
            millisecond = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    /**
     * Date to millisecond
     *
     * @param date date
     */
    public static long date2Millis(String date) {
        // Unlike date2Millisecond there is no empty check here, so a null date reaches sdf.parse.
        long millisecond = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        try {
            millisecond = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    /**
     * Compare two dates
     *
     * @param dateTime1 first date
     * @param dateTime2 second date
     * @return 1 if the first date is before the second, -1 otherwise, 0 if parsing fails
     */
    public static int compareDate(String dateTime1, String dateTime2) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        Date date1;
        Date date2;
        try {
            date1 = sdf.parse(dateTime1);
            date2 = sdf.parse(dateTime2);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure in either argument returns 0, which callers cannot tell apart from a
            // real comparison result.
            return 0;
        }
        // Equal dates return -1, the same as when the first date is later.
        return date1.before(date2) ? 1 : -1;
    }

    /**
     * Return the Calendar
     *
     * @param date "yyyy-MM-dd" date string
     * @return the Calendar
     */
    public static Calendar getCalendar(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        Calendar cal = Calendar.getInstance();
        try {
            // When parsing fails the exception is swallowed and the calendar keeps the current
            // time.
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }


    /**
     * @return the "yyyy年MM月" String with date param
     */
    public static String getDefaultYearAndMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        // When the string does not parse, d is null and format(d) throws, so the input must be
        // "yyyy-MM-dd".
        Date d = strToDateLong(date);
        String dateString = sdf.format(d);
        return dateString;
    }

    /**
     * @return the "yyyy年MM月" String with date.
     */
    public static String getDefaultYearAndMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * @return the "yyyyMM" String with date param
     */
    public static String getYearAndMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        Date d = strToDateLong(date);
        String dateString = sdf.format(d);
        return dateString;
    }

    /**
     * @return the date formatted with the given pattern
     */
    public static String getDefaultYearAndMonth(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Convert String to Date
     * <p>The default format  is "yyyy-MM-dd"</p>
     */
    public static Date strToDateLong(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
        // The ParsePosition overload returns null on a bad string instead of throwing, so
        // strToDateLong gives null for unparsable input.
        return formatter.parse(date, new ParsePosition(0));
    }

    /**
     * Get a Calendar for the "yyyy-MM-dd" date shifted by the given number of months
     *
     * @param amount months to add, negative to subtract
     * @return calendar
     */
    public static Calendar getMonthCalendar(String date, int amount) {
        Calendar c = Calendar.getInstance();
        // A date string that does not parse passes null into setTime.
        c.setTime(TimeUtils.strToDateLong(date));
        c.add(Calendar.MONTH, amount);
        return c;
    }

    /**
     * Calculated month deviation
     *
     * @return diff months
     */
    public static int getMonthDiff(Date startDate, Date endDate) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        boolean startFirst = startDate.before(endDate);
        c1.setTime(startFirst ? endDate : startDate);
        c2.setTime(startFirst ? startDate : endDate);
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH);
        int month2 = c2.get(Calendar.MONTH);
        int day1 = c1.get(Calendar.DAY_OF_MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);

        // Full years between the dates
        int yearInterval = year1 - year2;
        // The last year is not complete if the month/day of the first date comes earlier
        if (month1 < month2 || month1 == month2 && day1 < day2) {
            yearInterval--;
        }
        // Remaining months, one less if the day of month is not reached yet
        int monthInterval = (month1 + 12) - month2;
        if (day1 < day2) {
            monthInterval--;
        }
        // Adding 12 before subtracting keeps the value non-negative, so the modulo always lands in
        // 0..11.
        monthInterval %= 12;
        // Math.abs hides which date is later, so callers get the same count whichever order the
        // dates are passed in.
        return Math.abs(yearInterval * 12 + monthInterval);
    }


    /**
     * @return yyyy-MM-dd now date string
     */
    public static String getNowDate() {

        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        String dateNowStr = sdf.format(d);
        return dateNowStr;
    }
}
