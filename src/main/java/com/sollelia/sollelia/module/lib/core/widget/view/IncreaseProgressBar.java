/*
 * Turns a decimal ratio string into a 0 to 100 value on a standard horizontal progress bar, and
 * shows an empty bar for any string that fails to parse.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;

/**
 * A horizontal progress bar set from a ratio string ("0.25" is a quarter).
 */
public class IncreaseProgressBar extends ProgressBar {

    public IncreaseProgressBar(Context context) {
        this(context, null);
    }

    public IncreaseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgress(String ratio) {
        try {
            // The ratio is scaled by 100 and truncated toward zero, so "0.257" gives 25.
            setProgress(new BigDecimal(ratio).multiply(BigDecimal.valueOf(100)).intValue());
        } catch (RuntimeException e) {
            // Null, empty or non-numeric input reaches this branch and shows 0.
            setProgress(0);
        }
    }
}
