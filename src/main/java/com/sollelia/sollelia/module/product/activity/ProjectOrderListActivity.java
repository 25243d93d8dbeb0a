/*
 * Shows a user's orders for one goods type as a tabbed pager of ProjectOrderFragment pages under a
 * collapsible header card. initView reads goodsType and title from the intent parameters, styles
 * the header for that type, builds two or three fragments with matching tab titles, and subscribes
 * the header figures to the view model. onResume asks the view model to reload the header for the
 * same goodsType, so the totals refresh each time the screen resumes. AUTHORIZE orders also get a
 * search action in the title bar and a floating entry image that the first tab's fragment can turn
 * on.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.appbar.AppBarOffsetListener;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.TabSelectListener;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityProjectOrderListBinding;
import com.sollelia.sollelia.module.product.fragment.ProjectOrderFragment;
import com.sollelia.sollelia.module.product.model.ProjectOrderHeaderBean;
import com.sollelia.sollelia.module.product.viewmodel.ProjectOrderListHeaderViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectOrderListActivity extends BaseActivity<ProductActivityProjectOrderListBinding, ProjectOrderListHeaderViewModel> {

    private BaseFragmentPageAdapter pagerAdapter;

    private String[] titles;

    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Decides the header style, the tab set, the type passed to each fragment and the type sent
     * with every header load, so it must be settled before any of those steps run.
     */
    private String goodsType = "AUTHORIZE";

    private String title;

    @Override
    protected void initView() {
        if (null != getIntentParams() && null != getIntentParams().get("goodsType")) {
            //未传类型时默认为 AUTHORIZE
            goodsType = (String) getIntentParams().get("goodsType");
        }

        if (getIntentParams() != null && getIntentParams().get("title") != null) {
            title = (String) getIntentParams().get("title");
            mTitleBar.setTitleBar(title);
        }

        // Only AUTHORIZE logs this statistics event and gets the right-hand title bar text, which
        // opens the order search screen by its class name.
        if ("AUTHORIZE".equals(goodsType)) {
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "PersonalCenter_WtOrder");
            TextView rightTextView = mTitleBar.getRightTextView();
            rightTextView.setText("搜一搜");
            rightTextView.setOnClickListener(v -> startActivity("com.sollelia.sollelia.module.product.activity.ProductOrderSearchActivity"));
        }

        // Runs after goodsType is read from the intent, because the switch inside depends on it.
        setupHeaderStyle();

        // The adapter pairs titles and fragments by index, so each title must sit at the same
        // position as its fragment. ACTIVE adds a middle TRANSFERRING tab, giving three pages
        // instead of two.
        if ("ACTIVE".equals(goodsType)) {

            titles = new String[]{"出借中", "转让中", "出借结束"};

            fragments.add(ProjectOrderFragment.newInstance(goodsType, "NORMAL"));

            fragments.add(ProjectOrderFragment.newInstance(goodsType, "TRANSFERRING"));
            fragments.add(ProjectOrderFragment.newInstance(goodsType, "EXITED"));

        } else {

            titles = new String[]{"出借中", "出借结束"};

            // Only the NORMAL fragment at position 0 gets the listener. The tab listener installed
            // later shows the entry image only at position 0, so the two positions must stay in
            // step. For non-AUTHORIZE types the call returns the fragment unchanged.
            fragments.add(attachFragmentListener(ProjectOrderFragment.newInstance(goodsType, "NORMAL")));
            fragments.add(ProjectOrderFragment.newInstance(goodsType, "EXITED"));
        }

        pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), titles, fragments);

        mViewDataBinding.viewPager.setAdapter(pagerAdapter);

        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, titles);
        // A limit of 2 with at most three pages keeps every fragment alive while the user switches
        // tabs.
        mViewDataBinding.viewPager.setOffscreenPageLimit(2);

        // Values arrive here from the loadHeader call in onResume.
        mViewModel.liveData.observe(this, this::showHeaderData);
    }

    /**
     * Maps funds to the total figure, yesterdayIncome to yesterday's figure and totalIncome to the
     * accumulated figure. The bean is used without a null check.
     */
    private void showHeaderData(ProjectOrderHeaderBean bean) {
        mViewDataBinding.tvTotalMoney.setData(bean.getFunds());
        mViewDataBinding.tvYesterdayMoney.setData(bean.getYesterdayIncome());
        mViewDataBinding.tvAddMoney.setData(bean.getTotalIncome());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.loadHeader(goodsType);
    }

    /**
     * Five goods types hide the logo and give the card three colours. AUTHORIZE hides the whole
     * card root and shows the title straight away. Any other type, such as ACTIVE, keeps the
     * layout's defaults.
     */
    private void setupHeaderStyle() {
        switch (goodsType) {
            case "LEAD":
                mViewDataBinding.ivLogo.setVisibility(View.INVISIBLE);
                mViewDataBinding.brlCard.setColors(getResources().getColor(R.color.black_293652), getResources().getColor(R.color.black_515B72), getResources().getColor(R.color.black_37435D));
                break;
            case "INSTALMENT_HOUSE_LOAN":
                mViewDataBinding.ivLogo.setVisibility(View.INVISIBLE);
                mViewDataBinding.brlCard.setColors(getResources().getColor(R.color.green_37B259), getResources().getColor(R.color.green_1D9752), getResources().getColor(R.color.green_6AE69B));
                break;
            case "DT_WAGE_FINANCE":
                mViewDataBinding.ivLogo.setVisibility(View.INVISIBLE);
                mViewDataBinding.brlCard.setColors(getResources().getColor(R.color.red_FE8A72), getResources().getColor(R.color.red_FE5263), getResources().getColor(R.color.red_FF9A9E));
                break;
            case "DT_DREAM_FINANCE":
                mViewDataBinding.ivLogo.setVisibility(View.INVISIBLE);
                mViewDataBinding.brlCard.setColors(getResources().getColor(R.color.blue_5CA2D8), getResources().getColor(R.color.blue_3E67BD), getResources().getColor(R.color.blue_91B7F9));
                break;
            case "DAILY_GOLD":
                mViewDataBinding.ivLogo.setVisibility(View.INVISIBLE);
                mViewDataBinding.brlCard.setColors(getResources().getColor(R.color.red_F9C95F), getResources().getColor(R.color.red_FF8F45), getResources().getColor(R.color.red_FFB676));
                break;
            case "AUTHORIZE":
                mViewDataBinding.brlRoot.setVisibility(View.GONE);
                mTitleBar.setTitleVisible(true);
                break;
        }

        // Added for every goods type. State 0 hides the title bar text and state 1 shows it. Any
        // other state leaves it as it is.
        mViewDataBinding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                if (state == 0) {
                    mTitleBar.setTitleVisible(false);
                } else if (state == 1) {
                    mTitleBar.setTitleVisible(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_project_order_list;
    }

    @Override
    protected Class<ProjectOrderListHeaderViewModel> getViewModelClass() {
        return ProjectOrderListHeaderViewModel.class;
    }

    /**
     * Wires the fragment's buoy callback only for AUTHORIZE and returns the same fragment object
     * in every case, so callers can add the result directly.
     */
    public ProjectOrderFragment attachFragmentListener(ProjectOrderFragment f) {
        if (!"AUTHORIZE".equals(goodsType)) {
            return f;
        }
        f.setListener(new ProjectOrderFragment.BuoyListener() {
            @Override
            public void onBuoyUrls(String imageUrl, String toLinkUrl) {
                // For a non-empty image URL, the entry view is reset, shown and loaded through
                // Glide. A tab listener is then installed that keeps the view visible only on tab
                // 0. Each later callback with an image replaces that listener.
                if (!TextUtils.isEmpty(imageUrl)) {
                    mViewDataBinding.productListIvEntry.reset();
                    mViewDataBinding.productListIvEntry.setVisibility(View.VISIBLE);
                    GlideUtils.loadUrlImage(ProjectOrderListActivity.this, imageUrl, mViewDataBinding.productListIvEntry);
                    mViewDataBinding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            mViewDataBinding.productListIvEntry.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                } else {
                    // An empty image URL hides the entry. The tab listener is not installed, so
                    // switching tabs will not show it again.
                    mViewDataBinding.productListIvEntry.setVisibility(View.GONE);
                }
                // The click handler is set whether or not an image was shown, and it captures this
                // callback's link URL.
                mViewDataBinding.productListIvEntry.setOnClickListener(v -> onEntryClick(toLinkUrl, v));
            }

            // With no link URL the entry opens the transfer-bind screen. Otherwise it opens the
            // link as an H5 page.
            private void onEntryClick(String url, View v) {
                if (TextUtils.isEmpty(url)) {//默认的行为
                    startActivity("com.sollelia.sollelia.module.product.activity.ApplyForTransferBindActivity");
                } else {
                    ViewUtils.toH5Activity(ProjectOrderListActivity.this, url);
                }
            }
        });
        return f;
    }
}
