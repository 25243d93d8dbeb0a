/*
 * Pager title view that keeps its superclass handling of the four-argument callbacks and adds a
 * linear scale between minScale and full size, anchored at the top center.
 */
package com.sollelia.sollelia.module.product.view.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 渐变的颜色+缩放动画
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.73f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void b(int index, int totalCount, float percent, boolean leftToRight) {
        super.b(index, totalCount, percent, leftToRight);
        // Before layout getWidth() is 0, so the measured width is used instead; integer division
        // means a width of 101 gives a pivot of 50.
        setPivotX(getWidth() == 0 ? getMeasuredWidth() / 2 : getWidth() / 2);
        setPivotY(0f);
        // Grows from minScale at percent 0 to 1.0 at percent 1. With 0.73 and percent 0.5 this is
        // 0.27 * 0.5 + 0.73 = 0.865.
        setScaleX((1.0f - minScale) * percent + minScale);
        setScaleY((1.0f - minScale) * percent + minScale);
    }

    @Override
    public void a(int index, int totalCount, float percent, boolean leftToRight) {
        super.a(index, totalCount, percent, leftToRight);
        setPivotX(getWidth() == 0 ? getMeasuredWidth() / 2 : getWidth() / 2);
        setPivotY(0f);
        // Mirror of b(): shrinks from 1.0 at percent 0 to minScale at percent 1, so both give
        // 0.865 at percent 0.5.
        setScaleX((minScale - 1.0f) * percent + 1.0f);
        setScaleY((minScale - 1.0f) * percent + 1.0f);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
