/*
 * Draws a fuel gauge. setLevel clamps a share and asks for a redraw, and onDraw paints the whole
 * view as the empty tank and then paints the lower part as fuel.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fuel gauge of the fuel card recharge screen: a tank filled from the bottom to the chosen
 * package's share of the longest package.
 */
public class FuelFillingView extends View {
    private final Paint tank = new Paint(), fuel = new Paint();
    private float level;

    public FuelFillingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tank.setColor(Color.parseColor("#E3E3E3"));
        fuel.setColor(Color.parseColor("#FF8053"));
    }

    /** Fills the tank to the given share, 0 to 1. */
    public void setLevel(float level) {
        // Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0, and the fuel rectangle never leaves
        // the view.
        this.level = Math.max(0, Math.min(1, level));
        invalidate();
    }

    public float getLevel() {
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), tank);
        // The fuel's top edge is height × (1 − level). In a 200-pixel-high view at level 0.25 it
        // starts at y 150 and fills the bottom 50 pixels.
        canvas.drawRect(0, getHeight() * (1 - level), getWidth(), getHeight(), fuel);
    }
}
