/*
 * Shows a four-page onboarding carousel. It builds one GuidePager for each page index from 0 to 3
 * and hands the list to a ListPagerAdapter on the view pager. It also sets the "is_first_in" flag
 * as soon as the view is built, and the splash screen reads that flag to decide whether to send
 * the user here again.
 */
package com.sollelia.sollelia.activity;

import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.databinding.ActivityGuideBinding;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.pager.GuidePager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, DefaultViewModel> {


    @Override
    protected void initView() {

        // Each GuidePager gets its page index as its argument, and index 3 is the page that
        // carries the exit to the main screen.
        ArrayList<BasePager> pagers = new ArrayList<>();
        pagers.add(new GuidePager(this, 0));
        pagers.add(new GuidePager(this, 1));
        pagers.add(new GuidePager(this, 2));
        pagers.add(new GuidePager(this, 3));

        mViewDataBinding.guideViewPager.setAdapter(new ListPagerAdapter(pagers));

        // Because this is written in initView, the guide counts as seen even if the user leaves
        // before reaching the last page.
        SpUtil.saveDefaultBoolean("is_first_in", true);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }
}
