/*
 * A ScrollView that stretches a header view when the user pulls down while the content is at its
 * top, and springs the header back when the pull ends. The header is either set through
 * setZoomView or taken from the first child of the first child after inflation. Its measured size
 * is captured on the first touch and serves as the base for all scaling. In dispatchTouchEvent,
 * downward moves from the top widen the header by a scaled distance and consume the event. An
 * upward move from the bottom releases the parent, and every other move and each finger-up run the
 * animation back to base size. Scroll changes are forwarded to an optional listener.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 上方放大滚动控件
 */
public class HeadZoomScrollView extends ScrollView {

    private View zoomView;

    private float downX;

    private float downY;

    private ZoomScrollListener scrollListener;

    private float zoomStartY = 0;

    private int zoomBaseWidth = 0;

    private int zoomBaseHeight = 0;

    private boolean zooming = false;

    boolean atTop;

    /**
     * Fraction of finger travel applied to the width: a 100 pixel pull adds 60 pixels.
     */
    private float scaleRatio = 0.6f;

    /**
     * Largest allowed header width as a multiple of the base width.
     */
    private float scaleTimes = 2f;

    /**
     * Milliseconds of spring-back per pixel of extra width.
     */
    private float replyRatio = 0.6f;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setZoomView(View view) {
        zoomView = view;
    }

    public void setmScaleRatio(float scale) {
        this.scaleRatio = scale;
    }

    public void setmScaleTimes(int times) {
        this.scaleTimes = times;
    }

    public void setmReplyRatio(float ratio) {
        this.replyRatio = ratio;
    }

    /**
     * ScrollView屏蔽发光效果
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The first grandchild becomes the header only when no header was set before inflation.
        if (null != getChildAt(0) && getChildAt(0) instanceof ViewGroup) {
            ViewGroup vgView = (ViewGroup) getChildAt(0);
            if (zoomView == null) {
                if (vgView.getChildCount() > 0) {
                    zoomView = vgView.getChildAt(0);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The base size is read on the first touch after measuring; while either value is zero, it
        // is read again on each event.
        if (zoomBaseWidth <= 0 || zoomBaseHeight <= 0) {
            zoomBaseWidth = zoomView.getMeasuredWidth();
            zoomBaseHeight = zoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);//不给父控件拦截
                // atTop receives the bottom check, which gates handing upward moves to the parent.
                atTop = isAtBottom();
                break;
            case MotionEvent.ACTION_MOVE:

                // Offsets from the down point in view coordinates; a positive deltaY means the
                // finger moved down.
                float deltaY = ev.getY() - downY;
                float deltaX = ev.getX() - downX;

                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    if (deltaY > 0) {
                        if (!zooming) {
                            if (getScrollY() != 0) {
                                break;//ScrollView没有到达顶部，交给系统处理
                            }
                            // The stretch is measured from where zooming starts, not from the down
                            // point, so travel spent scrolling up to the top is not counted.
                            zoomStartY = ev.getY();
                        }
                        // A finger 150 pixels below zoomStartY with scaleRatio 0.6 gives 90 pixels
                        // of extra width.
                        int diff = (int) ((ev.getY() - zoomStartY) * scaleRatio);
                        if (diff < 0) {
                            break;//非法数据，交给系统处理
                        }
                        zooming = true;
                        //开启拉伸模式，根据拉伸的参数修改属性
                        setZoom(diff);
                        // Consuming the move keeps the ScrollView from scrolling while the header
                        // stretches.
                        return true;
                    } else if (deltaY < 0 && atTop) {
                        getParent().requestDisallowInterceptTouchEvent(false);//交给父布局控制
                    }
                }
                // 未进入拉伸的滑动同样恢复初始状态
            case MotionEvent.ACTION_UP:
                zooming = false;
                // This also runs when the header is already at base size; zero extra width gives a
                // zero-length animation.
                animateBack();//恢复初始状态
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    //设置缩放
    private void setZoom(float s) {
        // The stretch is capped by width ratio: base 400 and s 450 give 2.125, above scaleTimes 2,
        // so the call returns and the last size stays.
        if ((float) (1.0 * (zoomBaseWidth + s) / (zoomBaseWidth * 1.0)) > scaleTimes) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        layoutParams.width = (int) (zoomBaseWidth + s);
        // Height scales by the same ratio as width to keep proportions; base 400x200 with s 100
        // gives 500x250.
        layoutParams.height = (int) (zoomBaseHeight * ((zoomBaseWidth + s) / zoomBaseWidth));
        //设置缩放视图的左边距，从而使其居中显示
        ((MarginLayoutParams) layoutParams).setMargins(-(layoutParams.width - zoomBaseWidth) / 2, 0, 0, 0);
        zoomView.setLayoutParams(layoutParams);
    }

    //View回到初始状态的动画效果
    private void animateBack() {
        // The current extra width, taken from the last measure, is the animation's start value.
        float deltaWidth = zoomView.getMeasuredWidth() - zoomBaseWidth;
        //补间动画效果
        ValueAnimator animator = ObjectAnimator.ofFloat(deltaWidth, 0.0F).setDuration((long) (deltaWidth * replyRatio));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Each frame reapplies the zoom with a shrinking extra width until it reaches
                // zero.
                setZoom(animatedValue);
            }
        });
        animator.start();
    }

    /**
     * 滑动监听
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(ZoomScrollListener listener) {
        scrollListener = listener;
    }

    private boolean isAtBottom() {
        // True when the view is within 2 pixels of the end of the scroll range.
        return getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2;
    }

    public interface ZoomScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
