/*
 * Wraps a two-page HomeSectionSwitchViewPager and a switch control that flips between the pages.
 * The pager field is only looked up in setData. Clicks and setHideState do nothing until setData
 * has run, and setSectionViewPagerListener requires setData first.
 */
package com.sollelia.sollelia.module.home.widget.homesectionswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProduct;

public class HomeSectionSwitchView extends RelativeLayout implements View.OnClickListener {

    public HomeSectionSwitchViewPager viewPager;

    public HomeSectionSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_view_section_switch, this, true);
        findViewById(R.id.rl_switch).setOnClickListener(this);
    }

    public void setData(HomeProduct homeProduct) {
        // Looked up here rather than in initView, so viewPager stays null until the first setData.
        viewPager = findViewById(R.id.vp_section_switch);
        viewPager.setup(homeProduct);
    }

    public void setSectionViewPagerListener(HomeSectionSwitchViewPager.SectionViewPagerListener sectionViewPagerListener) {
        // Has no null guard, so it must be called after setData.
        viewPager.setSectionViewPagerListener(sectionViewPagerListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_switch) {
            if (viewPager == null) return;
            int currentItem = viewPager.getCurrentItem();
            // Toggles between the two pages: (0 + 1) % 2 gives 1, and (1 + 1) % 2 gives 0.
            viewPager.setCurrentItem((currentItem + 1) % 2);
        }
    }

    public void setHideState(boolean showAssets) {
        if (viewPager == null) return;
        // The flag is passed straight to the pager's assets binding.
        viewPager.setAssetsHideState(showAssets);
    }
}
