/*
 * A WebView that keeps its parent from intercepting touches until a gesture turns out to be
 * horizontal, or pulls the page down past its top. Each down records the start point and clears
 * overScrolledTop. overScrollBy sets that flag when the page is asked to scroll above zero.
 * dispatchTouchEvent then releases the parent on a vertical move past the slop. The constructor
 * also enables pinch zoom with hidden on-screen buttons where the public API allows it.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

public class DragWebView extends WebView {
    boolean atTop = true; //当前是否在顶端

    private float downRawY; //焦点坐标

    private float downRawX;

    private int touchSlop = 4; //滑动限制值

    private static final int STATE_IDLE = 0;    //闲置状态

    /**
     * Set by overScrollBy during a gesture and cleared on down and on up, so it describes only the
     * current touch.
     */
    private boolean overScrolledTop = false;

    public DragWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureZoom();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public DragWebView(Context context) {
        this(context, null);
    }


    public DragWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 记录是否在顶部继续向上过度滚动
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A deltaY below zero at scrollY 0 or less means the page is being asked to move above its
        // top.
        if (scrollY <= 0 && !overScrolledTop && deltaY < 0)
            overScrolledTop = true;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * 设置webview是否有缩放功能
     */
    @SuppressLint("NewApi")
    private void configureZoom() {
        // Built-in zoom with the display controls turned off keeps pinch zoom without an on-screen
        // button overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// Use
            // available
            // public
            // API
            // if
            // possible
            getSettings().setBuiltInZoomControls(true);
            getSettings().setDisplayZoomControls(false);
        } else {
            // Hack the ZoomButtonController on versions before API 11
            getControlls();
        }
    }

    /**
     * 调用webview自带的控制器
     */
    private void getControlls() {
        try {
            ZoomButtonsController controller = (ZoomButtonsController) (Class.forName("android.webkit.WebView")).getMethod("getZoomButtonsController").invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {    //按下判定为在顶部
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
            atTop = isAtTop();    //此处需要缓存按下时的Top值.
            overScrolledTop = false;
            getParent().requestDisallowInterceptTouchEvent(true); //禁止父级View拦截事件
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = ev.getRawX();
            float currentY = ev.getRawY();

            // Distances from the down point in screen coordinates, so the WebView's own scrolling
            // does not affect them.
            float diX = Math.abs(downRawX - currentX); //X偏移距离
            float diY = Math.abs(downRawY - currentY); //Y偏移距离

            if (diX > diY) { //判定为水平方向滑动
                // A horizontal move past the slop frees the parent, for example 30 pixels across
                // and 5 down with a slop of 8.
                if (diX > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false); //允许父级View拦截事件
                }
            }

            if (diY > diX) { //判定为垂直方向滑动
                if (diY > touchSlop) {
                    // The parent is released only if the page tried to scroll above its top during
                    // this touch and still sits at zero; equal diX and diY match neither branch.
                    if (overScrolledTop && getScrollY() <= 0)
                        getParent().requestDisallowInterceptTouchEvent(false); //允许父级View拦截事件
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Clear the flag so the next touch starts without it.
            overScrolledTop = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断WebView是否在顶部
     */
    public boolean isAtTop() {
        // True only when the scroll offset is exactly zero.
        return getScrollY() == 0;
    }
}
