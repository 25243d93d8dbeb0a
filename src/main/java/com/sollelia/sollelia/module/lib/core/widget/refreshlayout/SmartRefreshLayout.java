/*
 * Moves all children by one shared offset, spinner, to show a header above the content when pulled
 * down or leave a gap below it when pulled up. Touch handling turns vertical drags into
 * moveSpinner calls, which also step the RefreshState through its pull states. onRelease animates
 * the offset to the header height, the footer height or zero, and starts refreshing or loading
 * only if the expected state remains at the end. finishRefresh, finishLoadMore and the header's
 * RefreshKernel bring the state back to None.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshHeader;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshKernel;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnLoadMoreListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.util.DensityUtil;

/**
 * Pull to refresh and pull up to load more. Its children are an optional {@link RefreshHeader}
 * and the content (the first other child); pulling the content down when it cannot scroll up
 * drags the header in, and releasing past the header height calls the {@link OnRefreshListener}
 * until {@link #finishRefresh(boolean)}. Pulling up at the bottom calls the
 * {@link OnLoadMoreListener} until {@link #finishLoadMore(boolean)}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_DURATION = 250;

    private RefreshHeader refreshHeader;
    private View contentView;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData = false;
    /**
     * Once setHeaderHeight has been called, the header's measured height no longer replaces
     * headerHeight.
     */
    private boolean headerHeightSet = false;
    /**
     * The pull distance that arms a refresh and where the header rests while refreshing; also the
     * base of getMaxDrag.
     */
    private int headerHeight = DensityUtil.dp2px(100);
    /**
     * The pull-up distance that arms a load; pulling up is capped at twice this.
     */
    private int footerHeight = DensityUtil.dp2px(60);
    /**
     * Where the header's bottom edge sits when the offset is zero, measured from the top.
     */
    private int headerInsetStart = 0;
    /**
     * Share of finger movement applied to the offset: 0.5 moves the content half as far as the
     * finger.
     */
    private float dragRate = 0.5f;
    /**
     * Cap on pulling down, as a multiple of headerHeight: a 100 dp header allows 250 dp.
     */
    private float maxDragRate = 2.5f;
    /**
     * Current vertical translation in px of every child: above zero means pulled down, below zero
     * means pulled up.
     */
    private int spinner = 0;
    private final int touchSlop;
    private float downY, lastY, downX;
    private boolean dragging;
    /**
     * At most one animation runs at a time; animateSpinner cancels the previous one.
     */
    private ValueAnimator animator;
    private final RefreshKernel kernel = new Kernel();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first RefreshHeader child is the header; the first other child is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children are sorted as they are added: a RefreshHeader added after the content is still
        // found, and only the first non-header child becomes the content.
        if (refreshHeader == null && child instanceof RefreshHeader) {
            refreshHeader = (RefreshHeader) child;
            // The header receives the kernel, its height and the pull cap here, before any
            // measure.
            refreshHeader.onInitialized(kernel, headerHeight, getMaxDrag());
        } else if (contentView == null) {
            contentView = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (refreshHeader != null && child == refreshHeader.getView()) refreshHeader = null;
        if (child == contentView) contentView = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The header does not count toward this layout's size; its measured height becomes
            // headerHeight unless a height was set explicitly.
            if (refreshHeader != null && child == refreshHeader.getView()) {
                if (!headerHeightSet && child.getMeasuredHeight() > 0) headerHeight = child.getMeasuredHeight();
                continue;
            }
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            if (refreshHeader != null && child == refreshHeader.getView()) {
                // The header's bottom edge is placed at headerInsetStart, just above the content
                // when the inset is 0; it comes into view only by translation.
                top = headerInsetStart - child.getMeasuredHeight();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Re-applies the current offset, so a relayout during a pull or a refresh keeps the
        // children where they were.
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children without layout params fill the layout; onLayout casts to MarginLayoutParams,
        // which checkLayoutParams ensures.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The gesture is taken from the children only when the move passes the touch slop,
                // is more vertical than horizontal and canStartDrag allows that direction.
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX) && canStartDrag(dy)) {
                    dragging = true;
                    // Counting from here keeps the slop distance out of the offset.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                // Claiming the down event ensures later moves arrive here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    // Here only the slop and canStartDrag decide; there is no check of vertical
                    // against horizontal movement.
                    if (Math.abs(dy) > touchSlop && canStartDrag(dy)) {
                        dragging = true;
                        lastY = ev.getY();
                    }
                    return true;
                }
                // Example: with dragRate 0.5, a finger move of 40 px adds 20 px to the offset.
                moveSpinner((int) (spinner + (ev.getY() - lastY) * dragRate), true);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Release chooses between refresh, load more and springing back, based on the
                    // state the drag left.
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canStartDrag(float dy) {
        // Nothing starts while a refresh, a load or one of their animations is under way.
        if (state != RefreshState.None) return false;
        // Pulling down needs content that cannot scroll any further up.
        if (dy > 0) return enableRefresh && !canScroll(contentView, -1);
        // Pulling up needs load more enabled, more data, a listener, and content that is at its
        // bottom.
        return enableLoadMore && !noMoreData && loadMoreListener != null && !canScroll(contentView, 1);
    }

    /**
     * Checks the view and its visible descendants, so content nested in wrappers still counts; a
     * null or hidden view cannot scroll.
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private int getMaxDrag() {
        return (int) (headerHeight * maxDragRate);
    }

    /**
     * Clamps the offset, updates the pull state while dragging, and moves all children. Animation
     * frames pass isDragging false, so they move the offset without changing the state.
     */
    private void moveSpinner(int value, boolean isDragging) {
        if (value > 0) {
            // Example: headerHeight 300 px gives a cap of 750. A value of 360 is kept and sets
            // ReleaseToRefresh; 250 would set PullDownToRefresh.
            value = Math.min(value, getMaxDrag());
            if (isDragging) {
                setState(value >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
        } else if (value < 0 && isDragging
                && (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh)) {
            // A drag that began as a pull-down stops at zero instead of turning into a pull-up.
            value = 0;
        } else if (value < 0) {
            // Pull-up is capped at twice footerHeight; past footerHeight it arms loading.
            value = Math.max(value, -footerHeight * 2);
            if (isDragging) {
                setState(-value >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        spinner = value;
        applySpinner();
        if (refreshHeader != null && value >= 0) {
            // The header hears only offsets of zero or more, with the share of headerHeight as
            // percent (360 of 300 px gives 1.2). A zero height gives 0 instead of a division by
            // zero.
            refreshHeader.onMoving(isDragging, headerHeight == 0 ? 0 : value * 1f / headerHeight, value, headerHeight, getMaxDrag());
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The header moves with the content, so a positive offset slides it down into view.
            child.setTranslationY(spinner);
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            if (refreshHeader != null) refreshHeader.onReleased(this, headerHeight, getMaxDrag());
            // The end action checks the state again, because finishRefresh or the kernel may
            // change it during the animation; in that case refreshing never starts.
            animateSpinner(headerHeight, () -> {
                if (state == RefreshState.RefreshReleased) startRefreshing();
            });
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.LoadReleased);
            // The same check applies to loading: a finishLoadMore during the animation keeps
            // onLoadMore from being called.
            animateSpinner(-footerHeight, () -> {
                if (state == RefreshState.LoadReleased) {
                    setState(RefreshState.Loading);
                    if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                }
            });
        } else if (spinner != 0) {
            // Released short of the threshold, the offset springs back to zero and the state
            // returns to None.
            setState(spinner > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            animateSpinner(0, () -> setState(RefreshState.None));
        } else {
            setState(RefreshState.None);
        }
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) refreshHeader.onStartAnimator(this, headerHeight, getMaxDrag());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void animateSpinner(int target, Runnable end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_DURATION);
        // Each frame goes through moveSpinner with isDragging false, which clamps the offset and
        // moves the children but leaves the state alone.
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            // Set on cancel, so a cancelled or replaced animation does not run its end action;
            // onAnimationEnd is still called after a cancel.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the end action runs, so an animation that the action starts stays
                // in the field.
                animator = null;
                if (!cancelled && end != null) end.run();
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        // Repeated states are ignored, so the header hears each change once.
        if (old == newState) return;
        state = newState;
        if (refreshHeader != null) refreshHeader.onStateChanged(this, old, newState);
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a refresh: the header shows its finished state for the time it asks, then closes. */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // Outside a refresh this does nothing. Finishing during RefreshReleased also stops the
        // pending open animation from starting a refresh.
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
            // The header's onFinish returns how long to show its finished look; a negative value
            // counts as 0.
            long delay = refreshHeader != null ? refreshHeader.onFinish(this, success) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                // If the state changed during the delay, for example through the kernel, the close
                // animation is skipped.
                if (state == RefreshState.RefreshFinish) animateSpinner(0, () -> setState(RefreshState.None));
            }, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        // Acts only during loading; finishing during LoadReleased also keeps onLoadMore from being
        // called.
        if (state == RefreshState.Loading || state == RefreshState.LoadReleased) {
            setState(RefreshState.LoadFinish);
            animateSpinner(0, () -> setState(RefreshState.None));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        // Set after finishing, it blocks new pull-ups in canStartDrag until setNoMoreData(false)
        // or resetNoMoreData is called.
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    /** Opens the header and refreshes as if the user had pulled; false when that cannot start. */
    @Override
    public boolean autoRefresh() {
        // Starts only when idle with refresh enabled; the header opens by animation, and
        // refreshing starts when it reaches headerHeight.
        if (state != RefreshState.None || !enableRefresh) return false;
        setState(RefreshState.RefreshReleased);
        animateSpinner(headerHeight, () -> {
            if (state == RefreshState.RefreshReleased) startRefreshing();
        });
        return true;
    }

    public SmartRefreshLayout setHeaderHeight(float dp) {
        // Marks the height as set, so measuring no longer overrides it, and tells the header the
        // new height and cap.
        headerHeight = DensityUtil.dp2px(dp);
        headerHeightSet = true;
        if (refreshHeader != null) refreshHeader.onInitialized(kernel, headerHeight, getMaxDrag());
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setHeaderInsetStart(float dp) {
        // Moves the header's resting position down by this much; it takes effect on the next
        // layout.
        headerInsetStart = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        // Any value is taken: 0 keeps the offset still while dragging, and a value above 1 moves
        // it faster than the finger.
        dragRate = rate;
        return this;
    }

    /**
     * Lets the header drive the layout's state; some states also move the offset directly.
     */
    private class Kernel implements RefreshKernel {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState newState) {
            switch (newState) {
                case None:
                    // None cancels any running animation, whose end action then does not run, and
                    // snaps the offset to 0 at once.
                    if (animator != null) animator.cancel();
                    SmartRefreshLayout.this.setState(RefreshState.None);
                    moveSpinner(0, false);
                    break;
                case Refreshing:
                    // Refreshing starts without the animation that opens the header.
                    startRefreshing();
                    break;
                case RefreshFinish:
                    SmartRefreshLayout.this.setState(RefreshState.RefreshFinish);
                    // RefreshFinish closes at once, without the header's finish delay that
                    // finishRefresh uses.
                    animateSpinner(0, () -> SmartRefreshLayout.this.setState(RefreshState.None));
                    break;
                default:
                    // Other states change only the state, not the offset.
                    SmartRefreshLayout.this.setState(newState);
                    break;
            }
            return this;
        }
    }
}
