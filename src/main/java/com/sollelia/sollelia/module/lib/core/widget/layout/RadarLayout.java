/*
 * Draws a radar-style pulse. Several filled, outlined circles are stacked as child views, and each
 * one scales from a small start size up to full size while fading out, repeating forever with
 * staggered starts. The constructor builds the circles and a single AnimatorSet. start and stop
 * drive that set, guarded by a flag that the set's listener keeps up to date. onMeasure makes the
 * view square, and onSizeChanged stores the centre and radius that every RadarCircle reads in
 * onDraw.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达动画
 *
 */

public class RadarLayout extends FrameLayout {

  private int width;
  private int height;
  private int centerX;
  private int centerY;
  private int radius;
  private int circleCount = 3;
  private int duration = 4000;
  private float baseSize;
  private AnimatorSet animatorSet;
  private boolean animating;

  public RadarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // 202 dp converted to pixels; divided by the screen width, this gives the starting scale. For
    // example, at density 3 this is 606.5 px, which on a 1080 px screen gives about 0.56.
    baseSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 202, context.getResources().getDisplayMetrics()) + 0.5f;
    createCircles(baseSize / (float) ScreenUtils.getScreenWidth(context));
  }

  public RadarLayout(@NonNull Context context) {
    this(context, null);
  }

  public RadarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int measuredWidth;
    int measuredHeight;
    int specWidth = MeasureSpec.getSize(widthMeasureSpec);
    int specMode = MeasureSpec.getMode(widthMeasureSpec);
    int specHeight = MeasureSpec.getSize(heightMeasureSpec);
    int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
    // In EXACTLY mode the given size is used; otherwise the size FrameLayout measured in super is
    // used, capped by the limit in AT_MOST mode.
    if (specMode == MeasureSpec.EXACTLY) {
      measuredWidth = specWidth;
    } else {
      // The size measured by the frame layout above is used here.
      int width = getMeasuredWidth(); // get width
      measuredWidth = width;
      if (specMode == MeasureSpec.AT_MOST) {
        measuredWidth = Math.min(width, specWidth);
      }
    }
    if (specModeHeight == MeasureSpec.EXACTLY) {
      measuredHeight = specHeight;
    } else {
      int height = getMeasuredHeight(); // get height
      measuredHeight = height;
      if (specModeHeight == MeasureSpec.AT_MOST) {
        measuredHeight = Math.min(height, specHeight);
      }
    }

    // A zero dimension copies the other one, and then the smaller side is used for both; for
    // example, 600 by 400 becomes 400 by 400.
    if(measuredWidth == 0){
      measuredWidth = measuredHeight;
    }

    if(measuredHeight == 0){
      measuredHeight = measuredWidth;
    }

    int minmeasureLen = Math.min(measuredHeight, measuredWidth);
    setMeasuredDimension(minmeasureLen, minmeasureLen);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Zero sizes are ignored, so the circles keep their previous geometry.
    if (w == 0 || h == 0) {
      return;
    }
    width = w;
    height = h;
    centerX = width / 2;
    centerY = height / 2;
    radius = Math.min(width, height) / 2;
  }

  private void createCircles(float baseScale) {
    final FrameLayout.LayoutParams param =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    List<Animator> animators = new ArrayList<>();
    RadarCircle circle;
    // Each circle is added at index i with MATCH_PARENT size and gets its own three animators,
    // which share one start delay.
    for (int i = 0; i < circleCount; i++) {
      circle = new RadarCircle(getContext());
      circle.setScaleX(baseScale);
      circle.setScaleY(baseScale);
      circle.setAlpha(1f);
      addView(circle, i, param);
      // Spreads the starts evenly across one cycle: with 4000 ms and three circles, integer
      // division gives delays of 0, 1333 and 2666 ms.
      long delay = duration * i / circleCount;
      // A repeat count of -1 is ValueAnimator.INFINITE, so these animators never finish on their
      // own.
      animators.add(createAnimator(circle, "scaleX", -1, delay, baseScale, 1f));
      animators.add(createAnimator(circle, "scaleY", -1, delay, baseScale, 1f));
      animators.add(createAnimator(circle, "alpha", -1, delay, 1f, 0));
    }
    animatorSet = new AnimatorSet();
    animatorSet.playTogether(animators);
    animatorSet.setInterpolator(new LinearInterpolator());
    // The set's duration is applied to every child animator, overriding their own durations.
    animatorSet.setDuration(duration);
    animatorSet.addListener(animatorListener);
  }

  /**
   * animating becomes true when the set starts and false on end or cancel; because the children
   * repeat forever, the end comes from stop calling end().
   */
  private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
    @Override public void onAnimationStart(Animator animation) {
      animating = true;
    }

    @Override public void onAnimationEnd(Animator animation) {
      animating = false;
    }

    @Override public void onAnimationCancel(Animator animation) {
      animating = false;
    }

    @Override public void onAnimationRepeat(Animator animation) {

    }
  };

  private ObjectAnimator createAnimator(View target, String property, int repeat,
      long startDelay, float... values) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
    animator.setRepeatCount(repeat);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setStartDelay(startDelay);
    return animator;
  }

  /**
   * Ignored while the set is running, so repeated calls do not restart it.
   */
  public synchronized void start() {
    if (animatorSet == null || animating) {
      return;
    }
    animatorSet.start();
  }

  public synchronized void stop() {
    if (animatorSet == null || !animating) {
      return;
    }
    animatorSet.end();
  }

  public synchronized boolean isRunning() {
    return animatorSet != null && animating;
  }

  /**
   * Stops the pulse and detaches all of the circles.
   */
  public void release() {
    stop();
    removeAllViews();
  }

  private class RadarCircle extends View {

    private Paint strokePaint;
    private Paint fillPaint;
    private int strokeWidth;

    public RadarCircle(Context context) {
      this(context, null);
    }

    public RadarCircle(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public RadarCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      // The outline is 2 dp wide, converted to pixels.
      strokeWidth = ViewUtils.dp2px(context, 2);
      fillPaint = new Paint();
      fillPaint.setColor(Color.parseColor("#161627"));
      fillPaint.setAntiAlias(true);
      fillPaint.setStyle(Paint.Style.FILL);

      strokePaint = new Paint();
      strokePaint.setColor(Color.parseColor("#293451"));
      strokePaint.setAntiAlias(true);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override protected void onDraw(Canvas canvas) {
      // The filled disc uses the parent's full radius, and the outline is drawn at radius minus
      // strokeWidth so the stroke, which is centred on its path, stays inside the disc's edge. The
      // geometry comes from RadarLayout's fields, not from this view's own size.
      canvas.drawCircle(centerX, centerY, radius, fillPaint);
      canvas.drawCircle(centerX, centerY, radius - strokeWidth, strokePaint);
    }
  }
}
