/*
 * Draws the day cells of a month grid for the payment calendar. A selected day gets a circle in
 * selectedPaint, with the style the base class gave it and a color picked by whether the day has a
 * scheme. Today gets a thin outlined ring when it is not selected, and scheme days get a small
 * rounded bar near the bottom of the cell. Mark sizes are converted from dp once in the
 * constructor, and initCircleStyle sets the circle radius from the item size.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview.paymentcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.MonthView;

public class PaymentMonthView extends MonthView {
    /**
     * One-pixel stroke that rings today's date when it is not selected.
     */
    private Paint todayStrokePaint = new Paint();
    private Paint markPaint = new Paint();

    private int radius;

    private int markWidth;         //标记宽度
    private int markBottomGap;         //标记底部间隙
    /**
     * Height of the mark bar, and also its extra lift above markBottomGap.
     */
    private int markOffset;
    /**
     * Corner radius of the mark bar.
     */
    private int markRadius;

    public PaymentMonthView(Context context) {
        super(context);

        todayStrokePaint.setAntiAlias(true);
        todayStrokePaint.setStyle(Paint.Style.STROKE);
        todayStrokePaint.setStrokeWidth(1);
        todayStrokePaint.setColor(Color.parseColor("#666E7B"));

        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.parseColor("#FC5250"));

        markBottomGap = dp2px(getContext(), 3f);
        markRadius = dp2px(getContext(), 1.5f);
        markOffset = dp2px(getContext(), 3f);
        markWidth = dp2px(getContext(), 10f);
    }

    @Override
    protected void onSizeChanged(int w, int h) {
    }

    @Override
    protected void initCircleStyle() {
        // For example, a smaller side of 80 gives 80/5 = 16, times 2 = 32.
        radius = Math.min(itemWidth, itemHeight) / 5 * 2;
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean drawSelection(Canvas canvas, Calendar calendar, int x, int y, boolean
            hasScheme) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        if (hasScheme) {
            selectedPaint.setColor(Color.parseColor("#FC5250"));
        } else {
            selectedPaint.setColor(Color.parseColor("#666E7B"));
        }
        // 绘制圆
        canvas.drawCircle(cx, cy, radius, selectedPaint);
        return false;
    }

    @Override
    protected void drawMark(Canvas canvas, Calendar calendar, int x, int y) {
        // The bar is markWidth wide, centered in the cell, and markOffset tall; with itemHeight
        // 60, y 0 and both gaps 9, the top is 60 - 18 - 9 = 33 and the bottom is 60 - 9 - 9 = 42.
        RectF mRectF = new RectF(x+itemWidth/2-markWidth/2, y+itemHeight-markOffset*2- markBottomGap,
                x+itemWidth/2 + markWidth/2, y+itemHeight-markOffset- markBottomGap);
        canvas.drawRoundRect(mRectF, markRadius, markRadius, markPaint);
    }

    @Override
    protected void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                               boolean isSelected) {
        float baselineY = textBaseLine + y;
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        // 绘制当前时间
        if (calendar.isCurrentDay() && !isSelected){
            // The ring comes before the text so the number is painted over it.
            canvas.drawCircle(cx, cy, radius, todayStrokePaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, selectTextPaint);
        } else {
            // Paint priority: today first, then in-range days of the current month, and all other
            // days fall back to otherMonthTextPaint.
            boolean isShowMonth = isInRange(calendar) && calendar.isCurrentMonth();
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? curDayTextPaint :
                            isShowMonth ? curMonthTextPaint : otherMonthTextPaint);
        }
    }

    /**
     * Rounds dp to the nearest whole pixel, e.g. 1.5dp at density 3 gives 4.5 + 0.5 = 5.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
