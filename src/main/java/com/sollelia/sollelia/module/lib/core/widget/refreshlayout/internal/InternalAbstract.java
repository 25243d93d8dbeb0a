/*
 * Gives RefreshHeader a RelativeLayout base in which every callback is empty and each getter
 * returns a fixed default, so a concrete header extends it and overrides only the callbacks it
 * reacts to.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshHeader;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshKernel;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.SpinnerStyle;

/**
 * A header base that does nothing on each callback; subclasses override what they need.
 */
public abstract class InternalAbstract extends RelativeLayout implements RefreshHeader {

    /**
     * The only constructor takes all three arguments, so a subclass's constructors must forward
     * context, attributes and style attribute here.
     */
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view because the class is already a RelativeLayout; a subclass
        // drawing through another view would override this.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate by default, so the header moves with the content unless a subclass returns
        // FixedBehind.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public long onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Zero holds the finished state for no time before the header closes.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal drag support, matching the empty onHorizontalDrag above.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
