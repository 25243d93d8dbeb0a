/*
 * Builds the explore screen: a collapsing header with two image banners, an icon grid and a goods
 * grid, above three tabbed information pagers. Data flows from ExploreViewModel.loadExplore,
 * triggered on resume or by pull-to-refresh, through the observed liveData into setExplore, which
 * stores the Explore model and calls refreshViews to bind each header section. During a
 * pull-to-refresh, refreshPending holds back rendering until the network callback finishes the
 * header animation and a 300 ms delayed task renders on the UI thread. Banner and icon taps go
 * through navigateTarget, which applies login and account-opening checks before choosing a
 * destination.
 */
package com.sollelia.sollelia.module.explore.fragment;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.databinding.ExploreFragmentExploreBinding;
import com.sollelia.sollelia.module.explore.model.Explore;
import com.sollelia.sollelia.module.explore.pager.ExploreInformationPager;
import com.sollelia.sollelia.module.explore.viewmodel.ExploreViewModel;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.loader.AutoGlideImageLoader;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.ChannelUtil;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the AppBarLayout offset listener in initView, so onOffsetChanged fades the
 * title bar in as the header collapses.
 */
public class ExploreFragment extends BaseFragment<ExploreFragmentExploreBinding, ExploreViewModel> implements AppBarLayout.OnOffsetChangedListener {
    private String[] tabTitles;
    private List<String> bannerUrls;
    private ArrayList<BasePager> pagers;
    /**
     * Latest model delivered by the view model; it stays null until the first load arrives, and
     * refreshViews does nothing until then.
     */
    private Explore explore;
    /**
     * Cached once in initView because both initView and every onOffsetChanged call pick between
     * alpha fading and blur updates on this flag.
     */
    private boolean isMarshmallowOrLater;
    /**
     * True from the moment a pull-to-refresh starts until the delayed runPendingRefresh renders;
     * while set, setExplore only stores the data so the view does not change mid-animation.
     */
    private boolean refreshPending;

    public ExploreFragment() {
        // Tab titles are read in the constructor because initView hands them to the tab layout
        // together with the three pagers.
        tabTitles = ViewUtils.getStringArray(R.array.explore_tab_titles);
        pagers = new ArrayList<>();
        bannerUrls = new ArrayList<>();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected Class<ExploreViewModel> getViewModelClass() {
        return ExploreViewModel.class;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.explore_fragment_explore;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset()
                .statusBarColorTransform(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .addViewSupportTransformColor(mViewDataBinding.toolbar)
                .statusBarAlpha(0)
                .init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        try {
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "welfare");
            initImmersionBar();
            // The title text is optional and comes from the fragment's parameter map; the cast
            // assumes that any value stored under this key is a String, and the surrounding catch
            // absorbs a failure.
            if (null != getParamsMap().get("exploreText")) {
                String _exploreText = (String) getParamsMap().get("exploreText");
                mViewDataBinding.tvTabTitle.setText(_exploreText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        // On API 23 and later the title bar starts transparent and is faded by view alpha; on
        // older versions it starts white and its background colour alpha is animated instead, as
        // handled in onOffsetChanged.
        isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        mViewDataBinding.titleBar.setBackgroundColor(isMarshmallowOrLater ? Color.TRANSPARENT : Color.WHITE);
        ImmersionBar.setTitleBar(getBaseActivity(), mViewDataBinding.toolbar);
        ImmersionBar.setTitleBar(getBaseActivity(), mViewDataBinding.tvTabTitle);
        ViewUtils.setTitleBarNoPadding(getBaseActivity(), mViewDataBinding.blurView);
        ViewUtils.setTitleBarNoPadding(getBaseActivity(), mViewDataBinding.titleBar);
        mViewDataBinding.topBinding.rvMjGoods.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mViewDataBinding.topBinding.rvMjGoods.addItemDecoration(new GridSpacingItemDecoration(ViewUtils.dp2px(getContext(), 8f), false));
        mViewDataBinding.topBinding.rvIcons.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        // When the refresh header's animation ends, finishRefreshAnimation closes the refresh and
        // schedules the delayed render of data loaded during the pull.
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener(s -> finishRefreshAnimation(s));
        // The three pagers are inserted at fixed indices 0 to 2, so their order must match the
        // entries of explore_tab_titles given to the tab layout two lines below.
        pagers.add(0, new ExploreInformationPager(getBaseActivity(), "MESSAGE_FORUM"));
        pagers.add(1, new ExploreInformationPager(getBaseActivity(), "MESSAGE_CLASS"));
        pagers.add(2, new ExploreInformationPager(getBaseActivity(), "MESSAGE_MEDIA"));
        mViewDataBinding.viewPager.setAdapter(new ListPagerAdapter(pagers));
        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, tabTitles);
        // With three pages, an offscreen limit of 2 keeps every pager alive whichever tab is
        // selected.
        mViewDataBinding.viewPager.setOffscreenPageLimit(2);
        mViewDataBinding.appbarLayout.addOnOffsetChangedListener(this);
        // Each emission of new data goes through setExplore, which decides whether to render now
        // or wait for a running refresh.
        mViewModel.liveData.observe(this, explore -> setExplore(explore));

        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Set before the load starts, so the data that arrives from this load is stored
                // but not drawn until the refresh animation has finished.
                refreshPending = true;
                mViewModel.loadExplore();
            }
        });

        //长按
        mViewDataBinding.toolbar.setOnLongClickListener(v -> onGoodsLongClick(v));
        mViewDataBinding.titleBar.setOnLongClickListener(v -> onHeaderLongClick(v));
        mViewDataBinding.topBinding.banner.setImageLoader(new AutoGlideImageLoader(mViewDataBinding.topBinding.banner));
        mViewDataBinding.topBinding.waistBanner.setImageLoader(new AutoGlideImageLoader(mViewDataBinding.topBinding.waistBanner));
    }

