/*
 * Pull-to-refresh header that only shows a fixed inflated layout. It reports the Translate spinner
 * style, declines horizontal drag and ignores every state and movement callback, so nothing on
 * screen changes while the user pulls, releases or waits. The only value it passes back that
 * differs from CommonHeader is the 500 returned from onFinish.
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

public class ExploreHeader extends RelativeLayout implements RefreshHeader {

    public ExploreHeader(Context context) {
        this(context, null);
    }

    public ExploreHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root makes the layout's views direct children. No view is looked
        // up afterwards because no callback changes any of them.
        LayoutInflater.from(context).inflate(R.layout.common_explore_refresh_header, this);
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
        // Every case, default included, breaks without acting, so state changes have no visible
        // effect on this header.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case ReleaseToRefresh:
                break;
            case RefreshReleased:
                break;
            case Refreshing:
                break;
            case RefreshFinish:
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
        // Reports no horizontal drag support, which matches the empty onHorizontalDrag above.
        return false;
    }

    @Override
    public long onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns 500 whatever the success flag, the same value as HomeHeader, where CommonHeader
        // returns 0.
        return 500;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int

            headerHeight, int extendHeight) {

    }
}
