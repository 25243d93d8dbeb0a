/*
 * An immutable value for one ring slice, holding its share (weighed against the sum of all slices)
 * and its arc colour, with waveColor carried alongside.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

/**
 * One slice of a PieChartViewLayout: its share and colours.
 */
public class WaveParams {

    public final float percent;
    public final int color;
    public final int waveColor;

    public WaveParams(float percent, int color, int waveColor) {
        this.percent = percent;
        this.color = color;
        this.waveColor = waveColor;
    }
}
