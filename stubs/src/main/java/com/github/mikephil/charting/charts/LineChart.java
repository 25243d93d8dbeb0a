// Stand-in for MPAndroidChart 3.x charts.LineChart (not served): lines through the entries of each
// data set over the x and y range, with optional fill, circles and value labels, y grid lines and
// x labels from the axes' formatters. zoom() widens the x scale; the chart can then be dragged
// sideways, and moveViewToX() scrolls to an x value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] mOffsets;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawBorders;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    /** Left edge of the visible range, in x units. */
    private float mLowestVisibleX;
    private float mLastTouchX;

    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mOffsets = new float[]{left, top, right, bottom};
        calculateOffsets();
        invalidate();
    }

    @Override
    protected void calculateOffsets() {
        if (mOffsets != null) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight(), mOffsets[0], mOffsets[1], mOffsets[2], mOffsets[3]);
        } else {
            // This is a fixed 15dp on every side. MPAndroidChart instead grows the offsets to fit
            // the axis labels and the legend, and uses 15dp only as the least offset.
            float o = dp(15f);
            mViewPortHandler.setChartDimens(getWidth(), getHeight(), o, o, o, o);
        }
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // This flag is stored and never read, because this stub has no pinch or double-tap zoom.
        // In MPAndroidChart the flag switches those gestures on.
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // Also stored only, since no pinch gesture exists here.
        mPinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Multiplies the scale by scaleX and scaleY. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The x and y arguments are ignored. The scale grows from the left edge and only the
        // visible start is clamped, unlike MPAndroidChart, which keeps the point at x, y in place.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScaleY = Math.max(1f, mScaleY * scaleY);
        clampVisibleX();
        invalidate();
    }

    /** Scrolls so that xValue is the left edge of the visible range. */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = xValue;
        clampVisibleX();
        invalidate();
    }

    private float visibleRange() {
        return (mXMax - mXMin) / mScaleX;
    }

    private void clampVisibleX() {
        float max = mXMax - visibleRange();
        if (mLowestVisibleX > max) mLowestVisibleX = max;
        if (mLowestVisibleX < mXMin) mLowestVisibleX = mXMin;
    }

    @Override
    protected void onDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            mXMin = 0f;
            mXMax = 1f;
            mYMin = 0f;
            mYMax = 1f;
        }
        if (mXMax == mXMin) mXMax = mXMin + 1f;
        mLowestVisibleX = mXMin;
        clampVisibleX();
    }

    private float yMin() {
        return mAxisLeft.hasCustomMin() ? mAxisLeft.mAxisMinimum : mYMin;
    }

    private float yMax() {
        float max = mAxisLeft.hasCustomMax() ? mAxisLeft.mAxisMaximum : mYMax;
        return max == yMin() ? max + 1f : max;
    }

    private float px(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mLowestVisibleX) / visibleRange() * c.width();
    }

    private float py(float y) {
        RectF c = mViewPortHandler.getContentRect();
        float min = yMin();
        return c.bottom - (y - min) * mPhaseY / (yMax() - min) * c.height() * mScaleY;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        drawGrid(canvas, c);
        canvas.save();
        canvas.clipRect(c);
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            drawDataSet(canvas, c, mData.getDataSets().get(i), i);
        }
        canvas.restore();
        drawXLabels(canvas, c);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xff000000);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(c, mPaint);
        }
    }

    private void drawGrid(Canvas canvas, RectF c) {
        // Only the left axis's horizontal lines are drawn, spread evenly from its min to its max.
        // There are no y labels, axis lines, right-axis marks or vertical x grid lines, which
        // MPAndroidChart draws by default.
        if (!mAxisLeft.isEnabled() || !mAxisLeft.isDrawGridLinesEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mAxisLeft.getGridColor());
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
        int n = mAxisLeft.getLabelCount();
        float min = yMin();
        float step = (yMax() - min) / (n - 1);
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float y = c.bottom - (i * step) / (yMax() - min) * c.height();
            path.reset();
            path.moveTo(c.left, y);
            path.lineTo(c.right, y);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, RectF c, LineDataSet set, int index) {
        if (set.getValues().isEmpty()) return;
        Path line = new Path();
        boolean first = true;
        // The line is always built from straight segments. MPAndroidChart also draws cubic,
        // horizontal-bezier and stepped lines, chosen by the set's mode.
        for (Entry e : set.getValues()) {
            if (first) line.moveTo(px(e.getX()), py(e.getY()));
            else line.lineTo(px(e.getX()), py(e.getY()));
            first = false;
        }
        if (set.isDrawFilledEnabled()) {
            Entry firstEntry = set.getValues().get(0);
            Entry lastEntry = set.getValues().get(set.getValues().size() - 1);
            Drawable fill = set.getFillDrawable();
            canvas.save();
            Path area = new Path(line);
            area.lineTo(px(lastEntry.getX()), c.bottom);
            area.lineTo(px(firstEntry.getX()), c.bottom);
            area.close();
            canvas.clipPath(area);
            if (fill != null) {
                fill.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                fill.draw(canvas);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour at alpha 85. MPAndroidChart fills with the set's
                // own fill colour and fill alpha.
                mPaint.setColor(set.getColor(0));
                mPaint.setAlpha(85);
                canvas.drawPath(area, mPaint);
                mPaint.setAlpha(255);
            }
            canvas.restore();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(line, mPaint);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(set.getValueTextColor());
        text.setTextSize(dp(set.getValueTextSize()));
        text.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getValues()) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                // The hole is always white and always drawn. MPAndroidChart uses the set's hole
                // colour, white by default, and draws the hole only while it is enabled.
                mPaint.setColor(0xffffffff);
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                String label = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : String.valueOf(e.getY());
                canvas.drawText(label, x, y - dp(set.getCircleRadius()) - dp(4f), text);
            }
        }
    }

    private void drawXLabels(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(mXAxis.getTextColor());
        text.setTextSize(dp(mXAxis.getTextSize()));
        text.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.getTypeface() != null) text.setTypeface(mXAxis.getTypeface());
        boolean inside = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float y = top ? c.top + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE ? text.getTextSize() : -dp(4f))
                : (inside ? c.bottom - dp(4f) : c.bottom + text.getTextSize() + dp(4f));
        float g = Math.max(mXAxis.getGranularity(), 1e-3f);
        // A label goes at every multiple of the granularity that lies in the data range.
        // MPAndroidChart treats granularity only as the least step and spaces its labels by the
        // axis's label count.
        for (float x = (float) Math.ceil(mXMin / g) * g; x <= mXMax; x += g) {
            float p = px(x);
            if (p < c.left - 1 || p > c.right + 1) continue;
            canvas.drawText(mXAxis.getFormattedLabel(x), p, y, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The only gesture is a one-finger sideways drag while zoomed in. Taps do not highlight
        // entries here, unlike MPAndroidChart.
        if (!mTouchEnabled || !mDragEnabled || mData == null || mScaleX <= 1f) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastTouchX;
                mLastTouchX = event.getX();
                mLowestVisibleX -= dx / mViewPortHandler.contentWidth() * visibleRange();
                clampVisibleX();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
