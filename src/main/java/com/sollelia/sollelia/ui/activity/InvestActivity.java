/*
 * Shows two swipeable tabs, a rich list and an investment record list, under a segmented title
 * bar, and exposes a goodsId read from the launching intent through getGoodsId. initView installs
 * the pager adapter and registers this activity as page listener, then sets up the title bar and
 * reads the intent data. Tab changes arrive two ways and meet in changeTab: clicks on the title
 * halves in onClick, and swipes in onPageSelected. Fragments are built lazily by createFragment
 * and cached in mFragments by position.
 */
package com.sollelia.sollelia.ui.activity;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.ui.fragment.InvestorsFragment;
import com.sollelia.sollelia.ui.fragment.RichGuysFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

public class InvestActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tollbar_tabs)
    AutoLinearLayout toolbar_tabs;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.tv_title_left)
    TextView tv_title_left;

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    /**
     * Fragment cache keyed by pager position; createFragment fills it, so each position gets a
     * single instance.
     */
    private SparseArray<BaseListFragment> mFragments = new SparseArray();

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }


    @Override
    public void initView() {
        super.initView();
        vp_content.setAdapter(new InvestPagerAdapter(getSupportFragmentManager()));
        vp_content.addOnPageChangeListener(this);

        initTitleBar();
        initDataFromFront();
    }

    private void initDataFromFront() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Expects a serialized HashMap under "params_map" with a "goodsId" entry. The only
            // check before the cast and lookup is that extras exist at all.
            HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
            goodsId = params.get("goodsId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                // A click on the half that is already selected does nothing. Otherwise changeTab
                // moves the pager, and the pager then reports onPageSelected, which calls
                // changeTab again with the same position.
                if (vp_content.getCurrentItem() != 0) {
                    changeTab(0);
                }

                break;

            case R.id.tv_title_right:
                if (vp_content.getCurrentItem() != 1) {
                    changeTab(1);
                }

                break;
        }
    }

    private void initTitleBar() {
        // The action bar title is blanked because the two title TextViews below act as a segmented
        // control in its place.
        setActionBarTitle("");
        mActionBar.setLeftImage(R.drawable.icon_back_white);

        toolbar_tabs.setVisibility(View.VISIBLE);
        tv_title_left.setText(" 土豪榜 ");
        tv_title_right.setText("投资记录");
        tv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);

    }

    // Tab 页面适配器
    private class InvestPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Its length fixes the page count at two, matching the two positions createFragment knows
         * how to build.
         */
        private final String[] titles = {"土豪榜", "投资记录"};

        public InvestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Delegates to the activity so a position reuses its cached fragment instead of
            // getting a new one.
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Returns the cached fragment for a position, or builds and caches one: 0 gives
     * RichGuysFragment and 1 gives InvestorsFragment. getCount limits the adapter to these two
     * positions.
     */
    public BaseListFragment createFragment(int position) {
        BaseListFragment fragment = this.mFragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new RichGuysFragment();
                    break;

                case 1:
                    fragment = new InvestorsFragment();
                    break;
                default:
                    break;
            }

            this.mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the title segments in step with swipes. Here changeTab calls setCurrentItem with
        // the page already shown.
        changeTab(position);
        if (position == 0) {
            // Each tab selection calls MobclickAgent.c with its own string key.
            MobclickAgent.c(this, "richman_billboard");
        }
        if (position == 1) {
            MobclickAgent.c(this, "invest_record");
        }
    }

    /**
     * Moves the pager and restyles both halves. The selected half gets #1587E7 text on a
     * "selected" background, and the other half gets white text on an "unselected" one. A position
     * other than 0 or 1 moves the pager but leaves the styling unchanged.
     */
    private void changeTab(int position) {
        vp_content.setCurrentItem(position);
        if (position == 0) {
            tv_title_left.setTextColor(Color.parseColor("#1587E7"));
            tv_title_left.setBackgroundResource(R.drawable.bg_bt_round_left_selected_main_reverse);
            tv_title_right.setTextColor(Color.parseColor("#ffffff"));
            tv_title_right.setBackgroundResource(R.drawable.bg_bt_round_right_unselected_main_reverse);
        } else if (position == 1) {
            tv_title_left.setTextColor(Color.parseColor("#ffffff"));
            tv_title_left.setBackgroundResource(R.drawable.bg_bt_round_left_unselected_main_reverse);
            tv_title_right.setTextColor(Color.parseColor("#1587E7"));
            tv_title_right.setBackgroundResource(R.drawable.bg_bt_round_right_selected_main_reverse);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
