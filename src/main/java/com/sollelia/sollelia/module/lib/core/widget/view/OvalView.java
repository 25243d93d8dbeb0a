/*
 * Draws one translucent, anti-aliased black oval that fills the view's current bounds on every
 * draw.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled oval over its whole size (the shadow under the refresh header's falling icon).
 */
public class OvalView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public OvalView(Context context) {
        this(context, null);
    }

    public OvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is black at an alpha of 0x33 out of 0xFF, which is about 20%.
        paint.setColor(0x33000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are read at draw time, so the oval follows any size change without extra
        // bookkeeping.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawOval(rect, paint);
    }
}
