/*
 * Reads, writes and deletes events in the system calendar through the CalendarContract content
 * provider, keyed only by event title. Each public method checks the calendar permission first and
 * returns false or an empty string instead of asking for it. writeEvent parses a time string
 * shaped like DATE_FORMAT_PATTERN_BACKGROUND, picks the last calendar row as the target (creating
 * one through initCalendars when none exist), inserts a one-hour event and then adds a reminder
 * tied to the new event id. Every query cursor is closed before returning, and exceptions are
 * printed and turned into a failure result.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * <p>包含内容: 日历操作</p>
 * 对应的类名: {@link CalendarOperator}
 */

public class CalendarOperator {


    /**
     * writeEvent reads year, month, day, hour and minute by looking for the 年, 月, 日 and colon
     * characters, so a time string in this pattern can be passed to it directly.
     */
    public final static String DATE_FORMAT_PATTERN_BACKGROUND = "yyyy年MM月dd日HH:mm开售";
    public final static String DATE_FORMAT_PATTERN_FOREGROUND = "HH:mm开售";
    public static final int PERMISSIONS_REQUEST_WRITE_CALENDAR = 0;

    /**
     * Checks WRITE_CALENDAR against the application context, not the given one, then scans every
     * event and deletes only the first one whose title equals the given title exactly. It returns
     * true right after that delete; no permission, a null context, an empty title, no match or any
     * exception gives false.
     */
    @SuppressLint("MissingPermission")
    public static boolean deleteCalendarEvent(Context context, String title) {
        int result = ContextCompat.checkSelfPermission(CommonApplication.getApplication(), Manifest.permission.WRITE_CALENDAR);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (context == null) {
            return false;
        }
        Cursor eventCursor = null;
        try {
            eventCursor = context.getContentResolver().query(Uri.parse(calanderEventURL), null,
                    null, null, null);
            if (eventCursor == null)//查询返回空值
                return false;
            if (eventCursor.getCount() > 0) {
                //遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    // An empty or null title never matches, so calling with one deletes nothing.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));//取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(calanderEventURL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            return false;
                        }
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (eventCursor != null)
                eventCursor.close();
        }
        return false;
    }

    //android 获取全部日历事件并返回字符串
    public static String readEvent(Context context) {
        // Collects the titles of all events, latest DTSTART first, joined with no separator:
        // events titled "A" (earlier) and "B" (later) give "BA". A null context, no READ_CALENDAR
        // permission, no rows or an exception all give "".
        if (context == null) return "";
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
        if (result == PackageManager.PERMISSION_GRANTED) {
            try {
                Cursor cursor = context.getContentResolver().query(Uri.parse(calanderEventURL),
                        new String[]{CalendarContract.Events.TITLE},
                        null, null, CalendarContract.Events.DTSTART + " DESC");
                if (cursor != null && cursor.getCount() > 0) {
                    StringBuilder builder = new StringBuilder();
                    while (cursor.moveToNext()) {
                        @SuppressLint("Range") String title2 =
                                cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                        builder.append(title2);
                    }
                    cursor.close();
                    return builder.toString();
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * Adds one event titled and described as title followed by time, starting at the parsed time
     * and lasting one hour, with an alert five minutes before. It returns true and shows a toast
     * only after both the event and the reminder inserts have run; any failure, including a time
     * string that does not parse, is caught and gives false.
     */
    public static boolean writeEvent(Context context, CharSequence title, String time) {
        //如果是Android6.0以上，需要动态申请权限
        int result = ContextCompat.checkSelfPermission(CommonApplication.getApplication(), Manifest.permission.WRITE_CALENDAR);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The parsing below needs the separator characters, so an empty time is rejected before
        // any provider query.
        if (StringUtils.isEmpty(time)) return false;
        Cursor userCursor = null;
        Cursor eventCursor = null;
        try {
            //查询日历账户
            userCursor = context.getContentResolver().query(Uri.parse(calanderURL), null,
                    null, null, null);
            if (userCursor == null)//查询返回空值
                return false;
            int count = userCursor.getCount();
            //存在现有账户，取最后一个账户的id
            String calId = "";
            // With several calendars the last row in query order is used, so the target can change
            // as calendars are added.
            if (count > 0) {
                userCursor.moveToLast();
                calId = userCursor.getString(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                //不存在日历账户，创建一个默认日历账户
                initCalendars(context);
                eventCursor = context.getContentResolver().query(Uri.parse(calanderURL), null,
                        null, null, null);
                if (eventCursor != null) {
                    if (eventCursor.getCount() > 0) {
                        eventCursor.moveToLast();
                        calId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                }
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title + time);
            event.put(CalendarContract.Events.DESCRIPTION, title + time);
            //插入账户的id
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.EVENT_LOCATION, "示例公司");
            //设置开始时间
            Calendar calendar = Calendar.getInstance();
            //设置开始时间
            int year = Integer.valueOf(time.substring(0, time.indexOf("年")));
            int month = Integer.valueOf(time.substring(time.indexOf("年") + 1, time.indexOf("月")));
            int day = Integer.valueOf(time.substring(time.indexOf("月") + 1, time.indexOf("日")));
            int hour = Integer.valueOf(time.substring(time.indexOf("日") + 1, time.indexOf(":")));
            int minute = Integer.valueOf(time.substring(time.indexOf(":") + 1, time.indexOf(":") + 3));
            calendar.set(Calendar.YEAR, year);
            // java.util.Calendar months start at zero, so a parsed month of 5 is stored as 4.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            long start = calendar.getTime().getTime();
            //设置终止时间，开始时间加一个小时
            long end = calendar.getTime().getTime() + 60 * 60 * 1000;
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.HAS_ALARM, 1);

            //这个是时区，必须有，
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            //插入日历
            Uri newEvent = context.getContentResolver().insert(Uri.parse(calanderEventURL), event);
            //事件提醒的设定
            long id = Long.parseLong(newEvent.getLastPathSegment());
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            //提前5分钟提醒
            values.put(CalendarContract.Reminders.MINUTES, 5);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            ToastHelper.showText("成功加入日历提醒！");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (userCursor != null)
                userCursor.close();
            if (eventCursor != null)
                eventCursor.close();
        }
        return false;
    }

    /**
     * The calendars table, queried to find the calendar id that new events are attached to.
     */
    private static String calanderURL = "content://com.android.calendar/calendars";
    private static String calanderEventURL = "content://com.android.calendar/events";
    private static String calanderRemiderURL = "content://com.android.calendar/reminders";

    /**
     * 创建一个新的日历账户
     */
    private static void initCalendars(Context context) {
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "demoapp");

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "demoapp@mail.example");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "demoapp");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -9206951);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "demoapp@mail.example");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "demoapp@mail.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange")
                .build();
        context.getContentResolver().insert(calendarUri, value);
    }
}
