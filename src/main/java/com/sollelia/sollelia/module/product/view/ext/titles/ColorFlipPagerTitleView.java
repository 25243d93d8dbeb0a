/*
 * Pager title view whose text color jumps between the inherited fields a_3 and b_3 instead of
 * changing gradually, at the point where the percent passed to the four-argument callbacks reaches
 * changePercent.
 */
package com.sollelia.sollelia.module.product.view.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * negative color/positive color
 * 上面的tabbar颜色切换
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * Flip threshold. The test is >=, so with the default 0.5 a percent of 0.49 in a() keeps a_3,
     * while 0.5 already sets b_3; b() uses the same test with the two colors swapped.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount, float percent, boolean leftToRight) {
        if (percent >= changePercent) {
            setTextColor(b_3);
        } else {
            setTextColor(a_3);
        }
    }

    @Override
    public void b(int index, int totalCount, float percent, boolean leftToRight) {
        if (percent >= changePercent) {
            setTextColor(a_3);
        } else {
            setTextColor(b_3);
        }
    }

    /**
     * These overrides are empty, so no superclass code runs for the two-argument callbacks.
     */
    @Override
    public void a(int index, int totalCount) {
    }

    @Override
    public void b(int index, int totalCount) {
    }

    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
