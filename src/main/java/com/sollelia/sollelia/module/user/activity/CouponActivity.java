/*
 * Hosts three coupon tabs (coupon, privilege, recharge) in a ViewPager backed by one fragment
 * each. The right "说明" button opens StateActivity with a title and type chosen from the current
 * page. The optional "type" parameter picks the starting tab.
 */
package com.sollelia.sollelia.module.user.activity;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityCouponBinding;
import com.sollelia.sollelia.module.user.fragment.CouponFragment;
import com.sollelia.sollelia.module.user.fragment.CouponRechargeFragment;
import com.sollelia.sollelia.module.user.fragment.PrivilegeCouponFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券
 */

public class CouponActivity extends BaseActivity<UserActivityCouponBinding, DefaultViewModel> {

	/**
	 * Order must match the fragments added in initView, because both arrays go to the same pager
	 * adapter by index.
	 */
	private String[]                tabTitles      = {"优惠券", "权益券", "充值券"};
	private BaseFragmentPageAdapter pagerAdapter;
	private List<BaseFragment>      fragments      = new ArrayList<>();
	/**
	 * These are compared with the incoming "type" parameter. RECHARGE selects page 2, PRIVILEGE
	 * selects page 1, and COUPON or any other value stays on page 0.
	 */
	public static final String      COUPON_TYPE    = "COUPON";
	public static final String      RECHARGE_TYPE  = "RECHARGE";
	public static final String      PRIVILEGE_TYPE = "PRIVILEGE";

	@Override
	protected void initView() {
		mTitleBar.setRightVisible(true);
		mTitleBar.setRightStr("说明");
		mTitleBar.setRightTvListener(v -> {
			HashMap<String, Object> params = new HashMap<>(2);
			// The page index maps to the explanation type: 0 gives COUPON, 1 gives
			// PRIVILEGE_COUPON, and any other index gives RECHARGE.
			if (mViewDataBinding.viewPager.getCurrentItem() == 0) {
				params.put("title", "优惠券使用说明");
				params.put("type", "COUPON");
			} else if (mViewDataBinding.viewPager.getCurrentItem() == 1) {
				params.put("title", "权益券使用说明");
				params.put("type", "PRIVILEGE_COUPON");
			} else {
				params.put("title", "卡券使用说明");
				params.put("type", "RECHARGE");
			}
			startActivity("com.sollelia.sollelia.module.lib.core.base.StateActivity",
					params);
		});

		fragments.add(new CouponFragment());
		fragments.add(new PrivilegeCouponFragment());
		fragments.add(new CouponRechargeFragment());
		pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), tabTitles, fragments);
		mViewDataBinding.viewPager.setAdapter(pagerAdapter);
		mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, tabTitles);
		// With only three pages, a limit of 3 keeps all three fragments alive when switching tabs.
		mViewDataBinding.viewPager.setOffscreenPageLimit(3);
		// A null parameter map leaves the pager on its first page.
		if (getParamMap() != null){
			String type = (String) getParamMap().get("type");
			if (RECHARGE_TYPE.equals(type)){
				mViewDataBinding.viewPager.setCurrentItem(2);
			}else if (PRIVILEGE_TYPE.equals(type)){
				mViewDataBinding.viewPager.setCurrentItem(1);
			}
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.user_activity_coupon;
	}

	@Override
	protected Class<DefaultViewModel> getViewModelClass() {
		return DefaultViewModel.class;
	}
}
