/*
 * A square 3x3 grid that records a drawing as the digits of the cells crossed, in order, in the
 * drawn buffer. onTouchEvent fills the buffer on down and move, then hands the finished string to
 * the GestureListener on up. onDraw highlights every cell whose digit the buffer contains. In
 * verify mode the string is also compared with the password given to the constructor. The buffer
 * keeps a finished drawing until the next touch-down or resetDelayed clears it.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sollelia.sollelia.ui.widget.gesture.GestureListener;

/**
 * A 3x3 gesture grid. A drawing is the cells touched in order (digits 1 to 9). Each finished
 * drawing goes to onPatternDrawn; in verify mode it is also compared with the stored pattern
 * (onPatternCorrect / onPatternFailed).
 */
public class PatternLockView extends View {
    private final boolean verify;
    private final String password;
    private final GestureListener listener;
    private final StringBuilder drawn = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context, boolean verify, String password, GestureListener listener) {
        super(context);
        this.verify = verify;
        this.password = password;
        this.listener = listener;
    }

    /** Puts the grid into its container, filling its width as a square. */
    public void setParentView(ViewGroup parent) {
        // The side is the screen width in pixels, used for both width and height, so the cells are
        // square when the container allows that size.
        int size = getResources().getDisplayMetrics().widthPixels;
        parent.addView(this, new ViewGroup.LayoutParams(size, size));
    }

    /** Clears the drawing after the delay. */
    public void resetDelayed(long delayMs) {
        // Posting to a main-looper handler clears the buffer on the UI thread once the delay has
        // passed, so a finished drawing stays visible until then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            drawn.setLength(0);
            invalidate();
        }, delayMs);
    }

    private int cellAt(float x, float y) {
        // Before the first layout, getWidth and getHeight are 0, so the sizes set in
        // setParentView's layout params are used instead.
        int w = getWidth() > 0 ? getWidth() : getLayoutParams().width;
        int h = getHeight() > 0 ? getHeight() : getLayoutParams().height;
        // Coordinates map to columns and rows by thirds. On a 900-pixel square, a touch at (450,
        // 700) gives column 1 and row 2, so the cell is 2*3+1+1 = 8. Points outside the view give
        // -1 and are ignored.
        int col = (int) (x * 3 / w), row = (int) (y * 3 / h);
        if (col < 0 || col > 2 || row < 0 || row > 2) return -1;
        return row * 3 + col + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN has no break and falls through into ACTION_MOVE. A new drawing therefore
            // starts empty, and the cell under the first touch is recorded at once.
            case MotionEvent.ACTION_DOWN:
                drawn.setLength(0);
            case MotionEvent.ACTION_MOVE:
                int cell = cellAt(event.getX(), event.getY());
                // Each cell is added only once, so revisiting a cell changes nothing and a pattern
                // has at most nine digits. Because the digits are single characters, indexOf
                // matches exactly.
                if (cell > 0 && drawn.indexOf(String.valueOf(cell)) < 0) drawn.append(cell);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                String pattern = drawn.toString();
                // onPatternDrawn always comes first, before any match result, and a drawing that
                // touched no cell is reported as an empty string too.
                listener.onPatternDrawn(pattern);
                if (verify) {
                    if (pattern.equals(password)) listener.onPatternCorrect();
                    else listener.onPatternFailed(pattern);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 3f, ch = getHeight() / 3f;
        for (int i = 0; i < 9; i++) {
            // Cell i stands for digit i + 1. Its centre is the middle of its third of each side,
            // and its radius is one fifth of the smaller cell side.
            paint.setColor(drawn.indexOf(String.valueOf(i + 1)) >= 0 ? Color.parseColor("#52ADFF") : Color.LTGRAY);
            canvas.drawCircle(cw * (i % 3 + 0.5f), ch * (i / 3 + 0.5f), Math.min(cw, ch) / 5, paint);
        }
    }
}
