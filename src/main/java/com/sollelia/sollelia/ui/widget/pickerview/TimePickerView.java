/*
 * Shows a dialog with a NumberPicker over start..end and reports the choice as an offset from
 * start. setRange, setCyclic and setCurrentItem only store values; show builds a new picker from
 * them each time, and the confirming button stores and reports the new offset.
 */
package com.sollelia.sollelia.ui.widget.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

/** Picks a day of the month from a range, on a wheel; the listener gets the position in the range. */
public class TimePickerView {
    private final Context context;
    /**
     * By default the range covers days 1 to 31.
     */
    private int start = 1;
    private int end = 31;
    /**
     * An offset from start, not a day number.
     */
    private int current;
    private boolean cyclic;
    private DayPickedListener listener;

    public TimePickerView(Context context) {
        this.context = context;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public void setCurrentItem(int position) {
        current = position;
    }

    public void setOnDayPickedListener(DayPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(start);
        picker.setMaxValue(end);
        picker.setWrapSelectorWheel(cyclic);
        // Position 0 shows start; with a range of 1..28, position 4 shows 5.
        picker.setValue(start + current);
        new AlertDialog.Builder(context).setTitle("每月还款日").setView(picker)
                .setPositiveButton("确定", (d, w) -> {
                    // Choosing 5 in a range of 1..28 stores and reports 4; the negative button
                    // leaves current unchanged.
                    current = picker.getValue() - start;
                    if (listener != null) listener.onDayPicked(current);
                }).setNegativeButton("取消", null).show();
    }

    public interface DayPickedListener {
        void onDayPicked(int position);
    }
}
