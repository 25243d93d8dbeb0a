/*
 * Each style only sets the background colour, so whichever of initTitleStyle, enableCompatMode or
 * disableBlur ran last decides what shows. updateBlur only requests a redraw of that colour.
 * Nothing samples or blurs the content behind the view.
 */
package com.sollelia.sollelia.module.lib.core.widget.blurview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A frosted overlay over the content behind it, drawn as a translucent layer; the title bar
 * style is a whiter one, and with the blur off the overlay is clear. {@link #updateBlur()}
 * redraws it after the content changed.
 */
public class RealtimeBlurView extends View {

    /**
     * Both colours are white. The default alpha is 0xCC (about 80% opaque); the title style uses
     * 0xE6 (about 90%).
     */
    private static final int OVERLAY = 0xCCFFFFFF;
    private static final int TITLE_OVERLAY = 0xE6FFFFFF;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(OVERLAY);
    }

    public void updateBlur() {
        invalidate();
    }

    /** The overlay is always drawn as a plain translucent colour, which is the compatible mode. */
    public void enableCompatMode() {
        setBackgroundColor(OVERLAY);
    }

    public void initTitleStyle() {
        setBackgroundColor(TITLE_OVERLAY);
    }

    public void disableBlur() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
