/*
 * Adds no behavior of its own: each constructor passes its arguments straight to
 * AppCompatEditText, so it acts as a plain EditText that layouts name by this type.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The amount input of the product detail screen.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
