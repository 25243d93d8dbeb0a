/*
 * Paints one or more filled sine bands under a water line, and all bands share one gradient paint.
 * While running, a self-reposting Runnable advances a shared phase about every 32 ms. Each onDraw
 * rebuilds the band paths from that phase. start must be called to get motion, and stop, which
 * also runs on detach, ends the loop. Setters other than setProgress and setWaves take effect only
 * on the next redraw.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A decorative wave along the bottom of a header. setWaves takes one wave a line,
 * "offsetDegrees,unused,speed,amplitudeFraction,unused"; start() starts the motion and stop() stops it.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The fraction of the height covered by water; 0.5 puts the line at mid-height.
     */
    private float progress = 0.5f;
    /**
     * Each tick adds velocity × 4 degrees to the phase.
     */
    private int velocity = 1;
    private int gradientAngle = 270;
    private int startColor = 0x33FFFFFF;
    private int closeColor = 0x33FFFFFF;
    private float colorAlpha = 0.2f;
    /**
     * One row per wave. Only index 0 (offset degrees), index 2 (speed) and index 3 (amplitude
     * fraction) are read, and shorter rows fall back to 0, 1 and 0.5.
     */
    private float[][] waves = {{0, 0, 1, 0.5f, 0}};
    private float phase;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // The phase wraps at 360 so the float never grows without bound. With velocity 1 a
                // full cycle takes 90 ticks, about 2.9 s at 32 ms per tick.
                phase = (phase + velocity * 4) % 360;
                invalidate();
                // The tick reposts itself only while running, so clearing the flag or removing the
                // callback ends the loop.
                postDelayed(this, 32);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts moving the waves. */
    public void start() {
        // The guard stops a second start from posting a second tick chain, which would double the
        // speed.
        if (!running) {
            running = true;
            post(tick);
        }
    }

    /** Stops moving the waves. */
    public void stop() {
        running = false;
        // Also removes any pending tick, so no extra frame runs after stop.
        removeCallbacks(tick);
    }

    /** The height of the water line, 0 (bottom) to 1 (top). */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    public void setGradientAngle(int gradientAngle) {
        this.gradientAngle = gradientAngle;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
    }

    public void setColorAlpha(float colorAlpha) {
        this.colorAlpha = colorAlpha;
    }

    public void setWaves(String spec) {
        // Trimming means a trailing newline adds no empty wave. A blank line inside the spec makes
        // parseFloat throw NumberFormatException.
        String[] lines = spec.trim().split("\n");
        float[][] parsed = new float[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            String[] parts = lines[i].split(",");
            parsed[i] = new float[parts.length];
            for (int j = 0; j < parts.length; j++) {
                parsed[i][j] = Float.parseFloat(parts[j].trim());
            }
        }
        // The field is assigned only after every line has parsed, so a failed parse leaves the
        // previous waves in place.
        waves = parsed;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach removes the pending callback, so the loop does not keep running for a
        // view that is off screen.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Before layout the size is zero, so there is nothing to draw, and 360·x/w below would not
        // be a number.
        if (w == 0 || h == 0) {
            return;
        }
        // A colorAlpha of 0.2 gives an alpha of 51, which replaces the alpha of both gradient
        // colours.
        int alpha = Math.round(colorAlpha * 255);
        // Angles such as 90 or 270 run the gradient from top to bottom, and multiples of 180 run
        // it from left to right. Only the axis is used, not the direction.
        boolean vertical = gradientAngle % 180 != 0;
        // A new shader is built each frame, so size and colour changes apply at once.
        paint.setShader(new LinearGradient(0, 0, vertical ? 0 : w, vertical ? h : 0,
                (startColor & 0xFFFFFF) | (alpha << 24), (closeColor & 0xFFFFFF) | (alpha << 24), Shader.TileMode.CLAMP));
        // The water line in pixels from the top; progress 0.5 on a 200 px view gives 100.
        float base = h * (1 - progress);
        for (float[] wave : waves) {
            float offset = wave.length > 0 ? wave[0] : 0;
            float speed = wave.length > 2 ? wave[2] : 1;
            // The amplitude fraction times one fifth of the height; the default 0.5 on 200 px
            // swings ±20 px.
            float amplitude = (wave.length > 3 ? wave[3] : 0.5f) * h * 0.2f;
            path.reset();
            // Each band starts and ends on the bottom edge, so closing the path fills everything
            // under the curve.
            path.moveTo(0, h);
            // Samples every 4 px. The last sample is the last multiple of 4 not beyond w, and
            // lineTo(w, h) covers the remainder.
            for (int x = 0; x <= w; x += 4) {
                // One full sine period spans the width, shifted by the wave's offset and by the
                // shared phase times its speed.
                double angle = Math.toRadians(offset + phase * speed + 360.0 * x / w);
                path.lineTo(x, (float) (base + amplitude * Math.sin(angle)));
            }
            path.lineTo(w, h);
            path.close();
            // All bands use the same translucent paint, so they look stronger where they overlap.
            canvas.drawPath(path, paint);
        }
    }
}
