/*
 * Adds nothing to AppCompatTextView. Callers flip it with setSelected, and any visible change
 * comes from state-list resources that react to the selected state.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A two-state view (checked/unchecked, eye open/closed) shown through its selected state; its
 * background and drawables are state lists keyed on android:state_selected.
 */
public class StatusView extends AppCompatTextView {

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
