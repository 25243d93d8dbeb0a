/*
 * Keeps today, the shown month, the selected day, an allowed range and a map of marked days, and
 * rebuilds the MonthView's grid of day cells whenever one of these changes. Taps and swipes reach
 * onDayClick and moveMonth, and both go through select, which records the day, calls show to
 * refill the grid, then calls the month listener if the month changed and the date listener. Cells
 * copy their marks only when show builds them, so every change to the marks map is followed by
 * show.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sollelia.sollelia.module.lib.core.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: it shows the month of the selected day with the MonthView class named by the
 * attribute app:month_view, marks the days given through {@link #setSchemeDate(List)}, lets the
 * user pick a day within the range (tap) or move a month (swipe), and reports both to its
 * listeners. Months are 1-12.
 */
public class CalendarView extends FrameLayout {

    /**
     * Built once in the constructor and given a back reference to this view; show refills its
     * items list.
     */
    private final MonthView monthView;
    /**
     * Keyed by toKey, so there is at most one marked Calendar per day, and a later entry for the
     * same day replaces an earlier one.
     */
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    /**
     * Today, taken from the system clock in the constructor and replaced by setCurrentDate; create
     * compares against it to flag the current day.
     */
    private int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selected;
    /**
     * Inclusive bounds in the same yyyyMMdd form as toKey, checked by isInRange and moveMonth.
     */
    private int minKey = 19000101, maxKey = 20991231;
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthClass = null;
        if (attrs != null) {
            // Only the month_view class name is read, and the TypedArray is recycled right after,
            // as Android requires.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = a.getString(R.styleable.CalendarView_month_view);
            a.recycle();
        }
        monthView = createMonthView(context, monthClass);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the plus one; this first call also fills the grid,
        // so the view never starts empty.
        setToday(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * A named class is loaded by reflection and needs a public constructor taking only a Context;
     * a missing class or constructor, or a class that is not a MonthView, becomes an
     * IllegalArgumentException. A null or empty name falls back to SimpleMonthView.
     */
    private static MonthView createMonthView(Context context, String className) {
        if (!TextUtils.isEmpty(className)) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " is not a MonthView", e);
            }
        }
        return new SimpleMonthView(context);
    }

    /** Sets today (yyyy-MM-dd), selects it and shows its month. */
    public void setCurrentDate(String date) {
        // A null date gives an empty array, and the length check below then returns with nothing
        // changed.
        String[] parts = date == null ? new String[0] : date.trim().split("-");
        if (parts.length < 3) return;
        try {
            // Only the first two characters of the day part are parsed, so text after the day,
            // such as a time after a space, is ignored, while a one-digit day is read whole; any
            // non-numeric part throws and is caught below.
            setToday(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length()))));
        } catch (NumberFormatException ignored) {
            // not a date: keep the current one
        }
    }

    private void setToday(int year, int month, int day) {
        curYear = year;
        curMonth = month;
        curDay = day;
        // The selection is reset to today before its month is shown, so any earlier selection is
        // dropped.
        selected = create(year, month, day);
        show(year, month);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // Bounds are packed like toKey so they compare directly with day keys; the grid is only
        // redrawn here, not rebuilt.
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        monthView.invalidate();
    }

    /**
     * Both ends are inclusive.
     */
    boolean isInRange(Calendar calendar) {
        int key = calendar.toKey();
        return key >= minKey && key <= maxKey;
    }

    /**
     * A null list just clears all marks. The show call rebuilds the cells and also the selected
     * day, so both pick up the new marks.
     */
    public void setSchemeDate(List<Calendar> dates) {
        schemes.clear();
        if (dates != null) {
            for (Calendar c : dates) schemes.put(c.toKey(), c);
        }
        show(showYear, showMonth);
    }

    /** Replaces the marks of one day. */
    public void updateSchemeDate(Calendar old, Calendar calendar) {
        // Removing old first lets the marks move to another day; if both name the same day, the
        // new entry stays.
        if (old != null) schemes.remove(old.toKey());
        if (calendar != null) schemes.put(calendar.toKey(), calendar);
        show(showYear, showMonth);
    }

    /** Shows the month of the given day and selects it, telling the listeners. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = create(year, month, day);
        // A target outside the range is ignored; one inside is selected and reported with isClick
        // false.
        if (!isInRange(target)) return;
        select(target, false);
    }

    /** Moves the shown month by the given number of months (a swipe). */
    void moveMonth(int delta) {
        // Counting months from year zero turns the year carry into plain division: showMonth 12
        // with delta 1 gives (showYear+1)*12, so year showYear+1 and month 1; showMonth 1 with
        // delta -1 gives showYear*12-1, so year showYear-1 and month 12.
        int index = showYear * 12 + (showMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        Calendar first = create(year, month, 1);
        Calendar last = create(year, month, daysInMonth(year, month));
        // The move is refused only when the whole target month lies outside the range; a month
        // that merely overlaps it is allowed.
        if (last.toKey() < minKey || first.toKey() > maxKey) return;
        // The 1st is selected, or minKey's day when the month starts before the range; since the
        // check above keeps the 1st no later than maxKey, the selected day is always in range.
        select(first.toKey() < minKey ? fromKey(minKey) : first, false);
    }

    void onDayClick(Calendar day) {
        if (!isInRange(day)) return;
        // A fresh Calendar is built rather than keeping the cell, so its current-day flag and
        // marks come from this view's state.
        select(create(day.getYear(), day.getMonth(), day.getDay()), true);
    }

    private void select(Calendar day, boolean isClick) {
        // Worked out before show changes showYear and showMonth; taken after, it would always be
        // false.
        boolean monthChanged = day.getYear() != showYear || day.getMonth() != showMonth;
        selected = day;
        Calendar marked = schemes.get(day.toKey());
        if (marked != null) selected.copySchemeFrom(marked);
        show(day.getYear(), day.getMonth());
        // The listeners run after the grid is rebuilt, so they already see the new month and
        // selection.
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(showYear, showMonth);
        if (dateSelectedListener != null) dateSelectedListener.onDateSelected(selected, isClick);
    }

    private void show(int year, int month) {
        showYear = year;
        showMonth = month;
        if (selected != null) {
            // The selected day is rebuilt so its current-day flag and marks follow the present
            // today and marks map.
            selected = create(selected.getYear(), selected.getMonth(), selected.getDay());
        }
        monthView.items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Days from the preceding Sunday to the 1st: if the 1st is a Wednesday, DAY_OF_WEEK is 4
        // and lead is 3, so the grid starts three days back in the previous month.
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        // Rounded up to whole weeks: lead 3 with 31 days gives 34, rounded to 35 cells, five rows,
        // the last one ending in the next month.
        int cells = lead + daysInMonth(year, month);
        cells = (cells + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            Calendar day = create(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            // Days of the neighbouring months stay in the grid but are flagged as outside the
            // shown month.
            day.setCurrentMonth(day.getMonth() == month);
            monthView.items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.requestLayout();
        monthView.invalidate();
    }

    private Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(year == curYear && month == curMonth && day == curDay);
        Calendar marked = schemes.get(calendar.toKey());
        if (marked != null) calendar.copySchemeFrom(marked);
        return calendar;
    }

    private Calendar fromKey(int key) {
        // Splits a key back into its parts: a key ending in 0305 gives month key/100%100 = 3 and
        // day key%100 = 5.
        return create(key / 10000, key / 100 % 100, key % 100);
    }

    /**
     * Relies on the platform calendar, so leap years come out right: month 2 gives 29 or 28 days.
     */
    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** The month view used when the layout names none: a filled circle for the selection, a dot for a mark. */
    private static class SimpleMonthView extends MonthView {
        SimpleMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean drawSelection(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            // Radius 0.4 of the smaller cell side, centred in the cell; returning true asks for
            // the mark to be drawn over the selection too.
            canvas.drawCircle(x + itemWidth / 2f, y + itemHeight / 2f, Math.min(itemWidth, itemHeight) * 0.4f, selectedPaint);
            return true;
        }

        @Override
        protected void drawMark(Canvas canvas, Calendar calendar, int x, int y) {
            // A day whose own colour is 0 falls back to a fixed colour; the shared paint is
            // recoloured on every call.
            schemeTextPaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFFF8053);
            // A small dot centred horizontally, one eighth of the cell height above its bottom
            // edge, with a radius of one sixteenth of the height.
            canvas.drawCircle(x + itemWidth / 2f, y + itemHeight - itemHeight / 8f, itemHeight / 16f, schemeTextPaint);
        }

        @Override
        protected void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            // Paint order of precedence: selected, then today, then in-month days within the
            // range; every other day, out-of-range ones included, uses the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, y + textBaseLine,
                    isSelected ? selectTextPaint : calendar.isCurrentDay() ? curDayTextPaint
                            : calendar.isCurrentMonth() && isInRange(calendar) ? curMonthTextPaint : otherMonthTextPaint);
        }
    }
}
