/*
 * Draws a horizontal pill-shaped progress bar whose filled part uses a left-to-right gradient over
 * a rounded background. Progress is an int from 0 to getMax(), set directly or parsed from a
 * decimal fraction string. measureSize handles each measure mode, onSizeChanged stores the
 * full-size bounds, and onDraw reuses the same RectF: first at full width for the track, then
 * shrunk to the filled width.
 */
package com.sollelia.sollelia.module.lib.core.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.MathContext;

public class HorizontalProgressBar extends View {

    /**
     * Default colours. setProgressAndColors replaces all three.
     */
    private int backgroundColor = Color.parseColor("#E8E8E8");
    private int startColor = Color.parseColor("#6F9CFF");
    private int endColor = Color.parseColor("#4C6FFF");
    /**
     * No shown code changes this value, so the percentage in onDraw is progress / 100.
     */
    private int maxProgress = 100;
    private int progress = 0;
    private RectF bounds;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;


    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        bounds = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec, true);
        int height = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    /**
     * 获取measure大小
     *
     * @param measureSpec  measureSpec
     * @param isMeasuredWidth 是否是获取Width
     * @return 最终大小
     */
    private int measureSize(int measureSpec, boolean isMeasuredWidth) {
        int finalSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isMeasuredWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        switch (mode) {
            case MeasureSpec.EXACTLY:
                finalSize = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                int suggestedSize = padding + (isMeasuredWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
                // Under AT_MOST, width takes the larger of the suggested size and the available
                // size, so the bar fills the offered width. Height takes the smaller. For example,
                // an AT_MOST width of 300 with a suggested width of 10 measures 300.
                finalSize = (mode != MeasureSpec.AT_MOST) ? suggestedSize :
                        (isMeasuredWidth ? Math.max(suggestedSize, size) : Math.min(suggestedSize, size));
                break;
        }
        return finalSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        bounds.left = 0;
        bounds.top = 0;
        // Spans the whole view. onDraw later changes only right.
        bounds.right = viewWidth;
        bounds.bottom = viewHeight;
    }

    public int getMax() {
        return maxProgress;
    }

    /**
     * The progress string is a fraction, as with setProgress(String), so "0.5" fills half the bar.
     */
    public void setProgressAndColors(String progress, @ColorInt int startColor, @ColorInt int endColor, @ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.startColor = startColor;
        this.endColor = endColor;
        setProgress(progress);
    }

    public void setProgress(int progress) {
        if (progress > getMax()) {
            progress = getMax();
        }
        // Values above the maximum were already clamped, so this check only rejects negatives,
        // which leave progress unchanged.
        if (progress <= getMax() && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setProgress(String progress) {
        // Throws NumberFormatException if the string is not a valid decimal.
        BigDecimal progressBigDecimal = new BigDecimal(progress);
        progressBigDecimal = progressBigDecimal.multiply(new BigDecimal("100"), MathContext.DECIMAL128);
        // intValue truncates toward zero, so "0.456" becomes 45.6 and then 45.
        int intValue = progressBigDecimal.intValue();
        if (intValue > getMax()) {
            intValue = getMax();
        }
        if (intValue <= getMax() && intValue >= 0) {
            this.progress = intValue;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        // Restores the full width, because the previous draw left right at the filled width.
        bounds.right = viewWidth;
        canvas.drawRoundRect(bounds, bounds.height() / 2, bounds.height() / 2, paint);
        if (progress == 0) {
            return;
        }
        float percentage = (float) progress / (float) getMax();
        bounds.right = viewWidth * percentage;
        // The filled part is never narrower than its height, so its rounded ends still form a
        // circle. For example, width 300, height 10 and progress 2 give 6, which is raised to 10.
        if (bounds.right < bounds.height()) {
            bounds.right = bounds.height();
        }
        // The gradient ends at the filled width, so the full colour range appears at any progress
        // level.
        Shader shader = new LinearGradient(0, 0, bounds.right, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, bounds.height() / 2, bounds.height() / 2, paint);
        // Clears the shader so the next background fill uses the plain colour.
        paint.setShader(null);
    }
}
