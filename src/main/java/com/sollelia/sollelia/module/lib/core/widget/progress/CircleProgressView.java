/*
 * Draws a circular progress ring with a percentage label in its middle. A caller passes a fraction
 * through setOuterProgress or setProgress; that stores the sweep angle, builds the gradient shader
 * and formats the label, then asks for a redraw. onSizeChanged derives the stroke width and the
 * ring's square bounds from the view height. onDraw paints a full grey track, rotates the canvas
 * so the arc starts at twelve o'clock, strokes the progress arc with round caps built from two
 * half-circle paths, and then draws the label.
 */
package com.sollelia.sollelia.module.lib.core.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.text.DecimalFormat;

public class CircleProgressView extends View {

    private int grayColor = ContextCompat.getColor(getContext(), R.color.gray_EEEEEE);
    /**
     * Both gradient stops use the same colour, so the progress arc appears as one solid colour.
     */
    private int[] gradientColors = new int[]{
            ContextCompat.getColor(getContext(), R.color.blue_638FD7),
            ContextCompat.getColor(getContext(), R.color.blue_638FD7)
    };

    /**
     * Stops for sweepGradient: index 0 stays at 0 and index 1 is set to the progress fraction in
     * setOuterProgress.
     */
    private float[] gradientPositions = new float[2];
    private float outerProgress;
    private float sweepAngle;
    private Paint paint;
    private int viewWidth;
    private float strokeWidth;
    private SweepGradient sweepGradient;
    private float centerX;
    private float centerY;
    private Path arcPath;
    private PathMeasure pathMeasure;
    private float[] pointPosition = new float[2];
    private Path startCapPath;
    private RectF arcBounds = new RectF();
    private RectF endCapBounds = new RectF();
    private RectF startCapBounds = new RectF();
    private Path endCapPath;
    /**
     * Measured in degrees and compared with sweepAngle in onDraw to choose the shader for short
     * arcs.
     */
    private float sweepThreshold = 10;
    private String progressText;
    private TextPaint textPaint;
    private int viewHeight;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_0E142D));
        textPaint.setTextSize(ViewUtils.dp2px(getContext(), 12));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIMMed.ttf");
        textPaint.setTypeface(typeface);
        arcPath = new Path();
        startCapPath = new Path();
        endCapPath = new Path();
        pathMeasure = new PathMeasure();
    }

    public float getOuterProgress() {
        return outerProgress;
    }

    /**
     * Expects a fraction where 1 is a full circle. For example, 0.25 gives a sweepAngle of 90 and
     * the label "25.00%". The gradient uses the centre stored by the most recent onDraw.
     */
    public void setOuterProgress(float outerProgress) {
        this.outerProgress = outerProgress;
        sweepAngle = 360 * this.outerProgress;
        gradientPositions[0] = 0;
        gradientPositions[1] = outerProgress;
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);
        progressText = new DecimalFormat("##0.00").format(outerProgress * 100) + "%";
        invalidate();
    }

    public void setProgress(float progress) {
        setOuterProgress(progress);
    }

    public float getProgress() {
        return getOuterProgress();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The stroke is a tenth of the height and uses integer division. For example, h=200 gives
        // 20.
        strokeWidth = viewHeight / 10;
        // The bounds form a square whose side is the view height, inset by half the stroke so the
        // stroke stays inside the view. For example, h=200 and stroke 20 give bounds from 10 to
        // 190.
        arcBounds.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, viewHeight - strokeWidth / 2, viewHeight - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        paint.setShader(null);
        paint.setColor(grayColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        centerX = arcBounds.right - arcBounds.width() / 2;
        centerY = arcBounds.bottom - arcBounds.height() / 2;
        // Android measures arc angle 0 from three o'clock, so rotating by -90 makes progress start
        // at the top.
        canvas.rotate(-90, centerX, centerY);

        if (sweepAngle > 0) {
            arcPath.reset();
            arcPath.addArc(arcBounds, 0, sweepAngle);
            pathMeasure.setPath(arcPath, false);
            // Finds the arc's starting point, which is the centre of the rounded start cap.
            pathMeasure.getPosTan(0, pointPosition, null);
            startCapBounds.set(pointPosition[0] - strokeWidth / 2, pointPosition[1] - strokeWidth / 2, pointPosition[0] + strokeWidth / 2, pointPosition[1] + strokeWidth / 2);
            // Adds the half-circle from 180 to 360 degrees around the start point. Filled, it
            // rounds off the arc's leading end.
            startCapPath.addArc(startCapBounds, 180, 180);
            paint.setShader(null);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.blue_638FD7));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(startCapPath, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Arcs of 10 degrees or less get their own single-colour SweepGradient instead of the
            // stored shader.
            if (sweepAngle > sweepThreshold) {
                paint.setShader(sweepGradient);
            } else {
                paint.setShader(new SweepGradient(centerX, centerY, ContextCompat.getColor(getContext(), R.color.blue_638FD7), ContextCompat.getColor(getContext(), R.color.blue_638FD7)));
            }
            canvas.drawPath(arcPath, paint);
            // Rotating by the sweep moves the stored start point onto the arc's end, so the same
            // coordinates place the end cap.
            canvas.rotate(sweepAngle, centerX, centerY);
            if (sweepAngle > sweepThreshold) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.blue_638FD7));
            } else {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.blue_638FD7));
            }
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            // The end cap is shifted up 1 pixel and drawn as the opposite half-circle (0 to 180
            // degrees) to close the arc's tail.
            endCapBounds.set(pointPosition[0] - strokeWidth / 2, pointPosition[1] - 1 - strokeWidth / 2, pointPosition[0] + strokeWidth / 2, pointPosition[1] - 1 + strokeWidth / 2);
            endCapPath.addArc(endCapBounds, 0, 180);
            canvas.drawPath(endCapPath, paint);
        }
        // Undoes both rotations so the label is drawn upright.
        canvas.restore();
        if (!TextUtils.isEmpty(progressText)) {
            float textWidth = textPaint.measureText(progressText);
            float textStartX = viewWidth / 2 - textWidth / 2;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // This offset moves the baseline so the middle of the text's ascent-to-descent box
            // sits on viewHeight / 2.
            float baseLineY = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            float textStartY = (viewHeight / 2) + baseLineY;
            canvas.drawText(progressText, textStartX, textStartY, textPaint);
        }
    }
}
