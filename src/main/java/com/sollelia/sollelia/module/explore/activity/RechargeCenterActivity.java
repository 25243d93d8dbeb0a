/*
 * Builds a tabbed recharge screen. initView sets up the title bar, creates four
 * RechargeCenterFragment pages keyed "FARE", "FLOW", "QCOIN" and "CARD", and hands them with the
 * tab titles to one pager adapter. It then links the tab strip to the pager and opens the page
 * matching the incoming "type" parameter. The right-hand title bar text opens the coupon screen
 * with type "RECHARGE".
 */
package com.sollelia.sollelia.module.explore.activity;

import android.text.TextUtils;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityRechargeCenterBinding;
import com.sollelia.sollelia.module.explore.fragment.RechargeCenterFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 充值中心
 */
public class RechargeCenterActivity extends BaseActivity<ExploreActivityRechargeCenterBinding, DefaultViewModel> {
    private BaseFragmentPageAdapter pagerAdapter;
    /**
     * Tab labels come from a string array resource; label i must describe fragment i, since both
     * go to the same adapter.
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
        mTitleBar.setRightTvListener(view -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "RECHARGE");
            startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", params);
        });
        // Expected to be a String holding one of the four page keys; it only chooses the starting
        // tab below.
        String type = (String) getParamsMap().get("type");            //跳转类型

        // Order matters: the switch below maps "FARE" to page 0 through "CARD" to page 3, so
        // reordering these adds breaks that mapping.
        fragments.add(RechargeCenterFragment.newInstance("FARE"));
        fragments.add(RechargeCenterFragment.newInstance("FLOW"));
        fragments.add(RechargeCenterFragment.newInstance("QCOIN"));
        fragments.add(RechargeCenterFragment.newInstance("CARD"));

        pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), titles, fragments);

        //处理界面
        mViewDataBinding.viewPager.setAdapter(pagerAdapter);
        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, titles);
        // With four pages, a limit of 3 keeps every other page alive on either side, so all four
        // fragments stay created while the user switches tabs.
        mViewDataBinding.viewPager.setOffscreenPageLimit(3);

        // Null, empty or unknown values skip setCurrentItem, so the pager keeps the page it
        // already shows.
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
