/*
 * Shows a record screen with two switchable pages: plan records at page 0 and fund records at page
 * 1. initView creates one instance of each fragment, wires the two tab labels, and calls
 * initViewPager. initViewPager attaches an adapter that always returns those same instances, loads
 * the first page's data, and listens for page changes. A tab tap moves the pager. A page change
 * restyles the tabs and asks that page's fragment to reload. The view's resume and pause calls are
 * forwarded to both fragments.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class AssetsMoneyRecordSubView extends AbsFundsSubView implements
        View.OnClickListener {

    /**
     * @构造函数
     */
    public AssetsMoneyRecordSubView(AbsTabViewController currentController,
            TabSubViewEnum selfType) {
        super(currentController, selfType);
    }

    /**
     * 行头标题文字
     * 
     * @return
     */
    @Override
    public String getTitle() {
        return "资金记录";
    }

    /**
     * Tab labels; the selected one gets a blue rounded background with white text, the other a
     * transparent background with blue text.
     */
    private TextView xsPlanTextView;
    private TextView xsFundTextView;

    private ViewPager viewPager;
    /**
     * Created once in initView and handed out by the pager adapter for every request of their
     * page.
     */
    private AssetsFundRecoderFragemt mAssetsFundRecoderFragemt;
    private AssetsPlanRecoderFragment mAssetsPlanRecoderFragment;

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        // 转入currentLayoutView
        currentLayoutView = currentInflater.inflate(
                R.layout.view_assets_money_record, null);
        xsPlanTextView = (TextView) currentLayoutView
                .findViewById(R.id.xs_plan);
        xsFundTextView = (TextView) currentLayoutView
                .findViewById(R.id.xs_fund);
        viewPager = (ViewPager) currentLayoutView.findViewById(R.id.view_pager);
        xsPlanTextView.setOnClickListener(this);
        xsFundTextView.setOnClickListener(this);
        // Both fragments must exist before initViewPager, which refreshes the plan fragment
        // straight away.
        mAssetsFundRecoderFragemt = new AssetsFundRecoderFragemt();
        mAssetsPlanRecoderFragment = new AssetsPlanRecoderFragment();
        initViewPager();
        super.initView();
    }

    /**
     * 设置返回按钮的监听
     * 
     * @see com.sollelia.ui.absTabSubView.AbsFundsSubView#getLeftListener()
     */
    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                currentController.popView();
            }
        };
    }

    /**
     * Two-page adapter; getItem maps even positions to the plan fragment and odd ones to the fund
     * fragment.
     */
    class MoneyRecoderPagerAdapter extends FragmentStatePagerAdapter {

        private Bundle bundle = new Bundle();

        public MoneyRecoderPagerAdapter(FragmentManager fm) {
            super(fm);
            bundle.putSerializable("homeController", currentController);
        }

        @SuppressWarnings("deprecation")
        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            // The controller is set on the fragment each time it is returned, so the page always
            // has it before the pager shows it.
            switch (position % 2) {
            case 0:
                // 计划记录页
                mAssetsPlanRecoderFragment
                        .setCurrentController(currentController);
                fragment = mAssetsPlanRecoderFragment;
                break;
            case 1:
                // 资金记录页
                mAssetsFundRecoderFragemt
                        .setCurrentController(currentController);
                fragment = mAssetsFundRecoderFragemt;
                break;
            default:
                fragment = mAssetsPlanRecoderFragment;
                break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    /**
     * 初始化ViewPager页面
     */
    private void initViewPager() {

        MoneyRecoderPagerAdapter mPagerAdapter = new MoneyRecoderPagerAdapter(
                ctx.getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        // A limit of 2 covers the one other page, so both fragments stay alive while the user
        // switches.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The pager starts on page 0 before the listener is attached, so onPageSelected never
        // fires for it; this call loads the first page's data instead.
        mAssetsPlanRecoderFragment.refreshNetData(ctx);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {

                // The left rounded drawable marks the plan tab and the right one marks the fund
                // tab. Each selection reloads the chosen fragment, so returning to a page
                // refreshes it again.
                switch (position % 2) {
                case 0:
                    xsPlanTextView.setBackgroundResource(R.drawable.blue_bg_round_left);
                    xsPlanTextView.setTextColor(Color.parseColor("#ffffff"));
                    xsFundTextView.setBackgroundColor(Color.TRANSPARENT);
                    xsFundTextView.setTextColor(ctx.getResources().getColor(R.color.background_blue));
                    mAssetsPlanRecoderFragment.refreshNetData(ctx);

                    break;
                case 1:
                    xsFundTextView.setBackgroundResource(R.drawable.blue_bg_round_right);

                    xsFundTextView.setTextColor(Color.parseColor("#ffffff"));
                    xsPlanTextView.setBackgroundColor(Color.TRANSPARENT);
                    xsPlanTextView.setTextColor(ctx.getResources().getColor(
                            R.color.background_blue));

                    mAssetsFundRecoderFragemt.refreshNetData(ctx);
                    break;
                default:
                    break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The tab bar stays hidden while this screen is shown.
        ctx.hideTabBar();
        // The fragments are assigned only in initView, so these checks skip forwarding if initView
        // has not run.
        if (mAssetsFundRecoderFragemt != null) {
            mAssetsFundRecoderFragemt.onResume();
        }
        if (mAssetsPlanRecoderFragment != null) {
            mAssetsPlanRecoderFragment.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        if (mAssetsFundRecoderFragemt != null) {
            mAssetsFundRecoderFragemt.onPause();
        }
        if (mAssetsPlanRecoderFragment != null) {
            mAssetsPlanRecoderFragment.onPause();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Tapping a tab only moves the pager, and onPageSelected does the styling and reload.
        // ViewPager does not report a selection when the item is unchanged, so tapping the tab
        // already shown does not reload.
        switch (v.getId()) {
        case R.id.xs_plan:
            viewPager.setCurrentItem(0);
            break;
        case R.id.xs_fund:
            viewPager.setCurrentItem(1);

            break;
        default:
            break;
        }
    }
}
