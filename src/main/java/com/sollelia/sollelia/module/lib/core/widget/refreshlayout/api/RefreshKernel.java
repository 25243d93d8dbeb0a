/*
 * Lets a header reach back to its holder: getRefreshLayout returns the layout's public interface,
 * and setState returns the kernel itself so calls chain.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;

/**
 * What a header may ask of the layout that holds it.
 */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();

    /** Moves the layout to the given state; Refreshing/Loading call the listeners, None resets. */
    RefreshKernel setState(@NonNull RefreshState state);
}
