/*
 * Adapts a list of BasePager objects to a ViewPager, using each pager's root view both as its page
 * and as its key. Pages are added to and removed from the container directly, and isViewFromObject
 * matches them by identity. getPageWidth lets each page take the screen width less a fixed dp
 * margin, so neighbouring pages can show at the edge.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter extends PagerAdapter {
    private List<BasePager> mListPagers;
    /**
     * The page view last marked primary; it stays null until the ViewPager calls setPrimaryItem.
     */
    private View mCurrentView;

    /**
     * 每页宽度比屏幕宽度少的dp值，0为占满屏幕宽度
     */
    private int deviationWidth = 0;

    public ListPagerAdapter(List<BasePager> listPagers) {
        this.mListPagers = listPagers;
    }

    public ListPagerAdapter(List<BasePager> listPagers, int deviationWidth) {
        this.mListPagers = listPagers;
        this.deviationWidth = deviationWidth;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    public void setNewData(ArrayList<BasePager> listPagers) {
        this.mListPagers = listPagers;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            mCurrentView = (View) object;
        } else if (object instanceof Fragment) {
            Fragment f = (Fragment) object;
            mCurrentView = f.getView();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root view is added at index 0 and also returned as the key, which isViewFromObject
        // and destroyItem depend on.
        container.addView(mListPagers.get(position).getRootView(), 0);
        return mListPagers.get(position).getRootView();
    }

    @Override
    public int getCount() {
        return mListPagers.size();
    }

    @Override
    public float getPageWidth(int position) {
        int screenWidth = ScreenUtils.getScreenWidth(CommonApplication.getApplication());
        // Gives each page's share of the pager width: deviationWidth is turned into pixels and
        // taken off the screen width. Example: if it converts to 90 px on a 1080 px screen, the
        // result is 990/1080 ≈ 0.917; with 0 the result is 1.
        return (float) (screenWidth - DensityUtil.dp2px((float) deviationWidth)) / (screenWidth);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
