/*
 * Builds the recharge record screen with the same layout, title bar and coupon shortcut as
 * RechargeCenterActivity, but its pages are RechargeCenterRecordFragment instances. The four pages
 * are keyed "FARE", "FLOW", "QCOIN" and "CARD" and are placed in a pager linked to the tab strip.
 * The incoming "type" parameter picks the tab shown first.
 */
package com.sollelia.sollelia.module.explore.activity;

import android.text.TextUtils;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityRechargeCenterBinding;
import com.sollelia.sollelia.module.explore.fragment.RechargeCenterRecordFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 充值中心记录
 */
public class RechargeCenterRecordActivity extends BaseActivity<ExploreActivityRechargeCenterBinding, DefaultViewModel> {
    private BaseFragmentPageAdapter pagerAdapter;
    /**
     * Labels share a resource with RechargeCenterActivity; entry i must describe fragment i added
     * below.
     */
    private String[] titles = ViewUtils.getStringArray(R.array.explore_recharge_center_titles);      //Tab标签
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.explore_activity_recharge_center;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setBackVisible(true);
        mTitleBar.setTitleBar("充值中心");
        mTitleBar.setRightStr("我的卡券");
        // Tapping the right title text opens the coupon screen filtered with type "RECHARGE".
        mTitleBar.setRightTvListener(view -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "RECHARGE");
            startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", params);
        });
        // Read once here; a String naming one of the four page keys, used only to choose the
        // opening tab.
        String type = (String) getParamsMap().get("type");            //跳转类型

        // Add order fixes the page positions that the switch below relies on: "FARE" 0, "FLOW" 1,
        // "QCOIN" 2, "CARD" 3.
        fragments.add(RechargeCenterRecordFragment.newInstance("FARE"));
        fragments.add(RechargeCenterRecordFragment.newInstance("FLOW"));
        fragments.add(RechargeCenterRecordFragment.newInstance("QCOIN"));
        fragments.add(RechargeCenterRecordFragment.newInstance("CARD"));

        pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), titles, fragments);

        //处理界面
        mViewDataBinding.viewPager.setAdapter(pagerAdapter);
        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, titles);
        // A limit of 3 with four pages keeps all record fragments alive, so switching tabs does
        // not recreate them.
        mViewDataBinding.viewPager.setOffscreenPageLimit(3);

        // A missing, empty or unrecognised type skips setCurrentItem, leaving the pager on its
        // current page.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "FARE":
                    mViewDataBinding.viewPager.setCurrentItem(0);
                    break;
                case "FLOW":
                    mViewDataBinding.viewPager.setCurrentItem(1);
                    break;
                case "QCOIN":
                    mViewDataBinding.viewPager.setCurrentItem(2);
                    break;
                case "CARD":
                    mViewDataBinding.viewPager.setCurrentItem(3);
                    break;

            }
        }
    }
}
