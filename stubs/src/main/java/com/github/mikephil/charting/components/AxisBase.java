// Stand-in for MPAndroidChart 3.x components.AxisBase (not served): axis line, grid, labels and
// the range of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected int mGridColor = Color.GRAY;
    protected DashPathEffect mGridDashPathEffect;
    protected float mGranularity = 1f;
    protected boolean mCustomMin;
    protected boolean mCustomMax;
    public float mAxisMinimum;
    public float mAxisMaximum;
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /**
     * Gives null until a formatter is set, unlike MPAndroidChart, which creates a default
     * formatter on demand.
     */
    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean hasCustomMin() {
        return mCustomMin;
    }

    public boolean hasCustomMax() {
        return mCustomMax;
    }

    /** The label of a value: the formatter's text, else the number. */
    public String getFormattedLabel(float value) {
        // Takes the value itself, where MPAndroidChart's getFormattedLabel takes the index of a
        // computed axis entry; without a formatter, whole numbers lose the decimal point, so 3.0
        // gives "3" and 2.5 gives "2.5".
        if (mAxisValueFormatter != null) return mAxisValueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
