/*
 * Shows the user's published coupons as two pager tabs, each a CouponSellFragment. The fragment
 * for the first tab, "发布中", gets the argument "false", and the fragment for the second tab, "已结束",
 * gets "true".
 */
package com.sollelia.sollelia.module.user.activity;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityCouponSellBinding;
import com.sollelia.sollelia.module.user.fragment.CouponSellFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponSellActivity extends BaseActivity<UserActivityCouponSellBinding, DefaultViewModel> {

    private BaseFragmentPageAdapter pageAdapter;
    private String[] tabTitles = {"发布中", "已结束"};

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("我的发布");
        mTitleBar.setBackVisible(false);

        // The fragment order must match tabTitles by index, because the page adapter and the tab
        // strip both pair pages with titles by position.
        fragments.add(CouponSellFragment.newInstance("false"));
        fragments.add(CouponSellFragment.newInstance("true"));

        pageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mViewDataBinding.viewPager.setAdapter(pageAdapter);
        // The tab strip receives the same titles array as the page adapter, so labels and pages
        // stay aligned.
        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, tabTitles);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_coupon_sell;
    }


    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }
}
