/*
 * Reads and writes the phone's calendar through the CalendarContract provider. getEvents joins
 * every event title into one string; addReminder finds a calendar with getCalendarId and inserts
 * one event into it. Provider failures, such as a missing permission, become an empty string,
 * false or -1 instead of being thrown.
 */
package unnamed;

import java.util.TimeZone;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

/** The sale reminders already in the phone's calendar, as one text of their titles. */
public class CalendarEvents {

	public static String getEvents(Context context) {
		// Each title ends with a newline, so two events "A" and "B" give "A\nB\n"; with no events
		// or a failed query the result is empty.
		StringBuilder titles = new StringBuilder();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
					new String[] { CalendarContract.Events.TITLE }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				titles.append(cursor.getString(0)).append('\n');
			}
		} catch (RuntimeException e) {
			// no calendar, or no permission to read it
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return titles.toString();
	}

	/**
	 * Puts an event titled with the sale time into the phone's calendar, ending when the sale begins;
	 * false when there is no calendar or it can't be written.
	 */
	static boolean addReminder(Context context, String title, String description, long begin) {
		long calendarId = getCalendarId(context);
		if (calendarId < 0) {
			return false;
		}
		ContentValues values = new ContentValues();
		values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
		values.put(CalendarContract.Events.TITLE, title);
		values.put(CalendarContract.Events.DESCRIPTION, description);
		// The event spans the five minutes (300,000 ms) before begin: for a sale at 10:00 it runs
		// from 9:55 to 10:00.
		values.put(CalendarContract.Events.DTSTART, begin - 5 * 60 * 1000);
		values.put(CalendarContract.Events.DTEND, begin);
		values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		try {
			return context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values) != null;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** The first calendar on the phone, or -1 when there is none. */
	static long getCalendarId(Context context) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
					new String[] { CalendarContract.Calendars._ID }, null, null, null);
			// Only the first row the provider returns is used; an empty or null cursor gives -1,
			// which addReminder treats as no calendar.
			return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
		} catch (RuntimeException e) {
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
