// Stand-in for PickerView 4.x view.TimePickerView (not served): wheels for the fields the type
// array turns on (year, month, day, hour, minute, second), kept inside the date range;
// returnData() hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The value shown at index 0 of each wheel. */
    private final int[] base = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.outSideCancelable);
        this.builder = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearCalendar(1900, false);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearCalendar(2100, true);
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
            }
        }
        Calendar selected = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clamp(selected);
        setSelected(selected);
    }

    private static Calendar yearCalendar(int year, boolean endOfYear) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, endOfYear ? Calendar.DECEMBER : Calendar.JANUARY, endOfYear ? 31 : 1);
        return c;
    }

    private void clamp(Calendar c) {
        if (c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
    }

    private void setSelected(Calendar c) {
        for (int i = 0; i < 6; i++) {
            fill(i, c);
            if (wheels[i] != null) wheels[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0) - base[i]);
        }
    }

    /** Fills wheel i with the values allowed given the higher fields of c. */
    private void fill(int i, Calendar c) {
        int min;
        int max;
        switch (i) {
            case 0:
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
                break;
            case 1:
                min = c.get(Calendar.YEAR) == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
                max = c.get(Calendar.YEAR) == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
                break;
            case 2:
                boolean startMonth = c.get(Calendar.YEAR) == start.get(Calendar.YEAR) && c.get(Calendar.MONTH) == start.get(Calendar.MONTH);
                boolean endMonth = c.get(Calendar.YEAR) == end.get(Calendar.YEAR) && c.get(Calendar.MONTH) == end.get(Calendar.MONTH);
                min = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
                max = endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
        }
        base[i] = min;
        if (wheels[i] == null) return;
        String[] labels = new String[Math.max(max - min + 1, 1)];
        String label = builder.labels != null && builder.labels.length > i && builder.labels[i] != null ? builder.labels[i] : "";
        for (int k = 0; k < labels.length; k++) labels[k] = (min + k) + label;
        setChoices(wheels[i], labels);
    }

    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, start.get(Calendar.YEAR));
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                if (i == 0) c.set(Calendar.YEAR, builder.date != null ? builder.date.get(Calendar.YEAR) : start.get(Calendar.YEAR));
                continue;
            }
            int value = base[i] + wheels[i].getValue();
            if (i == 1) value -= 1;
            if (i == 2) value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], value);
        }
        return c;
    }

    private void refresh() {
        Calendar c = current();
        clamp(c);
        setSelected(c);
    }

    public void returnData() {
        if (builder.timeSelectListener != null) {
            Calendar c = current();
            clamp(c);
            // The listener gets rootView, the whole sheet, as its view, whereas PickerView passes
            // the view that was clicked.
            builder.timeSelectListener.onTimeSelect(c.getTime(), rootView);
        }
    }
}
