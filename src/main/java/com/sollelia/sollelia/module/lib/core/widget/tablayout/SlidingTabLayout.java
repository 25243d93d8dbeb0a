/*
 * Builds one equal-width TabItem per title in a scrolling row and keeps currentTab, the TabItems'
 * selected state and a drawn indicator in step with a ViewPager. Taps go through onTabClick and
 * page swipes through the page change listener; both end in updateSelection, which stores the
 * index and redraws.
 */
package com.sollelia.sollelia.module.lib.core.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab titles over a ViewPager with an indicator under the current one: a tap on a title shows its
 * page, and paging moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private TabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; this lets the indicator be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF4E71FF);
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        viewPager = pager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TabItem tab = new TabItem(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            // Width 0 with weight 1 splits the row equally: three tabs on a 1080px row get 360px
            // each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        // Marks the pager's current page now, since onPageSelected fires only on later changes.
        updateSelection(pager.getCurrentItem());
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void onTabClick(int index) {
        if (index == currentTab) {
            if (listener != null) listener.onTabReselect(index);
            return;
        }
        // setCurrentItem also triggers onPageSelected, so selection may update twice; the direct
        // call keeps it working with no pager. onTabSelect fires for taps only, never for swipes.
        if (viewPager != null) viewPager.setCurrentItem(index);
        updateSelection(index);
        if (listener != null) listener.onTabSelect(index);
    }

    private void updateSelection(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Null when there are no tabs or currentTab is out of range, so nothing is drawn.
        if (tab == null) return;
        float density = getResources().getDisplayMetrics().density;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // A 20dp by 3dp bar on the bottom edge, centred on the tab: at density 2, a tab at left 0
        // and width 200 gives a bar from 80 to 120 px.
        canvas.drawRect(center - 10 * density, getHeight() - 3 * density, center + 10 * density, getHeight(), indicatorPaint);
    }
}
