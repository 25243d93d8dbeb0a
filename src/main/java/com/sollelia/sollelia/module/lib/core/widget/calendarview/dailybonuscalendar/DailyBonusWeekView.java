/*
 * Draws one row of day cells for the daily bonus calendar on the WeekView base class, where only x
 * varies per cell and vertical positions come from itemHeight and textBaseLine alone. The same
 * three marker strings mark special days, which show their scheme text, a filled selection circle
 * and no dot. Unselected scheme days are drawn with schemeTextPaint, and days without a scheme
 * always use curMonthTextPaint. Colors are set on the shared paints before each draw.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview.dailybonuscalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.WeekView;

public class DailyBonusWeekView extends WeekView {

    /**
     * Dot paint whose color follows the scheme color of the cell being drawn.
     */
    private Paint schemePaint = new Paint();
    private float dotRadius;
    private int dotOffset;
    private int radius;

    public DailyBonusWeekView(Context context) {
        super(context);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(Color.parseColor("#ff8053"));

        // Converted once at construction; the dot center sits 3 * dotOffset above the bottom of
        // the row.
        dotOffset = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);
    }

    @Override
    protected void initCircleStyle() {
        // Truncating division first, e.g. a 90 by 120 item gives 90/5 = 18, times 2 = 36.
        radius = Math.min(itemWidth, itemHeight) / 5 * 2;
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean drawSelection(Canvas canvas, Calendar calendar, int x, boolean
            hasScheme) {
        int cx = x + itemWidth / 2;
        // The row spans the canvas height, so the center y is half the item height with no row
        // offset.
        int cy = itemHeight / 2;
        // Only special scheme days get a filled circle; every other case gets an outline.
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
    protected void drawMark(Canvas canvas, Calendar calendar, int x) {
        schemePaint.setColor(calendar.getSchemeColor());
        // Skips the dot when the first scheme entry has type 4 or the scheme is special.
        if (calendar.getSchemes().get(0).getType() == 4) return;
        if (isSpecialScheme(calendar.getScheme())) return;
        canvas.drawCircle(x + itemWidth / 2, itemHeight - 3 * dotOffset, dotRadius, schemePaint);
    }

    @Override
    protected void drawDayText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean
            isSelected) {
        float baselineY = textBaseLine;
        int cx = x + itemWidth / 2;
        int cy = itemHeight / 2;
        String type = String.valueOf(calendar.getDay());
        // Special days replace the day number with the scheme string.
        if (isSpecialScheme(calendar.getScheme())) {
            type = calendar.getScheme();
        }
        // Selected text is white on a filled special circle and a fixed dark color otherwise.
        if (isSelected) {
            if (!isSpecialScheme(calendar.getScheme())) {
                selectTextPaint.setColor(Color.parseColor("#333B48"));
            } else {
                selectTextPaint.setColor(Color.parseColor("#ffffff"));
            }

            canvas.drawText(type, cx, baselineY, selectTextPaint);
        } else if (hasScheme) {
            // Special days take the scheme color, which matches their filled selection circle.
            if (!isSpecialScheme(calendar.getScheme())) {
                schemeTextPaint.setColor(Color.parseColor("#333B48"));
            } else {
                schemeTextPaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawText(type, cx, baselineY, schemeTextPaint);
        } else {
            curMonthTextPaint.setColor(Color.parseColor("#333B48"));
            canvas.drawText(type, cx, baselineY, curMonthTextPaint);
        }
    }


    /**
     * Rounds dp to pixels, e.g. 2dp at density 1.5 gives 3 + 0.5 = 3.5, truncated to 3.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns false for null or empty input, and true only for the three marker strings.
     */
    private static boolean isSpecialScheme(String scheme) {
        return !TextUtils.isEmpty(scheme) && (scheme.equals("始") || scheme.equals("今") || scheme
                .equals("终"));
    }

}
