// Stand-in for AChartEngine (org.achartengine.renderer.DefaultRenderer), not served by any registry: how a
// chart is drawn: the slices' renderers, the title, the legend's text size, the margins and antialiasing.
// Panning, zooming, axes, grids, value texts and the background colour (which AChartEngine only paints
// once asked to apply it) have no effect on this stand-in's doughnut, so their setters only take the value.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private String chartTitle = "";
    private float legendTextSize = 10f;
    private int[] margins = {20, 30, 10, 20};
    private boolean antialiasing = true;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public float getLegendTextSize() {
        return legendTextSize;
    }

    /** Margins in pixels: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    /**
     * The colour is dropped, not kept; AChartEngine's DefaultRenderer stores it and returns it
     * from getBackgroundColor.
     */
    public void setBackgroundColor(int color) {
    }

    /**
     * This setter and every empty one below drop their value, where AChartEngine stores each one
     * for its matching getter.
     */
    public void setLabelsTextSize(float size) {
    }

    public void setDisplayValues(boolean display) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setExternalZoomEnabled(boolean enabled) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setShowAxes(boolean show) {
    }

    public void setShowGridX(boolean show) {
    }

    public void setShowCustomTextGrid(boolean show) {
    }
}
