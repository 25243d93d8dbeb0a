/*
 * Pull-to-refresh header that inflates a fixed layout and drives the HeaderAnimationLayout inside
 * it from refresh state changes. The refresh layout reports each new state. RefreshReleased starts
 * the animation loop and RefreshFinish resets it; every other callback leaves the view untouched.
 * Callers reach the inner layout through getHeaderAnimationLayout to report a result or to listen
 * for the end of the animation.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshHeader;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshKernel;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.SpinnerStyle;

public class CommonHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Inner animation view, looked up once in the constructor and shared by onStateChanged and
     * outside callers.
     */
    private HeaderAnimationLayout animationLayout;

    /**
     * Hands out the inner layout so callers can call finishAnimation or set its end listener,
     * because the header itself never reports a result.
     */
    public HeaderAnimationLayout getHeaderAnimationLayout() {
        return animationLayout;
    }

    public CommonHeader(Context context) {
        this(context, null);
    }

    public CommonHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root makes the layout's views direct children, so the
        // findViewById below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.common_header_layout, this);
        animationLayout = findViewById(R.id.header_animation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only two states act. The others just break, so pulling, release-ready and refreshing
        // leave the animation as it is.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case ReleaseToRefresh:
                break;
            case RefreshReleased:
                // Starts the looping drop-and-rise animation, which keeps running until a result
                // is reported to the inner layout or RefreshFinish resets it.
                animationLayout.startAnimation();
                break;
            case Refreshing:
                break;
            case RefreshFinish:
                // Cancels any running animation and puts the icon back at its start, so the next
                // release begins from the same place.
                animationLayout.reset();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight,
                   int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int

            extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public long onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns 0 regardless of success, where ExploreHeader and HomeHeader return 500.
        return 0;
    }

    public void reset() {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int

            headerHeight, int extendHeight) {

    }
}
