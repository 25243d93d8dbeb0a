/*
 * Builds an animator that fades a view's background drawable between two alpha fractions. The a
 * method reads the background once and returns a ValueAnimator whose updates scale each fraction
 * to the drawable's integer alpha; a view without a background yields null instead of an animator.
 */
package com.sollelia.sollelia.module.lib.core.widget.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * @描述: 背景透明度动画
 */
public class BackgroundAlphaAnimator extends com.github.florent37.expectanim.a.c.a {
    private float startAlpha;
    private float endAlpha;

    /**
     * 背景变透明
     *
     * @param startAlpha 开始透明度
     * @param endAlpha   结束透明度
     */
    public BackgroundAlphaAnimator(float startAlpha, float endAlpha) {
        // No range check is made, so callers keep both values within 0 to 1.
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public Animator a(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 0~1的值乘以255得到透明度值
                    int alpha = (int) ((float) animation.getAnimatedValue() * 255);
                    // The cast truncates, so 0.5 becomes 127, not 128.
                    background.setAlpha(alpha);
                }
            });
            return valueAnimator;
        }
        return null;
    }
}
