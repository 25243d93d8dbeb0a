/*
 * Colours its text from its selected state, so SlidingTabLayout's updateSelection recolours a tab
 * just by selecting it.
 */
package com.sollelia.sollelia.module.lib.core.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab title: a centered text shown in the accent colour while selected.
 */
public class TabItem extends AppCompatTextView {

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the view's own selected state, which drawable states read.
        super.setSelected(selected);
        setTextColor(selected ? 0xFF4E71FF : 0xFF666E7B);
    }
}
