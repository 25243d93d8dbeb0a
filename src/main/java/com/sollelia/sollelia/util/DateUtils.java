/*
 * Formats millisecond timestamps held as text into day dates.
 */
package com.sollelia.sollelia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates for display. */
public class DateUtils {
    /** A time in milliseconds (as text) as yyyy-MM-dd; other text is returned as it is. */
    public static String formatDate(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // Long.parseLong throws NumberFormatException for null as well, so null comes back as
            // null.
            return millis;
        }
    }
}
