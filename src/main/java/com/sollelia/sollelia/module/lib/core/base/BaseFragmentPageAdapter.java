/*
 * Supplies a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter, with
 * optional tab titles taken by position from a parallel array.
 */
package com.sollelia.sollelia.module.lib.core.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {
    /**
     * Stored as given rather than copied, so later changes to the caller's list show up in getItem
     * and getCount.
     */
    private List<BaseFragment> fragments;
    private String[] titles;

    public BaseFragmentPageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    public BaseFragmentPageAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragmentList) {
        super(fm);
        this.titles = titles;
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for positions from 0 to getCount()-1, so these indexes stay inside
        // the list.
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // No title if built without titles, or if titles is shorter than the fragment list.
        if (titles == null || position < 0 || position >= titles.length) {
            return null;
        }
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
