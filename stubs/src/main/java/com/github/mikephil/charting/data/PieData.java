// Stand-in for MPAndroidChart data.PieData (not served): one PieDataSet and, as 2.x has them, the labels
// of its slices (shown by the legend).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    private final List<String> mXVals;

    public PieData(PieDataSet dataSet) {
        this(new ArrayList<>(), dataSet);
    }

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(dataSet);
        mXVals = xVals;
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    public List<String> getXVals() {
        return mXVals;
    }
}
