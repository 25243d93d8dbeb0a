/*
 * Keeps a flat list of days, seven per row, and draws each cell through three subclass hooks:
 * selection or scheme mark first, then text, so text sits on top. Width comes from the parent, and
 * height is the row count times a fixed 52dp. Cell width and text baseline are set once the size
 * is known, and only then are initCircleStyle and onSizeChanged(w, h) called for subclasses. A
 * touch is judged from down to up: a long, mostly horizontal move changes the month through
 * CalendarView, and a near-still tap picks the day under the finger.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of MonthView and WeekView: the paints and sizes subclasses draw with, the grid of
 * days, and taps and horizontal swipes handed to the CalendarView.
 */
public abstract class BaseView extends View {

    protected Paint curMonthTextPaint = new Paint();
    protected Paint otherMonthTextPaint = new Paint();
    protected Paint curDayTextPaint = new Paint();
    protected Paint selectTextPaint = new Paint();
    protected Paint schemeTextPaint = new Paint();
    protected Paint selectedPaint = new Paint();
    protected Paint outlinePaint = new Paint();
    protected int itemWidth;
    protected int itemHeight;
    protected float textBaseLine;

    CalendarView calendarView;
    /**
     * Day i sits at column i % 7, row i / 7: index 9 is row 1, column 2.
     */
    final List<Calendar> items = new ArrayList<>();
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (52 * density);
        Paint[] texts = {curMonthTextPaint, otherMonthTextPaint, curDayTextPaint, selectTextPaint, schemeTextPaint};
        // Colours line up by index with the texts array.
        int[] colors = {0xFF333B48, 0xFFC8CCD3, 0xFF4E71FF, Color.WHITE, 0xFFFF8053};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(15 * density);
            texts[i].setColor(colors[i]);
        }
        // Set after the loop, which gave every text paint 15dp, so the scheme text ends up at 9dp.
        schemeTextPaint.setTextSize(9 * density);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFF4E71FF);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(density);
        outlinePaint.setColor(0xFF4E71FF);
    }

    int getRowCount() {
        // (n + 6) / 7 rounds up: 35 days give 5 rows and 36 give 6. An empty list still gives 1
        // row, so the view never measures zero height.
        return Math.max(1, (items.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, itemHeight * getRowCount());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so leftover pixels stay at the right edge: 1080 / 7 = 154, leaving
        // 2px.
        itemWidth = w / 7;
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        // The baseline comes only from curMonthTextPaint's metrics and is shared by every paint,
        // whatever its own text size.
        textBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        // The hooks run after itemWidth and textBaseLine are set, so they can use both.
        initCircleStyle();
        onSizeChanged(w, h);
    }

    /** Called when the cell size is known, before drawing. */
    protected void initCircleStyle() {
    }

    /** Called after the view has its size. */
    protected void onSizeChanged(int w, int h) {
    }

    /** True when the day lies within the CalendarView's range. */
    protected boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each day is matched against the selection with equals.
        Calendar selected = calendarView != null ? calendarView.getSelectedCalendar() : null;
        for (int i = 0; i < items.size(); i++) {
            Calendar item = items.get(i);
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * itemHeight;
            boolean isSelected = item.equals(selected);
            boolean hasScheme = item.hasScheme();
            if (hasScheme) {
                // A selection that draws itself returns true to still get its mark.
                boolean drawMark = !isSelected || drawCellSelection(canvas, item, x, y, true);
                if (drawMark) drawCellMark(canvas, item, x, y);
            } else if (isSelected) {
                // For a selected day without a scheme, the return value is ignored.
                drawCellSelection(canvas, item, x, y, false);
            }
            // Text is drawn for every cell and always last.
            drawCellText(canvas, item, x, y, hasScheme, isSelected);
        }
    }

    abstract boolean drawCellSelection(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawCellMark(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawCellText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Consuming the down event is what brings the move and up events of the gesture
                // here.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Without a CalendarView, touches are consumed but do nothing.
                if (calendarView == null) return true;
                // A swipe must be longer than both the touch slop and a fifth of the width (more
                // than 216px at width 1080) and more horizontal than vertical. A leftward swipe
                // (dx < 0) moves one month forward.
                if (Math.abs(dx) > Math.max(slop, getWidth() / 5) && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    calendarView.moveMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= slop && itemWidth > 0) {
                    // The column is capped at 6, so a touch in the leftover pixels maps to the
                    // last column: x = 1079 with itemWidth 154 gives 7, capped to 6.
                    int column = Math.min(6, (int) (event.getX() / itemWidth));
                    int index = (int) (event.getY() / itemHeight) * 7 + column;
                    // Taps on empty cells past the last day are ignored.
                    if (index >= 0 && index < items.size()) calendarView.onDayClick(items.get(index));
                }
                return true;
            default:
                // Other actions, such as move or cancel, are consumed and do nothing.
                return true;
        }
    }
}
