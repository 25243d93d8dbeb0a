/*
 * Draws nine circles in a 3x3 grid and fills those whose digit occurs anywhere in the path string
 * set by setPath. The order of digits in the path and any repeats make no difference.
 */
package com.sollelia.sollelia.module.lib.core.widget.gesturepwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3x3 preview of a gesture pattern: the cells whose numbers (1-9, row by row) appear in
 * the path are filled.
 */
public class LockIndicator extends View {

    private String path;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 36 dp square; resolveSize lets the parent's exact or at-most limits
        // override it.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int n = 1; n <= 9; n++) {
            // A null or empty path leaves every circle as an outline.
            boolean on = !TextUtils.isEmpty(path) && path.contains(String.valueOf(n));
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? 0xFF4E71FF : 0xFFB6BCC6);
            // Uses the same row-by-row numbering as the gesture pad; the radius is 30% of a cell.
            canvas.drawCircle(cell * ((n - 1) % 3) + cell / 2, cell * ((n - 1) / 3) + cell / 2, cell * 0.3f, paint);
        }
    }
}
