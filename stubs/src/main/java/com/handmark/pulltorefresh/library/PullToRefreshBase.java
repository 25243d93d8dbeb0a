// Stand-in for PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase), not served by any
// registry. A small working replacement: a view that can't scroll further towards the pulled end is
// pulled by the finger; a loading row there shows the pull text, then the release text once pulled far
// enough; let go there, it shows the refreshing text and tells the listener, until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        /**
         * The library's Mode also has BOTH and MANUAL_REFRESH_ONLY, which this stub leaves out.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    protected final FrameLayout refreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private final float releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private LoadingLayout pulled;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = 48 * context.getResources().getDisplayMetrics().density;
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        refreshableView = createRefreshableView(context);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(headerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** The loading rows at the start and/or end whose texts are set through the returned proxy. */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // ILoadingLayout in the library also has setLastUpdatedLabel, setLoadingDrawable and
        // setTextTypeface, which are absent here.
        final LoadingLayout start = includeStart ? headerLayout : null;
        final LoadingLayout end = includeEnd ? footerLayout : null;
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (start != null) start.pullLabel = label;
                if (end != null) end.pullLabel = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (start != null) start.releaseLabel = label;
                if (end != null) end.releaseLabel = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (start != null) start.refreshingLabel = label;
                if (end != null) end.refreshingLabel = label;
            }
        };
    }

    /**
     * Here the rows are hidden at once, while the library scrolls the header or footer back out of
     * view.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        pulled = null;
    }

    private boolean canPull(float dy) {
        if (refreshing) return false;
        if (mode == Mode.PULL_FROM_START) return dy > touchSlop && !refreshableView.canScrollVertically(-1);
        if (mode == Mode.PULL_FROM_END) return dy < -touchSlop && !refreshableView.canScrollVertically(1);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled == null && canPull(ev.getY() - downY)) {
            pulled = mode == Mode.PULL_FROM_START ? headerLayout : footerLayout;
        }
        return pulled != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return mode != Mode.DISABLED && !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (pulled == null && canPull(ev.getY() - downY)) {
                    pulled = mode == Mode.PULL_FROM_START ? headerLayout : footerLayout;
                }
                if (pulled != null) {
                    boolean farEnough = Math.abs(ev.getY() - downY) >= releaseDistance;
                    // In the library the header or footer moves with the finger. Here the row only
                    // appears and changes its text.
                    pulled.show(farEnough ? pulled.releaseLabel : pulled.pullLabel);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulled != null && Math.abs(ev.getY() - downY) >= releaseDistance) {
                    refreshing = true;
                    pulled.show(pulled.refreshingLabel);
                    if (listener != null) listener.onRefresh(this);
                } else if (pulled != null) {
                    pulled.setVisibility(GONE);
                    pulled = null;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulled != null && !refreshing) {
                    pulled.setVisibility(GONE);
                    pulled = null;
                }
                return true;
            default:
                return true;
        }
    }

    /** A loading row: one line of text, hidden until pulled. */
    static final class LoadingLayout extends TextView {
        CharSequence pullLabel = "Pull to refresh";
        CharSequence releaseLabel = "Release to refresh";
        CharSequence refreshingLabel = "Loading...";

        /**
         * The library's loading row also shows an indicator image beside the text, while this one
         * is text only.
         */
        LoadingLayout(Context context) {
            super(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
        }

        void show(CharSequence label) {
            setText(label);
            setVisibility(VISIBLE);
        }
    }
}
