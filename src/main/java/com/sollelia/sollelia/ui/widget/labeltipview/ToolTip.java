/*
 * Holds a tooltip's settings in package-private fields. Each with method sets one field and
 * returns the same object so calls chain, as in new
 * ToolTip().withText(t).withColor(c).withShadow(). Unset fields keep their initial values: width
 * and colours 0, text null, no shadow and AnimationType.NONE.
 */
package com.sollelia.sollelia.ui.widget.labeltipview;

/**
 * What a tooltip shows: its text, width and colours (built by chained with* calls).
 */
public class ToolTip {
    public enum AnimationType {NONE, SCALE}

    int width;
    CharSequence text;
    int color;
    int textColor;
    boolean shadow;
    AnimationType animationType = AnimationType.NONE;

    public ToolTip withWidth(int width) {
        this.width = width;
        return this;
    }

    public ToolTip withText(CharSequence text) {
        this.text = text;
        return this;
    }

    public ToolTip withColor(int color) {
        this.color = color;
        return this;
    }

    public ToolTip withTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ToolTip withShadow() {
        shadow = true;
        return this;
    }

    public ToolTip withAnimationType(AnimationType type) {
        animationType = type;
        return this;
    }
}
