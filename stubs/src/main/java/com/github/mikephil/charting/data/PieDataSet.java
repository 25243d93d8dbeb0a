// Stand-in for MPAndroidChart data.PieDataSet (not served): the slices' values and colours, the space
// between slices and the room kept round the pie for a selected slice. The older code calls the 2.x
// setters under the short names of an obfuscated build: a(float) = setSliceSpace, a(colors) = setColors,
// b(float) = setSelectionShift, c(boolean) = setDrawValues.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    @SuppressWarnings("unchecked")
    public PieDataSet(List<? extends Entry> entries, String label) {
        super((List<Entry>) entries, label);
    }

    /** Space between slices, in degrees. */
    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Room kept round the pie for a selected slice, in pixels. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void a(float degrees) {
        setSliceSpace(degrees);
    }

    public void a(List<Integer> colors) {
        setColors(colors);
    }

    public void b(float shift) {
        setSelectionShift(shift);
    }

    public void c(boolean enabled) {
        setDrawValues(enabled);
    }
}
