/*
 * Adapts BaseView's three cell drawing hooks to abstract methods that receive the cell's x and y,
 * so a subclass only decides how a day looks. Each hook passes its arguments on unchanged, and the
 * boolean from drawSelection goes back to the caller as is.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws one month as a grid of weeks (Sunday first). Subclasses draw the selection, the mark and
 * the text of each day.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** @return true if the mark of a selected day with a scheme is drawn as well */
    protected abstract boolean drawSelection(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * Called for a day with marks; going by SimpleMonthView, x and y are the cell's left and top
     * edges.
     */
    protected abstract void drawMark(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawCellSelection(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return drawSelection(canvas, calendar, x, y, hasScheme);
    }

    @Override
    void drawCellMark(Canvas canvas, Calendar calendar, int x, int y) {
        drawMark(canvas, calendar, x, y);
    }

    @Override
    void drawCellText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        drawDayText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
