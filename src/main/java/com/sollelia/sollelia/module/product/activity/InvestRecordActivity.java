/*
 * Hosts two pages, an invest-record list and a board, in a ViewPager with a MagicIndicator tab
 * strip. Both fragments get the same product id, goods type and random period type, copied from
 * the launch params into their arguments. One colored title view is built for each entry of a
 * static title array. The indicator is bound to the pager, so swiping and tapping a title both
 * move the same selection. A round button that closes the screen is shown only while the second
 * page is selected.
 */
package com.sollelia.sollelia.module.product.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BaseFragmentPageAdapter;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.TabItem;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityInvestRecordBinding;
import com.sollelia.sollelia.module.product.fragment.InvestBoardFragment;
import com.sollelia.sollelia.module.product.fragment.InvestRecordFragment;
import com.sollelia.sollelia.module.product.view.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class InvestRecordActivity extends BaseActivity<ProductActivityInvestRecordBinding,DefaultViewModel>{

    /**
     * Static fields are set when the class loads, before any instance field, so tabTitles is ready
     * here even though it is declared below. Arrays.asList gives a fixed-size list backed by the
     * array.
     */
    private List<String> titleList = Arrays.asList(tabTitles);
    private BaseFragmentPageAdapter pagerAdapter;
    /**
     * Order matters: index 0 is the record list and index 1 the board, which the page listener's
     * position == 1 check relies on.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<TabItem> titleViews = new ArrayList<>();

    /**
     * Index n of this array titles the fragment at index n, so the two lists must keep the same
     * length and order.
     */
    private static final String[] tabTitles = {"投标记录", "土豪榜"};

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_invest_record;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundColor(ViewUtils.getColor(R.color.blue_4E71FF));
        mTitleBar.setGoImageView(R.mipmap.common_icon_back_white);
        mViewDataBinding.roundButton.setOnClickListener(view -> finish());
        fragments.add(new InvestRecordFragment());
        fragments.add(new InvestBoardFragment());
        pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments);

        for (Fragment fragment : fragments){
            // Each fragment gets its own Bundle, so the two never share one arguments object.
            Bundle bundle = new Bundle();
            // A key missing from the params map puts a null string into the bundle.
            bundle.putString("productId", (String) getParamsMap().get("productId"));
            bundle.putString("goodsType", (String) getParamsMap().get("goodsType"));
            bundle.putString("randomPeriodType", (String) getParamsMap().get("randomPeriodType"));
            // setArguments is allowed only before a fragment is added, so it is called here,
            // before the adapter is handed to the pager.
            fragment.setArguments(bundle);
        }

        mViewDataBinding.viewPager.setAdapter(pagerAdapter);

        initIndicator();

        // Visibility changes only when the page changes. On first display the button keeps the
        // visibility set in the layout until the user switches pages.
        mViewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 1) {
                    mViewDataBinding.roundButton.setVisibility(View.VISIBLE);
                } else {
                    mViewDataBinding.roundButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(ViewUtils.getColor(R.color.transparent));

        CommonNavigator commonNavigator = new CommonNavigator(InvestRecordActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorFlipPagerTitleView extends SimplePagerTitleView, so the normal and selected
                // colors below apply while the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ViewUtils.getColor(R.color.white_99ffffff));
                simplePagerTitleView.setSelectedColor(ViewUtils.getColor(R.color.white));
                // Tapping a title only moves the pager; the pager's listener then updates the
                // close button.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed lineWidth of 20 dp instead of matching
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3D));
                indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3D));
                indicator.setColors(ViewUtils.getColor(R.color.white));

                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewDataBinding.viewPager);
    }

    private void selectPage(int index, View v) {
        mViewDataBinding.viewPager.setCurrentItem(index);
    }
}
