/*
 * Writes and reads sale reminders through the Android calendar provider. addReminder looks up the
 * calendars, takes the first row's id and inserts a one-hour event there. queryEvents reads back
 * every event's title and description as one block of text, and getReminderRecord hands that on
 * unchanged. Both catch runtime failures, so a missing calendar permission ends in false or in
 * empty text rather than in an exception.
 */
package com.sollelia.sollelia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/** Sale reminders in the phone's calendar: an event titled with the product, described with the sale time. */
public class CalendarReminderUtils {

    /** Adds the event to the first calendar; false when there is no calendar or no permission. */
    public static boolean addReminder(Context context, String title, String time) {
        // Only the _ID column is asked for, so getLong(0) below is that id; the cursor closes with
        // the try block.
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (c == null || !c.moveToFirst()) return false;
            // The event starts now and ends an hour later (60 × 60 × 1000 = 3,600,000 ms); the
            // sale time only goes into the description.
            long now = System.currentTimeMillis();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, c.getLong(0));
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, time);
            event.put(CalendarContract.Events.DTSTART, now);
            event.put(CalendarContract.Events.DTEND, now + 60 * 60 * 1000L);
            // The provider takes no event without a time zone, so the device's default zone id is
            // set.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            return uri != null;
        } catch (RuntimeException e) {
            // A SecurityException from a missing calendar permission is a RuntimeException, so it
            // lands here as false.
            return false;
        }
    }

    /** The titles and descriptions of the calendar's events, as one text to search in. */
    public static String queryEvents(Context context) {
        StringBuilder out = new StringBuilder();
        // Each row becomes "title description" on its own line; a null column is appended as the
        // text null.
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION}, null, null, null)) {
            while (c != null && c.moveToNext()) out.append(c.getString(0)).append(' ').append(c.getString(1)).append('\n');
        } catch (RuntimeException ignored) {
        }
        // A failure partway through returns the rows read so far, or empty text.
        return out.toString();
    }

    public static String getReminderRecord(Context context) {
        return queryEvents(context);
    }
}
