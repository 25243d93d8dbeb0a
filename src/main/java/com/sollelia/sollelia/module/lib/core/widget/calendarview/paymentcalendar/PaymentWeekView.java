/*
 * Draws one week row of the payment calendar on the WeekView base class, matching the payment
 * month view but with vertical positions taken from itemHeight and textBaseLine only, because the
 * row fills the canvas. A selected day gets a circle colored by whether it has a scheme, today
 * gets an outline ring when unselected, and scheme days get a rounded bar near the row bottom.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview.paymentcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.WeekView;

public class PaymentWeekView extends WeekView {
    /**
     * Thin stroke paint for today's ring, in a fixed color.
     */
    private Paint todayStrokePaint = new Paint();
    private Paint markPaint = new Paint();
    private int radius;

    private int markWidth;         //标记宽度
    private int markBottomGap;         //标记底部间隙
    /**
     * Bar height, which also serves as the bar's extra gap above markBottomGap.
     */
    private int markOffset;
    private int markRadius;

    public PaymentWeekView(Context context) {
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
    protected void initCircleStyle() {
        // The integer division truncates first, e.g. 72/5 = 14, then 28.
        radius = Math.min(itemWidth, itemHeight) / 5 * 2;
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean drawSelection(Canvas canvas, Calendar calendar, int x, boolean
            hasScheme) {
        int cx = x + itemWidth / 2;
        // No y offset is needed, since the week row is a single line of cells.
        int cy = itemHeight / 2;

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
    protected void drawMark(Canvas canvas, Calendar calendar, int x) {
        // Same bar as the month view without a row offset, e.g. itemHeight 50 with gaps 6 spans 32
        // to 38.
        RectF mRectF = new RectF(x+itemWidth/2-markWidth/2, itemHeight-markOffset*2- markBottomGap,
                x+itemWidth/2 +markWidth/2, itemHeight-markOffset- markBottomGap);
        canvas.drawRoundRect(mRectF, markRadius, markRadius, markPaint);
    }

    @Override
    protected void drawDayText(Canvas canvas, Calendar calendar, int x, boolean
            hasScheme, boolean isSelected) {
        float baselineY = textBaseLine;
        int cy = itemHeight / 2;
        int cx = x + itemWidth / 2;

        // 绘制当前时间
        if (calendar.isCurrentDay() && !isSelected){
            // Today's ring is skipped when selected and is drawn before the text.
            canvas.drawCircle(cx, cy, radius, todayStrokePaint);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, selectTextPaint);
        } else {

            // Days outside the base-class range or the current month fall back to
            // otherMonthTextPaint, unless they are today.
            boolean isShowMonth = isInRange(calendar) && calendar.isCurrentMonth();

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? curDayTextPaint : isShowMonth ? curMonthTextPaint : otherMonthTextPaint);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest integer with the added 0.5.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
