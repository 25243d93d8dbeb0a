/*
 * Extends ScrollView to report every scroll offset change to an OnScrollChangedListener, and to
 * report when scrolling stops after the finger lifts. Stop detection is a polling loop on a
 * Handler: ACTION_UP posts a message, and each message compares getScrollY with the value read
 * last time. If the two match, onFinish fires; otherwise the view polls again.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可观察的scrollview
 *
 */

public class ObserveScrollView extends ScrollView {

  private OnScrollChangedListener scrollChangedListener;
  private OnScrollFinishListener scrollFinishListener;

  private int lastScrollY = 0;
  /**
   * The Handler is bound to the thread that creates the view. lastScrollY is kept across gestures,
   * so a lift with no movement since the last stop fires onFinish on the first poll. For example,
   * reads of 300, 340, 360 and 360 fire onFinish on the fourth poll.
   */
  private Handler scrollHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Clearing the finish listener ends a poll that is already running.
      if (null == scrollFinishListener) {
        return;
      }
      if (msg.what == 0) {
        int scrollY = getScrollY();
        if (scrollY == lastScrollY) {
          //滚动已停止
          scrollFinishListener.onFinish();
        } else {
          lastScrollY = scrollY;
          scrollHandler.sendEmptyMessageDelayed(0, 10);
        }
      }
    }
  };

  public ObserveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ObserveScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObserveScrollView(Context context) {
    super(context);
  }

  public void setOnScrollFinishListener(OnScrollFinishListener listener) {
    this.scrollFinishListener = listener;
  }

  public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    this.scrollChangedListener = listener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (null == scrollChangedListener) {
      return;
    }
    scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
  }

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    // The first check runs 5 ms after the finger lifts; later checks run every 10 ms.
    if (ev.getAction() ==  MotionEvent.ACTION_UP) {
      if (null != scrollFinishListener) {
        scrollHandler.sendEmptyMessageDelayed(0, 5);
      }
    }
    return super.onTouchEvent(ev);
  }

  /**
   * 滚动结束监听
   */
  public interface OnScrollFinishListener {
    void onFinish();
  }

  /**
   * 滚动变化监听
   */
  public interface OnScrollChangedListener {
    void onScrollChanged(ObserveScrollView scrollView, int l, int t, int oldl, int oldt);
  }
}
