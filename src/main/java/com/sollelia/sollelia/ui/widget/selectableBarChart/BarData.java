/*
 * Keeps one bar's rate text, outline Path and touch Region together; everything is fixed at
 * construction except the selected flag.
 */
package com.sollelia.sollelia.ui.widget.selectableBarChart;

import android.graphics.Path;
import android.graphics.Region;

/** One bar of the chart: its rate, its outline and touch region, and whether it is selected. */
public class BarData {
    private final String rate;
    private final Path path;
    private final Region region;
    private boolean selected;

    public BarData(String rate, Path path, Region region, boolean selected) {
        this.rate = rate;
        this.path = path;
        this.region = region;
        this.selected = selected;
    }

    public String getRate() {
        return rate;
    }

    public Path getPath() {
        return path;
    }

    public Region getRegion() {
        return region;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only stores the flag; nothing is redrawn here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
