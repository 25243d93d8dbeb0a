// Stand-in for MPAndroidChart data.Entry (not served): one point, x and y. The 3.x constructor takes
// (x, y); the 2.x one that the older code calls takes (value, x index).
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float value, int xIndex) {
        this((float) xIndex, value);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
