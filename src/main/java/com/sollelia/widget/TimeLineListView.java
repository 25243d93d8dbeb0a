/*
 * Extends ListView with a fixed timeline header and an empty spacer footer, both added once at
 * construction. It also exposes a helper that measures a detached view before layout, and lets a
 * touch-handling delegate be attached.
 */
package com.sollelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

public class TimeLineListView extends ListView {

    
    float startY = 0.0f;
    float tempY = 0.0f;
    private boolean isRecord = false;

    private int measuredHeight, measuredWidth, firstVisibleIndex;
    private View headerView;
    /**
     * Stored by setScrollDelegate; the delegate's onTouchEvent returns whether it handled the
     * event.
     */
    private TimelineListzScrolDelegate scrollDelegate;
    
    public interface TimelineListzScrolDelegate{
        public boolean onTouchEvent(MotionEvent event);
    }
    
    public void setScrollDelegate(TimelineListzScrolDelegate scvd){
        this.scrollDelegate = scvd;
    }
    
    public TimeLineListView(Context ctx, AttributeSet as){
        super(ctx, as);
        init(ctx);
    }

    private void init(Context ctx){
        headerView = View.inflate(ctx, R.layout.item_timeline_header, null);
        // Added with no data and isSelectable false, so the header does not respond as a list
        // item.
        addHeaderView(headerView, null, false);
        ImageView iv = new ImageView(ctx);
        // The footer's height is 70 dip passed through BitmapUtil.dip2px, leaving blank space
        // after the last row.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtil.dip2px(ctx, 70f));
        iv.setLayoutParams(params);
        addFooterView(iv);
    }
    
    public void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so a fixed child width is kept exactly,
        // while MATCH_PARENT and WRAP_CONTENT leave the width unbounded.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive layout height such as 120 becomes EXACTLY 120; zero and the negative
        // MATCH_PARENT or WRAP_CONTENT constants measure with no height limit.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        // After this call, the child's measured width and height can be read even though it has
        // not been laid out.
        child.measure(childWidthSpec, childHeightSpec);
    }

}
