/*
 * Turns on end ellipsizing and nothing else. The line limit itself comes from the maxLines set in
 * a layout or in code. The shorter constructors route through the three-argument one, so every
 * instance gets the ellipsis.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The collapsed text of a notice item: it shows at most its max lines, ending with an ellipsis;
 * the full text is on the detail screen.
 */
public class FakeExpandableTextView extends AppCompatTextView {

    public FakeExpandableTextView(Context context) {
        this(context, null);
    }

    public FakeExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FakeExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
