/*
 * Builds an animator that moves a view upward by a fixed distance. The a method returns a
 * ValueAnimator from 0 to distance and writes the negated value into translationY on every update.
 */
package com.sollelia.sollelia.module.lib.core.widget.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * @描述: 移动y动画
 */
public class TranslateYAnimator extends com.github.florent37.expectanim.a.c.a {
    /**
     * 移动距离
     */
    private int distance;

    /**
     * 构造器
     *
     * @param distance 移动距离
     */
    public TranslateYAnimator(int distance) {
        this.distance = distance;
    }

    @Override
    public Animator a(final View view) {
        /* 指定动画目标距离 */
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(distance);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                /* 设置实时更新目标View的translationY属性 */
                view.setTranslationY(-(float) animation.getAnimatedValue());
            }
        });
        return mValueAnimator;
    }
}
