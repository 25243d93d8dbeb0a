/*
 * Turns touches on a square 3x3 grid into a pattern string and reports it through GestureCallback.
 * While the finger moves, onTouchEvent adds each hit point to selected. On release it builds the
 * string, checks it in verify mode and sets finished, which blocks further touches until clear
 * runs. clearDrawState schedules clear through the shared clearTask runnable. onDraw paints the
 * joined points, the line to the finger and the error colour from the same fields.
 */
package com.sollelia.sollelia.module.lib.core.widget.gesturepwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture pad: the finger joins points, numbered 1 to 9 row by row, and on release the
 * joined numbers form the pattern ("1235"). In verify mode the pattern is compared with the
 * saved one, otherwise it is handed on as a new input. The drawing stays until it is cleared.
 */
public class GestureDrawline extends View {

    private static final int NORMAL = 0xFFD5DBE6;
    private static final int ACTIVE = 0xFF4E71FF;
    private static final int ERROR = 0xFFFC5250;

    private final boolean isVerify;
    private final String password;
    private final GestureCallback callback;
    /**
     * Point numbers in the order they were joined; a number never appears twice.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last touch position, used for the line from the last joined point to the finger.
     */
    private float fingerX, fingerY;
    private boolean drawing;
    /**
     * Set on release of a non-empty pattern; while it is set, touches are swallowed and the
     * drawing stays.
     */
    private boolean finished;
    /**
     * Set only when verification fails; it switches lines and joined points to the ERROR colour
     * until clear runs.
     */
    private boolean error;
    /**
     * Kept as one instance so that removeCallbacks can cancel a clear that is still pending.
     */
    private final Runnable clearTask = this::clear;

    public GestureDrawline(Context context, boolean isVerify, String password, GestureCallback callback) {
        super(context);
        this.isVerify = isVerify;
        this.password = password;
        this.callback = callback;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Side of one grid cell, a third of the shorter view side: a view 300 px wide gives 100 px
     * cells.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Points are numbered 1-9 row by row. With 100 px cells, point 6 is in column (6-1)%3 = 2 and
     * row (6-1)/3 = 1, so its centre is (250, 150).
     */
    private float centerX(int number) {
        return cell() * ((number - 1) % 3) + cell() / 2;
    }

    private float centerY(int number) {
        return cell() * ((number - 1) / 3) + cell() / 2;
    }

    private int hit(float x, float y) {
        // A touch counts only within 30% of a cell from a point's centre (30 px for 100 px cells).
        // Returns 0 when no point is hit, and the first match in 1-9 order wins.
        float radius = cell() * 0.3f;
        for (int n = 1; n <= 9; n++) {
            float dx = x - centerX(n), dy = y - centerY(n);
            if (dx * dx + dy * dy <= radius * radius) return n;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to equal the width, which keeps the grid square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are swallowed while a result is shown, and also before layout, when the cells
        // would have zero size.
        if (finished || cell() <= 0) return true;
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int n = hit(fingerX, fingerY);
                // A point that is already joined is skipped, so crossing it again adds nothing to
                // the pattern.
                if (n > 0 && !selected.contains(n)) selected.add(n);
                // The line to the finger is drawn only once at least one point is joined.
                drawing = !selected.isEmpty();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // Lifting the finger without touching any point is ignored and does not count as
                // an attempt.
                if (selected.isEmpty()) return true;
                finished = true;
                StringBuilder pattern = new StringBuilder();
                for (int p : selected) pattern.append(p);
                String result = pattern.toString();
                if (isVerify) {
                    // Plain string comparison: joining 1, 2, 3 and 5 gives "1235". With a null
                    // password, equals returns false, so verification fails.
                    if (result.equals(password)) {
                        callback.onVerifySuccess();
                    } else {
                        error = true;
                        callback.onVerifyFailed(result);
                    }
                } else {
                    callback.onInputComplete(result);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without any callback.
                clear();
                return true;
            default:
                return true;
        }
    }

    /** Clears the drawing after the delay (ms); touches are taken again once it is cleared. */
    public void clearDrawState(long delayTime) {
        // Any earlier pending clear is cancelled, so the latest delay wins; a delay of zero or
        // less clears at once.
        removeCallbacks(clearTask);
        if (delayTime <= 0) {
            clear();
        } else {
            postDelayed(clearTask, delayTime);
        }
    }

    private void clear() {
        selected.clear();
        // Resetting finished lets the pad take touches again.
        finished = false;
        error = false;
        drawing = false;
        invalidate();
    }

    /** The pattern drawn so far, as point numbers. */
    public String getDrawnPattern() {
        StringBuilder pattern = new StringBuilder();
        for (int p : selected) pattern.append(p);
        return pattern.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines and joined points share one colour, which switches to ERROR after a failed verify.
        int color = error ? ERROR : ACTIVE;
        linePaint.setColor(color);
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1), b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        // During a drag, a line follows the finger from the last joined point.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }
        // Points are drawn after the lines so they sit on top; joined points are drawn larger (12%
        // of a cell against 8%).
        for (int n = 1; n <= 9; n++) {
            pointPaint.setColor(selected.contains(n) ? color : NORMAL);
            canvas.drawCircle(centerX(n), centerY(n), cell() * (selected.contains(n) ? 0.12f : 0.08f), pointPaint);
        }
    }

    public interface GestureCallback {
        /** A new pattern was drawn (set mode). */
        void onInputComplete(String inputCode);

        /** The drawn pattern equals the saved one (verify mode). */
        void onVerifySuccess();

        /** The drawn pattern differs from the saved one (verify mode). */
        void onVerifyFailed(String inputCode);
    }
}
