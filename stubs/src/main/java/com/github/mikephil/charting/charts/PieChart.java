// Stand-in for MPAndroidChart charts.PieChart (not served): a pie, or a ring when the hole is
// drawn, with one slice per entry sized by its share of the total, in the data set's colours,
// starting at the rotation angle, the centre text in the hole and, for 2.x data with slice labels,
// the legend. The older code calls the 2.x members (setDescription(String), setHoleColorTransparent,
// setCenterText, getRadius) and c(duration) = animateY of an obfuscated build.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private boolean mUsePercentValues;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTap = true;
    private String mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the translucent circle around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setHoleColorTransparent(boolean transparent) {
        if (transparent) mHoleColor = Color.TRANSPARENT;
    }

    public void setDescription(String description) {
        mDescription.setText(description);
    }

    /** Labels on the slices are not drawn by this stand-in; the legend shows them. */
    public void setDrawSliceText(boolean enabled) {
    }

    public void setCenterText(String text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** The pie's radius in pixels, once it has been drawn. */
    public float getRadius() {
        return mRadius;
    }

    public void c(int durationMillis) {
        animateY(durationMillis, input -> input);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getValues();
        List<String> labels = mData.getXVals();
        // Only the BELOW_CHART positions get a legend here, and it is always laid out from the
        // left edge; every other position draws none. MPAndroidChart places the legend beside or
        // inside the chart for those positions, and right-aligns or centres it for
        // BELOW_CHART_RIGHT and BELOW_CHART_CENTER.
        boolean legendBelow = mLegend.isEnabled() && !labels.isEmpty()
                && mLegend.getPosition().name().startsWith("BELOW_CHART");
        float legendHeight = legendBelow ? drawLegend(canvas, set, labels, false) : 0f;
        float total = 0f;
        for (Entry e : entries) total += Math.abs(e.getY());
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.max(0f, Math.min(getWidth(), getHeight() - legendHeight) / 2f - set.getSelectionShift());
        mRadius = radius;
        if (total > 0f) {
            mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
            mPaint.setStyle(Paint.Style.FILL);
            float angle = mRotationAngle;
            // Slices get no value labels here, so setUsePercentValues and the data set's value
            // text settings change nothing, unlike MPAndroidChart, which draws each slice's value,
            // as a percentage when setUsePercentValues(true) is set.
            for (int i = 0; i < entries.size(); i++) {
                float sweep = 360f * Math.abs(entries.get(i).getY()) / total * mPhaseY;
                mPaint.setColor(set.getColor(i));
                float space = Math.min(set.getSliceSpace(), sweep);
                canvas.drawArc(mCircleBox, angle + space / 2f, sweep - space, true, mPaint);
                angle += sweep;
            }
        }
        if (mDrawHole) {
            if (mTransparentCircleAlpha > 0 && mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
                mPaint.setAlpha(255);
            }
            if (Color.alpha(mHoleColor) > 0) {
                mPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
            }
        }
        if (mDrawCenterText && !mCenterText.isEmpty()) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(mCenterTextColor);
            text.setTextSize(dp(12f));
            text.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.split("\n");
            float lineHeight = text.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (text.ascent() + text.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, text);
                y += lineHeight;
            }
        }
        if (legendBelow) drawLegend(canvas, set, labels, true);
    }

    /**
     * Lays the legend out in rows under the pie, a colour mark and a label per slice; draws it when
     * asked. Returns the height it takes.
     */
    private float drawLegend(Canvas canvas, PieDataSet set, List<String> labels, boolean draw) {
        // The legend's typeface is never applied to this paint, unlike MPAndroidChart, which draws
        // legend labels in it.
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(mLegend.getTextColor());
        text.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float gap = dp(mLegend.getXEntrySpace());
        float rowHeight = Math.max(form, text.getFontSpacing());
        float rowSpace = dp(mLegend.getYEntrySpace());
        float top = dp(mLegend.getYOffset());
        float height = top + rowHeight;
        float x = 0f;
        float y = getHeight() - height;
        if (draw) {
            // rows are laid out again from the top of the legend
            y = getHeight() - drawLegend(canvas, set, labels, false) + top;
        }
        for (int i = 0; i < labels.size(); i++) {
            float width = form + gap / 2f + text.measureText(labels.get(i));
            if (x > 0f && x + width > getWidth()) {
                x = 0f;
                y += rowHeight + rowSpace;
                height += rowHeight + rowSpace;
            }
            if (draw) {
                mPaint.setColor(set.getColor(i));
                float mid = y + rowHeight / 2f;
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2f, mid, form / 2f, mPaint);
                } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    canvas.drawRect(x, mid - dp(1f), x + form, mid + dp(1f), mPaint);
                } else {
                    canvas.drawRect(x, mid - form / 2f, x + form, mid + form / 2f, mPaint);
                }
                canvas.drawText(labels.get(i), x + form + gap / 2f, mid - (text.ascent() + text.descent()) / 2f, text);
            }
            x += width + gap;
        }
        return height;
    }
}
