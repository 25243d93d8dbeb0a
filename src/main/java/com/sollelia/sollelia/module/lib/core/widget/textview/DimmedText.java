/*
 * Adds nothing to AppCompatTextView: every constructor only forwards its arguments, and
 * AutoScaleDimmedText builds its text fitting on top of it.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view used for amounts and labels across the screens.
 */
public class DimmedText extends AppCompatTextView {

    public DimmedText(Context context) {
        super(context);
    }

    public DimmedText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DimmedText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
