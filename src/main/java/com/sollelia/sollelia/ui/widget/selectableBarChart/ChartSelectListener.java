/*
 * Has a single method, so it can be implemented with a lambda.
 */
package com.sollelia.sollelia.ui.widget.selectableBarChart;

/** A bar chosen: its position, and type 1 (tapped on the chart) or 2 (chosen by a button). */
public interface ChartSelectListener {
    void onItemSelected(int position, int type);
}
