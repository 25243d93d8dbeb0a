/*
 * Builds a vertical layout around a content view that a subclass creates, adding a loading footer
 * below it in pull-up and both modes. The mode comes from the int constructor or from styleable
 * index 3, and init branches on it to decide whether the footer exists and how to pad. The footer
 * is measured once, and negative padding of that height keeps it out of view. Subclasses supply
 * the content view and two readiness checks, which isReadyForPull combines by mode.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollelia.sollelia.R;

public abstract class BaseCustomListView extends LinearLayout {
  public static final int MODE_PULL_UP_TO_LOAD = 0x1;// 上拉加载更多
  public static final int MODE_PULL_DOWN_TO_REFRESH = 0x2;// 下拉刷新
  public static final int MODE_BOTH = 0x3;// 上拉加载与下拉刷新

  /**
   * Bit flags, so MODE_BOTH is the OR of the other two. Zero is the value when neither constructor
   * nor attribute sets it, and it matches no case: no footer is built, padding stays 0 and
   * isReadyForPull returns false.
   */
  private int mode;
  /**
   * Copied from mode unless mode is MODE_BOTH, in which case it keeps its initial zero.
   */
  private int currentMode;
  private View refreshAbleView;
  private LoadingLayout footView;
	private int scaledTouchSlop;
	private int measuredHeight;

  public BaseCustomListView(Context context) {
    super(context);
    init(context,null);
  }

  public BaseCustomListView(Context context,int mode) {
    super(context);
    // Assigned before init because init branches on it.
    this.mode=mode;
    init(context,null);
  }
  
  public BaseCustomListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    setOrientation(LinearLayout.VERTICAL);
    scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    
    
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.customListView);
    if (array.hasValue(3)) {
      mode = array.getInteger(3, MODE_PULL_UP_TO_LOAD);
    }
    refreshAbleView = createRefreshableView(context, attrs); 
    addRefreshableView(context, refreshAbleView);

    String pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
    String refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
    String releaseLabel = context.getString(R.string.pull_to_refresh_release_label);

    switch (mode) {
      case MODE_PULL_DOWN_TO_REFRESH:
        
        break;
      case MODE_PULL_UP_TO_LOAD:
      case MODE_BOTH:
        
        footView = new LoadingLayout(context, MODE_PULL_UP_TO_LOAD, releaseLabel, pullLabel, refreshingLabel);
        // Added after the content view, so it sits below it, and the content's zero height with
        // weight 1 takes the remaining space.
        addView(footView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // Measured by hand because no layout pass has run yet, and the padding below needs the
        // height now.
        measureView(footView);
        measuredHeight = footView.getMeasuredHeight();
        break;
    }

    // Styleables from XML

    if (array.hasValue(2)) {
        final int color = array.getColor(2, Color.BLACK);
        if (null != footView) {
        	footView.setTextColor(color);
        }
    }


    if (array.hasValue(1)) {
        this.setBackgroundResource(array.getResourceId(1, -1));
    }

    if (array.hasValue(0)) {
    	refreshAbleView.setBackgroundResource(array.getResourceId(0, -1));
    }

    array.recycle();
    // Padding equals minus the footer height. For example, a 60-pixel footer gives bottom padding
    // -60, so the footer is laid out past the bottom edge.
    switch (mode) {
    case MODE_BOTH:
      setPadding(0, -measuredHeight, 0, -measuredHeight);
		break;
    case MODE_PULL_UP_TO_LOAD:
        setPadding(0, 0, 0, -measuredHeight);
	    break;
  	default:
  		setPadding(0, -measuredHeight, 0, 0);
  		break;
    }
    if(mode!=MODE_BOTH){
    	currentMode=mode;
    }
  }

  private void measureView(View child) {
    ViewGroup.LayoutParams p = child.getLayoutParams();
    if (p == null) {
      p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    }

    // Parent spec 0 is UNSPECIFIED, so the child picks its own width. A positive fixed height is
    // imposed exactly, while WRAP_CONTENT leaves the height unspecified so the footer reports its
    // natural height.
    int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
    int lpHeight = p.height;
    int childHeightSpec;
    if (lpHeight > 0) {
      childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
    } else {
      childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }
    child.measure(childWidthSpec, childHeightSpec);
  }

  protected abstract View createRefreshableView(Context context, AttributeSet attrs);

  protected void addRefreshableView(Context context, View refreshableView) {
    addView(refreshableView, new LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0f));
  }
  

  protected abstract boolean isReadyForPullUp();

  protected abstract boolean isReadyForPullDown();
  /**
   * Returns false for a mode outside the three constants; in MODE_BOTH, either end being ready is
   * enough.
   */
  private boolean isReadyForPull() {
	    switch (mode) {
	      case MODE_PULL_UP_TO_LOAD:
	        return isReadyForPullUp();
	      case MODE_PULL_DOWN_TO_REFRESH:
	    	  return isReadyForPullDown();
	      case MODE_BOTH:
	        return isReadyForPullUp()|| isReadyForPullDown();
	    }
	    return false;
	  }
}
