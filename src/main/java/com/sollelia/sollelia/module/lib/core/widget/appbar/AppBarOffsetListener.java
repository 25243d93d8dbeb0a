/*
 * Turns the stream of offsets from the AppBarLayout into state changes. onStateChanged is called
 * only when the state differs from the one last reported.
 */
package com.sollelia.sollelia.module.lib.core.widget.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports when an AppBarLayout becomes fully expanded (0), fully collapsed (1) or in between (2).
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public static final int EXPANDED = 0;
    public static final int COLLAPSED = 1;
    public static final int IDLE = 2;

    /**
     * -1 matches no state, so the first offset always reports.
     */
    private int currentState = -1;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state;
        if (verticalOffset == 0) {
            state = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = COLLAPSED;
        } else {
            state = IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}
