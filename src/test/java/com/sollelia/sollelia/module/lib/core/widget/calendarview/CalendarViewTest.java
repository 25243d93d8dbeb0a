/*
 * Tests the calendar widget inside a plain activity, with the current date and the selectable
 * range set in setUp. Both listeners append a string to events, so each test checks the exact
 * order of selections and month changes. tapDay sends a down and an up at the centre of one day's
 * cell in the first month view.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Picking a day in range selects it and tells the screen; a swipe moves a month within the range. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    private CalendarView calendarView;
    private MonthView monthView;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendarView = new CalendarView(activity);
        activity.setContentView(calendarView);
        calendarView.setCurrentDate("2024-03-15");
        calendarView.setRange(2024, 3, 10, 2024, 4, 30);
        calendarView.setOnDateSelectedListener((calendar, isClick) -> events.add("date " + calendar + " " + isClick));
        calendarView.setOnMonthChangeListener((year, month) -> events.add("month " + year + "-" + month));
        // The first child is the month view for the current month, which tapDay and the swipe both
        // touch.
        monthView = (MonthView) calendarView.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapDay(int day) {
        // indexOf goes by Calendar equality and gives the day's position in a grid of seven
        // columns.
        int index = monthView.items.indexOf(calendarOf(2024, 3, day));
        // Centre of the cell: index 9 lies in column 2 of row 1, so x is 2.5 item widths and y is
        // 1.5 item heights.
        float x = (index % 7 + 0.5f) * monthView.itemWidth, y = (index / 7 + 0.5f) * monthView.itemHeight;
        long t = SystemClock.uptimeMillis();
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Calendar calendarOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    @Test
    public void tappingADayInRangeSelectsIt() {
        assertEquals(2024, calendarView.getCurYear());
        assertEquals(15, calendarView.getSelectedCalendar().getDay());
        Calendar marked = calendarOf(2024, 3, 20);
        marked.setScheme("回款日期");
        calendarView.setSchemeDate(Collections.singletonList(marked));

        // Day 5 falls before the range start on the 10th, so it neither selects nor reports.
        tapDay(5);
        assertTrue(events.isEmpty());
        tapDay(20);
        // A click reports the date as year, month and day digits with isClick true, and the
        // selection keeps the scheme that was set on that day.
        assertEquals(List.of("date 20240320 true"), events);
        assertEquals("回款日期", calendarView.getSelectedCalendar().getScheme());
    }

    @Test
    public void clearingTheMarksClearsTheSelectedDaysMark() {
        Calendar marked = calendarOf(2024, 3, 20);
        marked.setScheme("回款日期");
        calendarView.setSchemeDate(Collections.singletonList(marked));
        tapDay(20);

        // An empty mark list also clears the mark held by the day that is already selected.
        calendarView.setSchemeDate(Collections.emptyList());
        assertNull(calendarView.getSelectedCalendar().getScheme());
    }

    @Test
    public void swipingMovesAMonthWithinTheRange() {
        long t = SystemClock.uptimeMillis();
        float y = monthView.itemHeight;
        // A right-to-left swipe moves to the next month. That reports the month change and then
        // selects the month's first day with isClick false.
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, monthView.getWidth() * 0.9f, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, monthView.getWidth() * 0.1f, y, 0));
        assertEquals(List.of("month 2024-4", "date 20240401 false"), events);

        // Month 5 lies past the range end, so the jump is refused and no event is added; the jump
        // back to day 12 of month 3 is inside the range and reports that date.
        calendarView.scrollToCalendar(2024, 5, 1, true);
        assertEquals(2, events.size());
        calendarView.scrollToCalendar(2024, 3, 12, true);
        assertEquals("date 20240312 false", events.get(events.size() - 1));
    }
}
