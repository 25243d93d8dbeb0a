/*
 * A plain ViewPager subclass with the two usual constructors, so it can be created in code or
 * inflated from layout XML.
 */
package com.sollelia.sollelia.ui.widget.matierialcalendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager the calendar screens use for their month strip. */
public class BetterViewPager extends ViewPager {
    public BetterViewPager(Context context) {
        super(context);
    }

    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
