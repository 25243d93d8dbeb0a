// Stand-in for MPAndroidChart 3.x data.LineData (not served): the line data sets of a chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
