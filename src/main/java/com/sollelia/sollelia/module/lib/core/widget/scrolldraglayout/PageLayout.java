/*
 * A NestedScrollView that can switch from scrolling its content to reporting raw finger movement
 * to a PageDragListener. PageBehavior turns scrolling off with setDragState and passes the page
 * translation. From then on, each move reports a vertical delta together with that translation.
 * Finger-up sends -10000 as an end marker, then restores scrolling and clears the last position.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class PageLayout extends NestedScrollView {
    /**
     * Page translation at the moment drag mode started, passed unchanged with every report.
     */
    private float dragOffset;
    //是否可以滚动，用来锁定触发父布局的拖拽
    private boolean scrollable = true;
    /**
     * Zero means no move has been seen yet in this drag.
     */
    private float lastRawY = 0;
    private PageDragListener scrollListener;

    public PageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration.getTouchSlop();
    }

    public PageLayout(Context context) {
        this(context, null);
    }

    public PageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setScrollAble(boolean enabled) {
        scrollable = enabled;
    }

    public void setDragState(boolean scrollable, float totalOffset) {
        this.scrollable = scrollable;
        this.dragOffset = totalOffset;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Normal scrolling path; the drag reporting below runs only after setDragState has turned
        // scrolling off.
        if (scrollable) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                float dy;
                if (lastRawY == 0) {
                    dy = 1f;//假装移动了一点点，要不然不好拿RawY
                    lastRawY = ev.getRawY();
                } else {
                    float rawY = ev.getRawY();
                    // Delta between move events in screen coordinates: from 620 to 640 gives 20,
                    // positive for downward movement.
                    dy = rawY - lastRawY;
                    lastRawY = rawY;
                }
                if (null != scrollListener) {
                    scrollListener.onDragged(dy, dragOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (null != scrollListener) {
                    // -10000 is the end marker that DragLayout checks for.
                    scrollListener.onDragged(-10000, dragOffset);
                }
                scrollable = true;
                lastRawY = 0;
                break;
            default:
                break;
        }
        // Every event is consumed in drag mode so the content does not scroll.
        return true;
    }

    public void setScrollListener(PageDragListener listener) {
        scrollListener = listener;
    }

    public interface PageDragListener {
        void onDragged(float y, float totalOffset);
    }
}
