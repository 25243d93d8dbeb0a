/*
 * A CoordinatorLayout behavior that places its child directly below the view with id pageOne, and
 * opens or closes by sliding that page view up by its own height. Vertical touch nested scrolls
 * left unconsumed by the inner content move the page at half speed. When the scroll stops, the
 * translation snaps fully open or back to zero through a Scroller stepped by a handler Runnable,
 * and the listener hears each state change. When the page is partly moved and the content scrolls
 * back, dragSettling puts a PageLayout into drag mode, and the next settle starts from the
 * pendingOffset that DragLayout reports. expand and collapse run the same animation without a
 * gesture.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.sollelia.sollelia.module.lib.core.R;

import java.lang.ref.WeakReference;

public class PageBehavior extends CoordinatorLayout.Behavior {
    private WeakReference<View> pageView;
    private WeakReference<View> ownerView;

    /**
     * STATE_CLOSED or STATE_OPENED; it changes only when a settle animation starts.
     */
    private int state = STATE_CLOSED;
    private static final int STATE_CLOSED = 1;
    private static final int STATE_OPENED = 2;
    /**
     * Accumulates unconsumed scroll within one gesture and is reset when the nested scroll stops.
     */
    private int dragOffset = 0;
    /**
     * Translation supplied by DragLayout in drag mode, used as the settle start in place of the
     * page's current translation.
     */
    private int pendingOffset = 0;
    private Scroller scroller;
    private Handler handler;
    /**
     * 1 while a drag handed to PageLayout is in progress; expand and collapse do not animate then,
     * and the next stop clears it.
     */
    private int dragSettling = 0;
    public PageStateListener listener;

    /**
     * Distance in pixels from a resting position that a release must pass to switch state, read
     * from a dimension resource.
     */
    private float snapThreshold;

    public PageBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
        snapThreshold = context.getResources().getDimensionPixelSize(R.dimen.gap);
    }

    public void setListener(PageStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        int dependencyId = dependency.getId();
        // Only the view with id pageOne is a dependency; both views are kept through weak
        // references for later animation.
        if (dependencyId == R.id.pageOne) {
            pageView = new WeakReference<>(dependency);
            ownerView = new WeakReference<>(child);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Laid out at the top of the parent at full width; onDependentViewChanged then shifts it
        // down by translation.
        child.layout(0, 0, parent.getWidth(), child.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // The child sits right under the page: page height 1000 translated by -400 puts the child
        // at 600.
        child.setTranslationY(dependency.getMeasuredHeight() + dependency.getTranslationY());
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {

        // Only touch-driven scrolls are followed, and a new one stops any running settle so it
        // takes over from the current position.
        if (type == ViewCompat.TYPE_TOUCH) {
            scroller.abortAnimation();
            return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        } else {
            return false;
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {

            if (state == STATE_CLOSED) {
                // Pushing up past the end of the inner content raises the page at half the
                // distance: 80 unconsumed pixels give translation -40.
                if (dyUnconsumed > 0) {
                    View view = getPageView();
                    dragOffset -= dyUnconsumed;
                    view.setTranslationY(dragOffset * 0.5f);
                }
                // If the page is partly raised and the content scrolls back down, the rest of the
                // drag is handed to the PageLayout along with the current translation.
                if (pageView.get().getTranslationY() < 0 && dyConsumed < 0) {
                    dragSettling = 1;
                    ((PageLayout) pageView.get()).setDragState(false, pageView.get().getTranslationY());
                }

            } else if (state == STATE_OPENED) {
                // When open, the page rests at minus its height; pulling down with 80 unconsumed
                // pixels moves it to -height + 40.
                if (dyUnconsumed < 0) {
                    View view = getPageView();
                    dragOffset += dyUnconsumed;
                    view.setTranslationY((int) (-view.getMeasuredHeight() - dragOffset * 0.5));
                }
                if (pageView.get().getTranslationY() > -pageView.get().getHeight() && dyConsumed > 0) {
                    dragSettling = 1;
                    ((PageLayout) child).setDragState(false, pageView.get().getTranslationY());
                }
            }

        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            // Reset so the next gesture starts from zero.
            dragOffset = 0;
            View view = getPageView();
            float y = view.getTranslationY();
            if (state == STATE_CLOSED) {
                if (0 == dragSettling) {
                    // From closed, a raise beyond the threshold opens fully: with height 1000,
                    // threshold 50 and y -120, the scroll runs from -120 by -880 to -1000; smaller
                    // raises return to 0.
                    if (y < -snapThreshold) {
                        scroller.startScroll(0, (int) y, 0, (int) (-view.getMeasuredHeight() - y));
                        state = STATE_OPENED;
                        if(null != listener) {
                            listener.onOpened();
                        }
                    } else {
                        scroller.startScroll(0, (int) y, 0, (int) -y);
                    }
                } else {
                    dragSettling = 0;
                    if (pendingOffset < -snapThreshold) {
                        scroller.startScroll(0, pendingOffset, 0, -view.getMeasuredHeight() - pendingOffset);
                        state = STATE_OPENED;
                        if(null != listener) {
                            listener.onOpened();
                        }
                    } else {
                        scroller.startScroll(0, pendingOffset, 0, -pendingOffset);
                    }
                }
            } else if (state == STATE_OPENED) {
                if (0 == dragSettling) {
                    // From open, staying within the threshold of -height keeps it open, and
                    // anything else slides to zero and closes: with height 1000 and threshold 50,
                    // y -960 stays open and -900 closes.
                    if (y < -view.getMeasuredHeight() + snapThreshold) {
                        scroller.startScroll(0, (int) y, 0, (int) (-view.getMeasuredHeight() - y));
                    } else {
                        scroller.startScroll(0, (int) y, 0, (int) -y);
                        state = STATE_CLOSED;
                        if(null != listener) {
                            listener.onClosed();
                        }
                    }
                } else {
                    dragSettling = 0;
                    if (pendingOffset < -view.getMeasuredHeight() + snapThreshold) {
                        scroller.startScroll(0, pendingOffset, 0, -view.getMeasuredHeight() - pendingOffset);
                    } else {
                        scroller.startScroll(0, pendingOffset, 0, -pendingOffset);
                        state = STATE_CLOSED;
                        if(null != listener) {
                            listener.onClosed();
                        }
                    }
                }
            }
            // One runnable per stop steps the scroller on each handler turn until the animation
            // finishes.
            handler.post(new ScrollRunnable());

        }
    }

    private class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            // computeScrollOffset advances by elapsed time and returns false when done, which ends
            // the repost loop.
            if (scroller.computeScrollOffset()) {
                getPageView().setTranslationY(scroller.getCurrY());
                handler.post(this);
            }
        }
    }

    private View getPageView() {
        return pageView.get();
    }

    public void setPendingOffset(int translationY) {
        pendingOffset = translationY;
    }

    /**
     * Animates only when open and not in a handed-off drag, and resets both views' scroll first.
     */
    public void collapse() {
        View view = getPageView();
        float y = view.getTranslationY();
        if (state == STATE_OPENED && 0 == dragSettling) {
            ownerView.get().setScrollY(0);
            view.setScrollY(0);
            scroller.startScroll(0, (int) y, 0, (int) -y);
            state = STATE_CLOSED;
            if(null != listener) {
                listener.onClosed();
            }
        }
        // Posted in every case; the runnable just steps whatever the scroller is running.
        handler.post(new ScrollRunnable());
    }

    public void expand() {
        View view = getPageView();
        float y = view.getTranslationY();
        // The page's own scroll is set to its height before the state check, so it applies even
        // when no animation starts.
        view.setScrollY(view.getMeasuredHeight());
        if (state == STATE_CLOSED && 0 == dragSettling) {

            scroller.startScroll(0, (int) y, 0, (int) (-view.getMeasuredHeight() - y));
            state = STATE_OPENED;
            if(null != listener) {
                listener.onOpened();
            }
        }
        handler.post(new ScrollRunnable());
    }

    public interface PageStateListener {
        void onOpened();

        void onClosed();
    }
}
