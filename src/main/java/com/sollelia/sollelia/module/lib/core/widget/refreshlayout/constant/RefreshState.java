/*
 * Lists the refresh stages and their load-more counterparts side by side, pull-down names for
 * refreshing and pull-up names for loading.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant;

/**
 * States of a SmartRefreshLayout, from idle through pulling, releasing and working to finishing.
 */
public enum RefreshState {
    None,
    PullDownToRefresh, PullUpToLoad,
    PullDownCanceled, PullUpCanceled,
    ReleaseToRefresh, ReleaseToLoad,
    RefreshReleased, LoadReleased,
    Refreshing, Loading,
    RefreshFinish, LoadFinish;

    /**
     * True only while a refresh or load runs; pull, released and finish states all give false.
     */
    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}
