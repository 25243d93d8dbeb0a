/*
 * Wraps one GestureDrawline in a FrameLayout and passes the mode, saved pattern and callback
 * straight to it when it is built. Callers place the wrapper with setParentView and reset the pad
 * through clearDrawState, which only forwards to the pad. The inner pad can also be reached
 * directly through getDrawline.
 */
package com.sollelia.sollelia.module.lib.core.widget.gesturepwd;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the gesture pad. With isVerify the drawn pattern is checked against passWord; otherwise
 * each drawn pattern is reported as input. {@link #setParentView(ViewGroup)} puts it on screen.
 */
public class GestureContentView extends FrameLayout {

    private final GestureDrawline drawline;

    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallback callback) {
        super(context);
        drawline = new GestureDrawline(context, isVerify, passWord, callback);
        // The pad measures itself square from the width it is given, so the wrap-content height
        // here ends up equal to the width.
        addView(drawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces what the parent shows with this pad. */
    public void setParentView(ViewGroup parent) {
        // Every existing child of the parent is removed first, so after this call the parent shows
        // only this view.
        parent.removeAllViews();
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void clearDrawState(long delayTime) {
        drawline.clearDrawState(delayTime);
    }

    public GestureDrawline getDrawline() {
        return drawline;
    }
}