    private void finishRefreshAnimation(boolean animationFinished) {
        mViewDataBinding.refreshLayout.finishRefresh(animationFinished);
        // The 300 ms delay runs on a background scheduler, so postPendingRefresh has to move back
        // to the UI thread before it touches any views.
        ThreadPoolManager.getDelayedScheduler().scheduleDelayed(300L, () -> postPendingRefresh());
    }

    private void postPendingRefresh() {
        ViewUtils.runOnUiThread(() -> runPendingRefresh());
    }

    private void runPendingRefresh() {
        // Clearing the flag only after rendering makes a single pending refresh draw once, and
        // later liveData updates render immediately again.
        if (refreshPending) {
            refreshViews();
            refreshPending = false;
        }
    }


    private void setExplore(Explore explore) {
        // The model is always stored, even while a refresh is pending, so runPendingRefresh draws
        // the newest data.
        this.explore = explore;
        if (!refreshPending) {
            refreshViews();
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so the view's normal long-click handling
     * still runs after the toast.
     */
    private static boolean onGoodsLongClick(View v) {
        ToastHelper.showText("还是被机智的你发现..." + ChannelUtil.getChannel(CommonApplication.getApplication()));
        return false;
    }

    private static boolean onHeaderLongClick(View v) {
        ToastHelper.showText("还是被机智的你发现..." + ChannelUtil.getChannel(CommonApplication.getApplication()));
        return false;
    }

    //显示数据
    private void refreshViews() {
        // Each bind method below checks its own section for null or empty, so a partial model
        // still draws the sections it has.
        if (explore == null) return;
        bindBanner();
        bindWaistBanner();
        bindIconList();
        bindMjGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the data; because refreshPending is false here, the result is drawn
        // as soon as setExplore receives it.
        mViewModel.loadExplore();
    }

    /**
     * Checks run in order, and the first one that fails returns early: a URL that needs login,
     * then an empty URL whose item needs login, then the account-opening check, and only then the
     * choice of destination.
     */
    private void navigateTarget(boolean isNeedLogin, boolean isNeedIdCard, String targetType, String title, String url) {
        boolean isLogin = SpUtil.isLogin();
        //需要登陆
        if (StringUtils.checkUrlNeedLogin(url) && !isLogin) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "EXPLORE");
            return;
        }
        // The isNeedLogin flag is consulted only when there is no URL; for a non-empty URL, only
        // checkUrlNeedLogin decides whether login is required.
        if (TextUtils.isEmpty(url)) {
            if (isNeedLogin && !isLogin) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "EXPLORE");
                return;
            }
        }
        //判断开户
        if (isNeedIdCard) {
            if (!DepositOpenChecker.create().checkFullStatus(getBaseActivity())) {
                return;
            }
        }
        // Four known target types open native screens; any other value, including null, falls
        // through to the web page built from title and url.
        if ("RED_PACKET".equals(targetType)) {//优惠券中心
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "welfare_CouponStore");
            startActivity("com.sollelia.sollelia.module.user.activity.CouponMarketActivity");
        } else if ("POINTS_DIVIDED".equals(targetType)) {//积分瓜分
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "welfare_fraction");
            startActivity("com.sollelia.sollelia.module.explore.activity.IntegralDividedActivity");
        } else if ("VOCHER_CENTER".equals(targetType)) {//充值券中心
            StatisticsUtil.mobClickOnEvent(getBaseActivity(), "welfare_RechargeCenter");
            startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity");
        } else if ("GAME_CENTER".equals(targetType)) {//游戏中心
            startActivity("com.sollelia.sollelia.module.explore.activity.GameCenterActivity");
        } else {
            //后台配置跳转地址
            ViewUtils.toH5Activity(getBaseActivity(), title, url);
        }
    }

    private void bindListItem(ImageView imageView, TextView tvTitle, TextView tvDesc, Explore.ListBean listBean) {
        //图标
        GlideUtils.loadUrlImage(getContext(), listBean.getPic(), imageView);
        //标题
        tvTitle.setText(listBean.getName());
        //描述
        tvDesc.setText(listBean.getDescription());
    }

    /**
     * The goods section is shown only when the model contains it; its layout is made visible here
     * and is otherwise left as the layout file defines it.
     */
    private void bindMjGoods() {
        Explore.ExploreMjgoodsBean exploreMjGoods = explore.getMjGoods();
        if (exploreMjGoods == null) return;
        mViewDataBinding.topBinding.layoutMjGoods.setVisibility(View.VISIBLE);
        GlideUtils.loadUrlImage(getContext(), exploreMjGoods.getImgUrl(), mViewDataBinding.topBinding.ivMjGoods);
        List<Explore.ListBean> list = exploreMjGoods.getGoodsList();
        // A new adapter is built on every render, so refreshed data replaces the previous list
        // instead of being appended to it.
        ExploreMjGoodsAdapter myAdapter = new ExploreMjGoodsAdapter(list);
        mViewDataBinding.topBinding.rvMjGoods.setAdapter(myAdapter);
        // Child clicks are used because the goods adapter registers click listeners on the brl and
        // cl_layout child views; the position indexes the same list the adapter was built from.
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> onMjGoodsItemClick(list, adapter, view, position));
        // The header image of the goods section opens its own target page and logs a separate
        // statistics event.
        mViewDataBinding.topBinding.ivMjGoods.setOnClickListener(v -> onMjGoodsBannerClick(exploreMjGoods, v));
    }

    private void onMjGoodsItemClick(List<Explore.ListBean> list, BaseQuickAdapter adapter, View view, int position) {
        ViewUtils.toH5Activity(getBaseActivity(), list.get(position).getName(), list.get(position).getTargetUrl());
    }

    private void onMjGoodsBannerClick(Explore.ExploreMjgoodsBean exploreMjGoods, View view) {
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "welfare_MJHW");
        ViewUtils.toH5Activity(getBaseActivity(), exploreMjGoods.getTitle(), exploreMjGoods.getTargetUrl());
    }

    private void bindIconList() {
        List<Explore.ListBean> iconList = explore.getIconList();
        // A null or empty icon list leaves whatever adapter the grid already has, so stale icons
        // can remain after a refresh that returns none.
        if (iconList == null || iconList.isEmpty()) return;
        ExploreActivityAdapter adapter = new ExploreActivityAdapter(iconList);
        mViewDataBinding.topBinding.rvIcons.setAdapter(adapter);
        // Taps are sent to navigateTarget, so icons get the same login and account checks as
        // banner items.
        adapter.setOnItemClickListener((a, v, p) -> onIconItemClick(a, v, p));
    }

    private void onIconItemClick(BaseQuickAdapter a, View v, int p) {
        // Reads the item from the list the adapter was built with, so the position always matches
        // the icon that was shown.
        Explore.ListBean bannerBean = (Explore.ListBean) a.getItem(p);
        navigateTarget(bannerBean.isNeedLogin(), bannerBean.isNeedIdcardvalidate(), bannerBean.getTargetType(), bannerBean.getName(), bannerBean.getTargetUrl());
    }

    private void bindBanner() {
        // With no banner data the top banner keeps its previous images and click listener.
        if (explore.getBanner() == null || explore.getBanner().isEmpty()) return;
        List<Explore.BannerBean> banners = explore.getBanner();
        // The list is cleared before filling, so it holds exactly one image URL per banner item,
        // in the same order as banners; the click index p therefore maps back to the right item.
        bannerUrls.clear();
        for (Explore.BannerBean banner : banners) {
            bannerUrls.add(banner.getPic());
        }
        //set banner
        mViewDataBinding.topBinding.banner.setImages(bannerUrls).start();
        // The listener captures this render's banners list, so clicks resolve against the data
        // that produced the images shown.
        mViewDataBinding.topBinding.banner.setOnBannerListener((p) -> onBannerItemClick(banners, p));
    }

    private void onBannerItemClick(List<Explore.BannerBean> banners, int p) {
        Explore.BannerBean bannerBean = banners.get(p);
        navigateTarget(bannerBean.isNeedLogin(), bannerBean.isNeedIdcardvalidate(), bannerBean.getTargetType(), "", bannerBean.getTargetUrl());
    }

    private void bindWaistBanner() {
        // The waist banner is shown only once data for it arrives; empty data returns before the
        // visibility change.
        if (explore.getWaistBanner() == null || explore.getWaistBanner().isEmpty()) return;
        List<Explore.BannerBean> banners = explore.getWaistBanner();
        mViewDataBinding.topBinding.waistBanner.setVisibility(View.VISIBLE);
        // bannerUrls is shared with the top banner and is cleared and refilled here, because
        // bindWaistBanner runs after bindBanner inside refreshViews.
        bannerUrls.clear();
        for (Explore.BannerBean banner : banners) {
            bannerUrls.add(banner.getPic());
        }
        //set banner
        mViewDataBinding.topBinding.waistBanner.setImages(bannerUrls).start();
        // Banner clicks pass an empty title to navigateTarget, so any web page opened from a
        // banner gets no preset title.
        mViewDataBinding.topBinding.waistBanner.setOnBannerListener((p) -> onWaistBannerItemClick(banners, p));
    }

    private void onWaistBannerItemClick(List<Explore.BannerBean> banners, int p) {
        Explore.BannerBean banner = banners.get(p);
        navigateTarget(banner.isNeedLogin(), banner.isNeedIdcardvalidate(), banner.getTargetType(), "", banner.getTargetUrl());
    }


    @Override
    public void onComplete(int apiId, XsBaseResponse body) {
        super.onComplete(apiId, body);
        // A successful response ends the header animation with true; the animation-end listener
        // then closes the refresh and renders any pending data.
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().finishAnimation(true);
    }

    @Override
    public void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        // A failed request ends the animation with false; finishRefreshAnimation still schedules
        // runPendingRefresh, which renders whatever model is stored.
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().finishAnimation(false);
    }

    /**
     * AppBarLayout 位移回调函数
     *
     * @param appBarLayout
     * @param verticalOffset 位移值
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha grows linearly over the first 150 dp of collapse; for example, if 150 dp is 450
        // px, an offset of -225 gives abs(255/450 × -225) = 127.
        int alpha = (int) Math.abs((255.0f / ViewUtils.dp2px(getActivity(), 150)) * verticalOffset);
        // Offsets beyond 150 dp would give values above 255, so the alpha is capped at fully
        // opaque.
        if (alpha > 255) alpha = 255;
        // At offset 0, with the header fully expanded, the blur view is hidden entirely instead of
        // being drawn at zero alpha.
        mViewDataBinding.blurView.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
        if (isMarshmallowOrLater) {
            mViewDataBinding.blurView.setAlpha(alpha / 255f);
        } else {
            // Below API 23, the blur is recomputed on every offset change and fading is done
            // through the background colour of the title bar.
            mViewDataBinding.blurView.updateBlur();
            mViewDataBinding.titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
        // The title text fades in with the same alpha, so it is invisible while the header is
        // expanded and fully shown once collapsed.
        mViewDataBinding.tvTabTitle.setTextColor(Color.argb(alpha, 14, 20, 45));
    }


    @Override
    public void onRefresh() {
        // Unlike the pull-to-refresh listener, this path does not set refreshPending, so its
        // result renders as soon as it arrives.
        mViewModel.loadExplore();
    }


    /**
     * Adapter for the four-column icon grid; besides binding name and image, it reports sign-in
     * state to other observers.
     */
    public static class ExploreActivityAdapter extends BaseQuickAdapter<Explore.ListBean, BaseViewHolder> {

        ExploreActivityAdapter(@Nullable List<Explore.ListBean> data) {
            super(R.layout.explore_fragment_activity_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Explore.ListBean item) {
            bindIconItem(helper, item);
        }

        protected void bindIconItem(BaseViewHolder helper, Explore.ListBean listBean) {
            //标题
            helper.setText(R.id.tv_title, listBean.getName());
            //图标
            GlideUtils.loadUrlImage(mContext, listBean.getPic(), (ImageView) helper.getView(R.id.iv_icon));
            // With BaseQuickAdapter's setGone, true makes the bubble visible and false hides it,
            // so only items whose content is one of the two sign states show a bubble.
            if ("已签".equals(listBean.getContent())) {
                helper.setGone(R.id.iv_bubble, true);
                helper.setImageResource(R.id.iv_bubble, R.mipmap.explore_icon_bubble_read);
                ObserverObject observerObject = new ObserverObject("home_sign_dot");
                observerObject.setArgs(false);
                // Binding a signed item posts a home_sign_dot event with false; the event goes out
                // each time the item is bound, not only when data changes.
                ServiceObservable.getInstance().notifyObservers(observerObject);
            } else if ("未签".equals(listBean.getContent())) {
                helper.setGone(R.id.iv_bubble, true);
                helper.setImageResource(R.id.iv_bubble, R.mipmap.explore_icon_bubble_read_no);
                ObserverObject observerObject = new ObserverObject("home_sign_dot");
                // For an unsigned item, the dot flag equals the login state, so a logged-out user
                // gets false in the same way as a signed one.
                observerObject.setArgs(SpUtil.isLogin());
                ServiceObservable.getInstance().notifyObservers(observerObject);
            } else {
                helper.setGone(R.id.iv_bubble, false);
            }
        }
    }

    /**
     * Adapter for the three-column goods grid; its item clicks are handled by the child-click
     * listener set in bindMjGoods.
     */
    public static class ExploreMjGoodsAdapter extends BaseQuickAdapter<Explore.ListBean, BaseViewHolder> {

        ExploreMjGoodsAdapter(@Nullable List<Explore.ListBean> data) {
            super(R.layout.explore_fragment_mjgoods_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Explore.ListBean item) {
            bindGoodsItem(helper, item);
        }

        /**
         * The price field is filled from getGoodsIds, and the image comes from getImgUrl rather
         * than getPic, unlike the icon adapter.
         */
        protected void bindGoodsItem(BaseViewHolder helper, Explore.ListBean listBean) {
            //标题
            helper.setText(R.id.tv_explore_mjgoods_title, listBean.getName());
            //价格
            helper.setText(R.id.tv_explore_mjgoods_price, listBean.getGoodsIds());
            //图标
            GlideUtils.loadUrlImage(mContext, listBean.getImgUrl(), (ImageView) helper.getView(R.id.iv_mjgoods));
            // Both child views must be registered here, or the fragment's child-click listener
            // would never receive taps on them.
            helper.addOnClickListener(R.id.brl);
            helper.addOnClickListener(R.id.cl_layout);
        }
    }
}
