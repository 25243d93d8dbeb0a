// Stand-in for MPAndroidChart 3.x components.Description (not served): the chart's caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty by default, where MPAndroidChart starts with "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
