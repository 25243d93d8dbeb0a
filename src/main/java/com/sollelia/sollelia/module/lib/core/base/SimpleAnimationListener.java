/*
 * Supplies empty start and repeat callbacks so that subclasses only have to implement
 * onAnimationEnd, which stays abstract.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.animation.Animation;

/**
 * 动画监听适配器
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener{
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
