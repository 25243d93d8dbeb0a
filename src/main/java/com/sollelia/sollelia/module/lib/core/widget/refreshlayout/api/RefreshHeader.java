/*
 * Declares what a header view supplies and accepts. It hands its View and SpinnerStyle to the
 * layout and receives a RefreshKernel with its height and maximum drag height in onInitialized. It
 * is then told about drag offsets, release, animation start, finish and horizontal drags, with a
 * RefreshLayout argument on most calls.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.SpinnerStyle;

/**
 * A header shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** @return the time in ms the finished state stays before the header closes */
    long onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    /**
     * Receives both the previous and the new RefreshState, so a header can respond to a given
     * transition and not only to the state it reaches.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
