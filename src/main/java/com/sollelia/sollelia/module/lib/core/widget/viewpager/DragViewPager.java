/*
 * Adds no behaviour to ViewPager; its two constructors, the second used for XML inflation, simply
 * pass through to it.
 */
package com.sollelia.sollelia.module.lib.core.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the recharge and product detail screens.
 */
public class DragViewPager extends ViewPager {

    public DragViewPager(Context context) {
        super(context);
    }

    public DragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
