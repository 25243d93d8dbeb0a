/*
 * Adapts BaseView's three cell drawing hooks to abstract methods for a single row that take no y
 * coordinate, so subclasses place each day by x alone. The boolean from drawSelection goes back to
 * the caller unchanged.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws the week of the selected day as one row. Subclasses draw the selection, the mark and the
 * text of each day.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean drawSelection(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void drawMark(Canvas canvas, Calendar calendar, int x);

    protected abstract void drawDayText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawCellSelection(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return drawSelection(canvas, calendar, x, hasScheme);
    }

    @Override
    void drawCellMark(Canvas canvas, Calendar calendar, int x, int y) {
        drawMark(canvas, calendar, x);
    }

    @Override
    void drawCellText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        drawDayText(canvas, calendar, x, hasScheme, isSelected);
    }
}
