/*
 * Hosts three product tabs in a ViewPager: an AuthorizePager, an ActiveTransferPager of type
 * "ACTIVE", and a second ActiveTransferPager with no type. A MagicIndicator of scaling titles is
 * bound to the pager. Other screens can request a tab through the "type" entry of the params map,
 * which is read and cleared when the fragment is shown again. Resuming refreshes only the visible
 * tab. A view-model request made at start returns status strings that onComplete passes to the two
 * ActiveTransferPagers.
 */
package com.sollelia.sollelia.module.product.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentProductBinding;
import com.sollelia.sollelia.module.product.pager.ActiveTransferPager;
import com.sollelia.sollelia.module.product.pager.AuthorizePager;
import com.sollelia.sollelia.module.product.view.ext.titles.ScaleTransitionPagerTitleView;
import com.sollelia.sollelia.module.product.viewmodel.ProductViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.Nullable;

public class ProductFragment extends BaseFragment<ProductFragmentProductBinding, ProductViewModel> {

    /**
     * The order matches the pagers list: index 0 is the AuthorizePager, 1 the ACTIVE pager and 2
     * the transfer pager; title clicks and "type" requests rely on this.
     */
    private static final String[] tabTitles = new String[] {"委托", "散标", "债转"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private ListPagerAdapter pagerAdapter;
    private AuthorizePager authorizePager;
    private ActiveTransferPager activePager;
    private ActiveTransferPager transferPager;

    private ArrayList<BasePager> pagers = new ArrayList<>();
    /**
     * Set in initView before the pagers receive it together with the status-bar height.
     */
    private boolean isAndroidM;

    @Override
    @Nullable
    protected Class<ProductViewModel> getViewModelClass() {
        return ProductViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_fragment_product;
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons; onVisible applies it again each time the
        // fragment is shown.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.1f)
                .statusBarAlpha(0f)
                .init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        initImmersionBar();
        // A "project" statistics event is sent on every visibility, not just the first.
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "project");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is being shown and a "type" value is present: ACTIVE selects
        // page 1, TRANSFER page 2 and AUTHORIZE page 0.
        if (!hidden && (getBaseActivity() != null) && getParamsMap().get("type") != null) {
            String key = (String) getParamsMap().get("type");
            if ("ACTIVE".equals(key)) {
                mViewDataBinding.vpPages.setCurrentItem(1);
                // Setting the value to "" uses up the request; "" matches no key, so later shows
                // don't switch tabs again.
                getParamsMap().put("type", "");
            } else if ("TRANSFER".equals(key)) {
                mViewDataBinding.vpPages.setCurrentItem(2);
                getParamsMap().put("type", "");
            }else if ("AUTHORIZE".equals(key)) {
                mViewDataBinding.vpPages.setCurrentItem(0);
                getParamsMap().put("type", "");
            }
        }
    }

    @Override
    protected void initView() {

        isAndroidM = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

        // A limit of 3 keeps all three pages attached, since the two pages not shown fit within
        // it.
        mViewDataBinding.vpPages.setOffscreenPageLimit(3);
        authorizePager = new AuthorizePager(getBaseActivity());
        activePager = new ActiveTransferPager(getBaseActivity(), "ACTIVE");
        // The transfer pager starts with a null type; onComplete sets it later.
        transferPager = new ActiveTransferPager(getBaseActivity(), null);
        pagers.add(authorizePager);
        pagers.add(activePager);
        pagers.add(transferPager);
        pagerAdapter = new ListPagerAdapter(pagers);
        mViewDataBinding.vpPages.setAdapter(pagerAdapter);

        initTabs();

        // Runs after the pagers exist, because each of them receives the status-bar height.
        applyStatusBarPadding(authorizePager, activePager, transferPager);

        // onComplete handles the response with errno 3 and updates the two ActiveTransferPagers.
        mViewModel.submit();
    }

    private void applyStatusBarPadding(AuthorizePager authorizePager,
                                        ActiveTransferPager activePager,
                                        ActiveTransferPager transferPager) {
        //补充statusBar高度
        int statusHeight = 0;
        // Below KitKat the height stays 0, so the navigator gets no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusHeight = ImmersionBar.getStatusBarHeight(getActivity());
        }

        mViewDataBinding.llNavigator.setPadding(0, statusHeight, 0, 0);
        mViewDataBinding.llNavigator.setOnClickListener(v -> {
            // 拦截点击，不向下层传递
        });

        authorizePager.setStateBarExpectAnim(statusHeight, isAndroidM);
        activePager.setStateBarExpectAnim(statusHeight, isAndroidM);
        transferPager.setStateBarExpectAnim(statusHeight, isAndroidM);

    }

    private void initTabs() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode with a weight of 1 for every title gives the three tabs equal widths.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab shows only through title colour and
                // ScaleTransitionPagerTitleView.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(tabTitleList.get(index));
                clipPagerTitleView.setTextSize(22);
                clipPagerTitleView.setIncludeFontPadding(false);
                // 统一使用中等字重
                clipPagerTitleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.black_0E142D));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.blue_4E71FF));
                // Each title captures its own index, so a tap selects the page at the same
                // position.
                clipPagerTitleView.setOnClickListener(v -> selectTab(index, v));
                return clipPagerTitleView;
            }

            private void selectTab(int index, View v) {
                mViewDataBinding.vpPages.setCurrentItem(index);
            }
        });
        mViewDataBinding.magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to vpPages so that swipes update the titles.
        ViewPagerHelper.bind(mViewDataBinding.magicIndicator, mViewDataBinding.vpPages);

        mViewDataBinding.vpPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mViewDataBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mViewDataBinding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mViewDataBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only the visible page refreshes; because the pagers list matches the ViewPager order,
        // the current item index picks it directly.
        int currentItem = mViewDataBinding.vpPages.getCurrentItem();
        pagers.get(currentItem).onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reloads the tab being shown.
        onRefresh();
    }

    @Override
    public void onComplete(int errno, XsBaseResponse result) {
        super.onComplete(errno, result);
        // Runs only for errno 3 and a response that isOkNoToast accepts; the transfer status sets
        // the transfer pager's type, and the active-product status goes to the ACTIVE pager.
        if (errno == 3 && result.isOkNoToast()) {
            String transferStatus = result.getDataObject().optString("transferStatus");
            String actStatus = result.getDataObject().optString("actproductStatus");
            activePager.setStatus(actStatus);//更新标签内容
            transferPager.setType(transferStatus);
        }
    }
}
