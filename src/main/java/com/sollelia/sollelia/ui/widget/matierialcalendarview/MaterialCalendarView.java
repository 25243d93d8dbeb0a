/*
 * Rebuilds its whole grid of TextView tiles on every change. render clears the children, adds the
 * weekday-name row, then adds one or six rows of seven day tiles starting from pageStart.
 * Settings, decorators, the selection and the current date are fields that render reads, so each
 * setter stores its value and redraws. A tile tap and setCurrentDate also tell the date and month
 * listeners, after the redraw.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.ui.widget.matierialcalendarview.decorator.HighlightDecorator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A calendar of day tiles: one page shows the week (or the month) of the current date, under a
 * row of weekday names. A tap on a day on or after the minimum date selects it; decorators colour
 * their days; moving the current date into another month tells the month listener.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Applied in the order they were added; when several match a day, the last one's colour wins.
     */
    private final List<HighlightDecorator> decorators = new ArrayList<>();
    private CalendarMode mode = CalendarMode.MONTHS;
    private CalendarDay minimumDate;
    /**
     * The day the page is built around; it starts at today.
     */
    private CalendarDay currentDate = CalendarDay.from(Calendar.getInstance());
    private CalendarDay selectedDate;
    private int selectionColor = Color.GRAY;
    private boolean showOtherDates;
    private int tileHeight;
    private OnDateChangedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        // Passes null attrs to the two-argument constructor, which renders at once, so the
        // calendar has tiles before any setter is called.
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    public State state() {
        return new State();
    }

    /** The display settings, changed together through {@link #edit()}. */
    public class State {
        /**
         * Each call makes a fresh builder that holds the mode and minimum date as they are at that
         * moment.
         */
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        /**
         * These copies are taken when the builder is created, so commit writes both values back
         * and overwrites any change made through another builder in between.
         */
        private CalendarMode newMode = mode;
        private CalendarDay newMinimum = minimumDate;

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            newMode = mode;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            newMinimum = date;
            return this;
        }

        /**
         * Assigns both settings and renders once, instead of once per setting.
         */
        public void commit() {
            mode = newMode;
            minimumDate = newMinimum;
            render();
        }
    }

    public void addDecorator(HighlightDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    /**
     * Re-renders with each decorator's day set. A decorator copied its days when it was built, so
     * later changes to the caller's collection do not show.
     */
    public void refreshDecorators() {
        render();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        render();
    }

    public void setShowOtherDates(int showOtherDates) {
        // Any positive value shows the numbers of days outside the month; 0 or less leaves those
        // tiles blank.
        this.showOtherDates = showOtherDates > 0;
        render();
    }

    /** A height of 0 or less keeps the tiles' own height. */
    public void setTileHeight(int height) {
        tileHeight = height;
        render();
    }

    public int getTileWidth() {
        // Each tile takes one seventh of the width; before layout getWidth is 0, so this returns
        // 0.
        return getWidth() / 7;
    }

    public void setTopbarVisible(boolean visible) {
        // This calendar has no top bar of its own: the screen shows the month.
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** The first day of the page shown. */
    public CalendarDay getCurrentDate() {
        // Returns the page start, not the stored date: in MONTHS mode it is the Sunday on or
        // before the 1st, which may fall in the previous month.
        return CalendarDay.from(pageStart());
    }

    public void setCurrentDate(Date date) {
        CalendarDay before = currentDate;
        currentDate = CalendarDay.from(date);
        // Redraws before telling the listener, so the listener sees the new page.
        render();
        // Only the year and month of the stored date are compared, so moving to another day of the
        // same month does not notify.
        if (monthListener != null && (before.getMonth() != currentDate.getMonth() || before.getYear() != currentDate.getYear())) {
            monthListener.onMonthChanged(this, currentDate);
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /**
     * Starts from the stored date (in MONTHS mode, from the 1st of its month) and steps back to
     * the Sunday of that week: if the 1st is a Wednesday, DAY_OF_WEEK is 4 and the step is 1 - 4 =
     * -3 days.
     */
    private Calendar pageStart() {
        Calendar c = currentDate.getCalendar();
        if (mode == CalendarMode.MONTHS) c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    private void render() {
        // Every child is dropped, so tiles and their click listeners never outlive one render.
        removeAllViews();
        LinearLayout names = newRow();
        for (String name : WEEKDAYS) names.addView(tile(name));
        Calendar day = pageStart();
        // Six rows hold 42 days, enough for any month: a 31-day month that starts on a Saturday
        // needs 6 + 31 = 37 slots.
        int weeks = mode == CalendarMode.WEEKS ? 1 : 6;
        for (int w = 0; w < weeks; w++) {
            LinearLayout row = newRow();
            for (int d = 0; d < 7; d++) {
                row.addView(dayTile(CalendarDay.from(day)));
                // The same Calendar is advanced in place, rolling over the ends of months and
                // years.
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView tile(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        // Width 0 with weight 1 splits each row into seven equal columns.
        tv.setLayoutParams(new LayoutParams(0, tileHeight > 0 ? tileHeight : LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private TextView dayTile(final CalendarDay date) {
        // Only MONTHS pages hold days outside the shown month; a WEEKS page shows every day.
        boolean otherMonth = mode == CalendarMode.MONTHS && date.getMonth() != currentDate.getMonth();
        TextView tv = tile(otherMonth && !showOtherDates ? "" : String.valueOf(date.getDay()));
        tv.setTag(date);
        // A hidden out-of-month tile stays blank and gets no colour and no click listener.
        if (otherMonth && !showOtherDates) return tv;
        // With no minimum, every day is enabled. The minimum day itself is also enabled, because
        // isBefore is false for equal days.
        boolean enabled = minimumDate == null || !date.isBefore(minimumDate);
        tv.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        for (HighlightDecorator decorator : decorators) {
            if (decorator.shouldDecorate(date)) tv.setTextColor(decorator.getColor());
        }
        // Selection is applied last, so it overrides both the enabled colour and the decorators,
        // and it shows even on a disabled day.
        if (date.equals(selectedDate)) {
            tv.setBackgroundColor(selectionColor);
            tv.setTextColor(Color.WHITE);
        }
        if (enabled) {
            tv.setOnClickListener(v -> {
                selectedDate = date;
                // The redraw replaces this tile with a freshly built one carrying the selection
                // colour; the listener is then told, always with true.
                render();
                if (dateListener != null) dateListener.onDateChanged(MaterialCalendarView.this, date, true);
            });
        }
        return tv;
    }
}
