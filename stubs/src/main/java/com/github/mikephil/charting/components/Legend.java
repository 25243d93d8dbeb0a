// Stand-in for MPAndroidChart components.Legend (not served): where the legend stands, the shape of its
// colour marks and its spacing. The older code calls the 2.x setters under the short names of an
// obfuscated build: a(position) = setPosition, a(form) = setForm, a(float) = setFormSize,
// b(float) = setXEntrySpace, e(float) = setYEntrySpace, f(float) = setYOffset, c(int) = setTextColor.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, PIECHART_CENTER
    }

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    private boolean drawInside;
    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float yOffset = 3f;

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Size of the colour marks, in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Space between entries side by side, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between entries one above the other, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Space above the legend, in dp. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void a(LegendPosition position) {
        setPosition(position);
    }

    public void a(LegendForm form) {
        setForm(form);
    }

    public void a(float size) {
        setFormSize(size);
    }

    public void b(float space) {
        setXEntrySpace(space);
    }

    public void e(float space) {
        setYEntrySpace(space);
    }

    public void f(float offset) {
        setYOffset(offset);
    }

    public void c(int color) {
        setTextColor(color);
    }
}
