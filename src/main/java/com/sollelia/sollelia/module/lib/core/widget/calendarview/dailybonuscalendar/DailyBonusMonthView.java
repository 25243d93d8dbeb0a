/*
 * Draws each day cell of a month grid for the daily bonus calendar, building on the MonthView base
 * class, which supplies item sizes, the text baseline and the shared paints. A day whose scheme
 * string is one of three marker strings is special: its label replaces the day number, its
 * selection circle is filled instead of outlined, and it gets no dot. Other scheme days show the
 * day number with a small dot below it, unless their first scheme entry has type 4. The inherited
 * paints are shared by every cell, so each draw method sets its colors right before drawing.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview.dailybonuscalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.MonthView;

public class DailyBonusMonthView extends MonthView {

    /**
     * Fill paint for the dot under scheme days; drawMark resets its color to the day's scheme
     * color on every call.
     */
    private Paint schemePaint = new Paint();

    private float dotRadius;
    /**
     * Selection circle radius in pixels, set in initCircleStyle from the item size.
     */
    private int radius;

    /**
     * Pixel step used to place the dot: its center sits three of these above the cell bottom.
     */
    private int dotOffset;

    public DailyBonusMonthView(Context context) {
        super(context);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(Color.parseColor("#ff8053"));

        dotOffset = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);
    }

    @Override
    protected void onSizeChanged(int w, int h) {
    }

    @Override
    protected void initCircleStyle() {
        // The division runs before the multiply, so for a smaller side of 104 this gives 104/5 =
        // 20, then 40.
        radius = Math.min(itemWidth, itemHeight) / 5 * 2;
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean drawSelection(Canvas canvas, Calendar calendar, int x, int y, boolean
            hasScheme) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        // Scheme days take the scheme color and only special ones are filled; days without a
        // scheme always get an outline in a fixed color.
        if (hasScheme) {
            selectedPaint.setColor(calendar.getSchemeColor());
            if (!isSpecialScheme(calendar.getScheme())) {
                selectedPaint.setStyle(Paint.Style.STROKE);
            } else {
                selectedPaint.setStyle(Paint.Style.FILL);
            }
        } else {
            selectedPaint.setStyle(Paint.Style.STROKE);
            selectedPaint.setColor(Color.parseColor("#333B48"));
        }
        canvas.drawCircle(cx, cy, radius, selectedPaint);
        return false;
    }

    @Override
    protected void drawMark(Canvas canvas, Calendar calendar, int x, int y) {
        schemePaint.setColor(calendar.getSchemeColor());
        // A type 4 first entry or a special scheme suppresses the dot, though the paint color
        // above has already been changed.
        if (calendar.getSchemes().get(0).getType() == 4) return;
        if (isSpecialScheme(calendar.getScheme()))return;
        canvas.drawCircle(x + itemWidth / 2, y + itemHeight - 3 * dotOffset, dotRadius, schemePaint);
    }

    @Override
    protected void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                               boolean isSelected) {
        float baselineY = textBaseLine + y;
        int cx = x + itemWidth / 2;
        String type = String.valueOf(calendar.getDay());
        // Special days show their scheme string instead of the day number.
        if (isSpecialScheme(calendar.getScheme())){
            type = calendar.getScheme();
        }
        // Every branch sets its paint colors before drawing because the paints are shared, so a
        // missing set would keep the previous cell's color.
        if (isSelected) {
            if (!isSpecialScheme(calendar.getScheme())) {
                selectTextPaint.setColor(Color.parseColor("#333B48"));
            } else {
                selectTextPaint.setColor(Color.parseColor("#ffffff"));
            }
            canvas.drawText(type, cx, baselineY, selectTextPaint);
        } else if (hasScheme) {
            // Special scheme days use the scheme color for both current-month and other-month
            // text; other scheme days use fixed colors.
            if (!isSpecialScheme(calendar.getScheme())) {
                curMonthTextPaint.setColor(Color.parseColor("#333B48"));
                otherMonthTextPaint.setColor(Color.parseColor("#9FA5AF"));
            }else {
                curMonthTextPaint.setColor(calendar.getSchemeColor());
                otherMonthTextPaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawText(type, cx, baselineY, calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);

        } else {
            curMonthTextPaint.setColor(Color.parseColor("#333B48"));
            otherMonthTextPaint.setColor(Color.parseColor("#9FA5AF"));
            canvas.drawText(type, cx, baselineY,
                    calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);
        }
    }

    /**
     * Rounds dp to the nearest pixel, e.g. 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated
     * to 8.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True only for a non-empty string equal to one of the three marker strings, so null and empty
     * give false.
     */
    private static boolean isSpecialScheme(String scheme){
        return !TextUtils.isEmpty(scheme) && (scheme.equals("始") || scheme.equals("今") || scheme.equals("终"));
    }

}
