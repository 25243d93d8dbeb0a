/*
 * Shows recharge coupons in a view pager with two tabs, one list fragment for each status. A
 * button opens the recharge center screen by its class name. The tab titles and the fragment list
 * are passed together to the page adapter and the tab layout, so their order must match.
 */
package com.sollelia.sollelia.module.user.fragment;

import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserFragmentCouponRechargeBinding;

import java.util.ArrayList;
import java.util.List;

public class CouponRechargeFragment extends BaseFragment<UserFragmentCouponRechargeBinding, DefaultViewModel> {

    private BaseFragmentPageAdapter pageAdapter;
    private String[] tabTitles = {"可使用", "已失效"};
    private List<BaseFragment> fragments = new ArrayList<>();
    @Override
    protected void initView() {

        // The fragment order has to line up with tabTitles. The first tab lists UNUSED coupons and
        // the second lists USED ones.
        fragments.add(CouponRechargeListFragment.newInstance("UNUSED"));
        fragments.add(CouponRechargeListFragment.newInstance("USED"));
        pageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), tabTitles, fragments);
        mViewDataBinding.viewPager.setAdapter(pageAdapter);

        // The tab strip is bound to the pager with the same titles array, so both show the same
        // two labels in the same order.
        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, tabTitles);

        mViewDataBinding.btnCenter.setOnClickListener((v)->{
            startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity");
        });
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_fragment_coupon_recharge;
    }

}
