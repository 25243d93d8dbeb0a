/*
 * Shows the home screen: a pull-to-refresh product list whose header and footer pagers depend on
 * the user's status, a floating image, two title bars that switch with login state and fade with
 * scroll offset, and several popups. Data arrives through the view model's liveData into
 * onProductLoaded, and bindHomeData rebuilds the adapter, sections, pagers and title bar, then
 * posts tab and sign-dot notifications and shows the ad, red bag and open-window dialogs. A
 * pull-to-refresh sets pendingRefresh, so the new data is bound only after the header animation
 * ends plus a 300 ms delay. The one-time title bar setup runs on the first bind, because it needs
 * the header pager to exist.
 */
package com.sollelia.sollelia.module.home.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.adapter.CashRewardDialog;
import com.sollelia.sollelia.module.home.adapter.HomeProductAdapter;
import com.sollelia.sollelia.module.home.databinding.HomeFragmentHomeBinding;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.model.HomeProductSectionBean;
import com.sollelia.sollelia.module.home.pager.BaseHomePager;
import com.sollelia.sollelia.module.home.pager.HomeFooterPager;
import com.sollelia.sollelia.module.home.pager.HomeFooterPagerNovice;
import com.sollelia.sollelia.module.home.pager.HomeHeaderPager;
import com.sollelia.sollelia.module.home.pager.HomeHeaderPagerNovice;
import com.sollelia.sollelia.module.home.pager.UserAgreementPager;
import com.sollelia.sollelia.module.home.viewmodel.HomeViewModel;
import com.sollelia.sollelia.module.lib.core.BuildConfig;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.dialog.ScreenAdDialog;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.ChannelUtil;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.NotificationsUtils;
import com.sollelia.sollelia.module.lib.core.util.PushUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TestUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.OffsetLinearLayoutManager;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the refresh listener for its own refresh layout and as an item click listener.
 */
public class HomeFragment extends BaseFragment<HomeFragmentHomeBinding, HomeViewModel>
    implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

  /**
   * Replaced by a new adapter on every bind, so it holds no state between binds.
   */
  private HomeProductAdapter productAdapter;
  /**
   * Null until the first bind. onStart, onStop and updateLoginState check for null before using
   * headerPager.
   */
  private BaseHomePager headerPager, footerPager;
  /**
   * Reused across binds: it is cleared and refilled rather than reallocated, and the same instance
   * is handed to each new adapter.
   */
  private List<HomeProductSectionBean> sectionList;
  /**
   * Stays 0 below KitKat and feeds the refresh header inset for logged-out users.
   */
  private int statusBarHeight;
  /**
   * Holds 150 dp in pixels once setupTitleBar has run. While it is 0 it also marks the title bar
   * as not yet set up. The scroll divisions by it are reached only after the animations exist, and
   * those are created in the same block that sets it.
   */
  private int scrollThreshold;
  /**
   * Latest response from the view model. It is null until the first load, and bindHomeData returns
   * early while it is null.
   */
  private HomeProduct homeProduct;
  /**
   * hasFloatInfo gates hiding and showing the float view on scroll. pendingRefresh defers binding
   * during a pull-to-refresh. darkStatusBarSupported is true on Android M and later.
   */
  private boolean hasFloatInfo, pendingRefresh, darkStatusBarSupported;
  // 弹出首页广告窗口
  private ScreenAdDialog screenAdDialog;
  // 随机红包弹窗
  private CashRewardDialog redBagDialog;
  /**
   * While this dialog is showing, onVisible and the no-argument onRefresh skip reloading.
   */
  private BaseDialog openWindowDialog;
  // 测试dialog
  private TestUtil testUtil;
  /**
   * Both animations drive only the title bar's alpha, from a percentage of scrollThreshold.
   */
  private ExpectAnim loginAnim, logoutAnim;

  @Override
  protected int getLayoutID() {
    return R.layout.home_fragment_home;
  }

  @org.jetbrains.annotations.Nullable
  @Override
  protected Class<HomeViewModel> getViewModelClass() {
    return HomeViewModel.class;
  }

  @Override
  protected void initView() {
    mViewDataBinding.refreshLayout.setEnableRefresh(true);
    mViewDataBinding.refreshLayout.setOnRefreshListener(this);
    // When the refresh header's animation ends, refreshing finishes and a deferred bind is
    // scheduled, which completes the pull-to-refresh sequence.
    mViewDataBinding.refreshHeader.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener(HomeFragment.this::onHeaderAnimationEnd);
    mViewDataBinding.recyclerView.setLayoutManager(new OffsetLinearLayoutManager(getActivity()));

    mViewDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any vertical movement counts, in either direction.
        if (dy > 0 || dy < 0) {
          // 滚动时收起悬浮图
          if (hasFloatInfo) {
            mViewDataBinding.floatView.hideFloat();
          }
        }

        // Stored as a float so the percent divisions below are float divisions rather than integer
        // ones.
        float offsetY = mViewDataBinding.recyclerView.computeVerticalScrollOffset();
        // For logged-out users the refresh header and title bar colour flip only on the transition
        // between the very top and any scrolled position. The alpha checks keep them from being
        // reset on every scroll event.
        if (!SpUtil.isLogin()) {
          if (offsetY == 0 && mViewDataBinding.refreshHeader.getAlpha() == 0) {
            mViewDataBinding.refreshHeader.setAlpha(1.0f);
            mViewDataBinding.titleBar.setBackgroundColor(Color.WHITE);
          } else if (!(offsetY == 0) && mViewDataBinding.refreshHeader.getAlpha() == 1.0f) {
            mViewDataBinding.refreshHeader.setAlpha(0f);
            mViewDataBinding.titleBar.setBackgroundColor(darkStatusBarSupported ? Color.TRANSPARENT : Color.WHITE);
          }
        } else {
          // For logged-in users the title bar is hidden only when the list sits exactly at the
          // top.
          mViewDataBinding.titleBar.setVisibility(offsetY == 0 ? View.GONE : View.VISIBLE);
        }

        // 根据滚动距离计算动画
        if (loginAnim != null && SpUtil.isLogin()) {
          // For example, at density 3 the threshold is 450 px, so an offset of 225 px sets the
          // percent to 0.5.
          loginAnim.setPercent(offsetY / scrollThreshold);
        }

        // The logged-out fade runs only below Android M, where the title bar keeps a white
        // background.
        if (logoutAnim != null && !darkStatusBarSupported && !SpUtil.isLogin()) {
          logoutAnim.setPercent(offsetY / scrollThreshold);
        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The float image comes back only once scrolling has fully stopped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (hasFloatInfo) {
            mViewDataBinding.floatView.showFloat();
          }
        }
      }
    });

    // Observed with the activity as the lifecycle owner, so updates follow the activity's
    // lifecycle rather than the fragment view's.
    mViewModel.liveData.observe(getBaseActivity(), HomeFragment.this::onProductLoaded);

    // The returned value is not used here.
    NotificationsUtils.isNotificationEnabled(getActivity());
    mViewDataBinding.loginTitleBar.setOnClickListener(view -> {
      if (!SpUtil.isLogin()) {
        startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
      }
    });
    mViewDataBinding.logoutTitleBar.setOnClickListener(view -> {
      if (!SpUtil.isLogin()) {
        startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
      }
    });
    // Both long-click handlers go to the same test-dialog check.
    mViewDataBinding.logoutTitleBar.setOnLongClickListener(HomeFragment.this::onBannerLongClick);
    mViewDataBinding.loginTitleBar.setOnLongClickListener(HomeFragment.this::onLogoLongClick);
  }

  /**
   * The 300 ms wait runs after finishRefresh, so the list is rebound only after the header has
   * settled.
   */
  private void onHeaderAnimationEnd(boolean isEnd) {
    mViewDataBinding.refreshLayout.finishRefresh(isEnd);
    ThreadPoolManager.getDelayedScheduler().scheduleDelayed(300L, HomeFragment.this::onDelayedRefresh);
  }

  private void onDelayedRefresh() {
    // Moves back to the UI thread before any view is touched.
    ViewUtils.runOnUiThread(HomeFragment.this::refreshIfPending);
  }

  /**
   * Clears the flag only after binding, so a second delayed callback does nothing.
   */
  private void refreshIfPending() {
    if (pendingRefresh) {
      bindHomeData();
      pendingRefresh = false;
    }
  }

  /**
   * During a pull-to-refresh the product is only stored here, and refreshIfPending binds it later.
   */
  private void onProductLoaded(HomeProduct product) {
    this.homeProduct = product;
    if (!pendingRefresh)
      bindHomeData();
  }

  /**
   * Returns false, so the long press is not reported as consumed.
   */
  private boolean onBannerLongClick(View v) {
    return showNetDialogIfNoChannel();
  }

  private boolean onLogoLongClick(View v) {
    return showNetDialogIfNoChannel();
  }

  /**
   * Requires headerPager to be set, so it is only called from bindHomeData after the pagers are
   * chosen.
   */
  private void setupTitleBar() {
    // Everything in this block runs once, keyed on scrollThreshold still being unset.
    if (scrollThreshold <= 0) {
      statusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(
          getActivity()) : 0;
      scrollThreshold = ViewUtils.dp2px(getBaseActivity(), 150f);
      darkStatusBarSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
      ImmersionBar.setTitleBar(getBaseActivity(), mViewDataBinding.loginTitleBar);
      ImmersionBar.setTitleBar(getBaseActivity(), mViewDataBinding.logoutTitleBar);
      ViewUtils.setTitleBarNoPadding(getBaseActivity(), mViewDataBinding.statusBarView);
      ViewUtils.setTitleBarNoPadding(getActivity(), mViewDataBinding.titleBar);
      if (!darkStatusBarSupported) {
        // Below M the status bar view uses its compat mode, matching the white title bar used
        // there.
        mViewDataBinding.statusBarView.enableCompatMode();
      }
      // loginAnim targets full opacity while logoutAnim targets 0.95. Their percent is set from
      // the scroll offset.
      loginAnim = new ExpectAnim();
      loginAnim.expect(mViewDataBinding.titleBar).toBe(Expectations.alpha(1.0f)).toAnimation();
      logoutAnim = new ExpectAnim();
      logoutAnim.expect(mViewDataBinding.titleBar).toBe(Expectations.alpha(0.95f)).toAnimation();
    }
    // Runs on every call because each bind may create a new header pager whose banner top view
    // needs the padding again.
    ViewUtils.setTitleBarNoPadding(getActivity(), headerPager.getBannerTopView());

    updateLoginState();
  }

  /**
   * Opens the test dialog only when the channel is empty and the debug flag is set. It always
   * returns false.
   */
  private boolean showNetDialogIfNoChannel() {
    if (TextUtils.isEmpty(ChannelUtil.getChannel(CommonApplication.getApplication(), "")) && BuildConfig.EXTRA_DEBUG_FLAG) {
      if (testUtil == null)
        testUtil = new TestUtil(getBaseActivity());
      testUtil.showNetDialog();
    }
    return false;
  }

  @Override
  public void onComplete(int flag, XsBaseResponse responseBean) {
    super.onComplete(flag, responseBean);
    // Finishing the header animation with success triggers onHeaderAnimationEnd, which completes
    // the refresh.
    mViewDataBinding.refreshHeader.getHeaderAnimationLayout().finishAnimation(true);
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<XsBaseResponse> body) {
    super.onError(body);
    // Failure also finishes the animation, so a pull-to-refresh never stays stuck open.
    mViewDataBinding.refreshHeader.getHeaderAnimationLayout().finishAnimation(false);
  }

  /**
   * 初始化首页数据
   */
  private void bindHomeData() {
    if (homeProduct == null) return;

    // A fresh adapter bound to the recycler view replaces the previous one, along with its header,
    // footer and data.
    productAdapter = new HomeProductAdapter(getBaseActivity());
    productAdapter.bindToRecyclerView(mViewDataBinding.recyclerView);

    // Must run after the adapter is created because it calls setNewData, and before the switch so
    // the OLD_USER products are added to fresh data.
    setProductSections();
    // The three novice statuses share the novice pagers, and only "OLD_USER" adds the interest
    // products. Any other status, or none, keeps headerPager and footerPager from the previous
    // bind, or uses the novice pagers when there are none yet.
    switch (String.valueOf(homeProduct.getUserStatus())) {
      case "NOT_LOGIN":
      case "NOT_BANKACCOUNT":
      case "OPENBANK_NOTBUY":
        headerPager = new HomeHeaderPagerNovice(getBaseActivity());
        footerPager = new HomeFooterPagerNovice(getBaseActivity());
        break;
      case "OLD_USER":
        headerPager = new HomeHeaderPager(getBaseActivity());
        footerPager = new HomeFooterPager(getBaseActivity());
        productAdapter.addProducts(homeProduct.getUserInterestProduct(), homeProduct.isShowInterestProduct());
        break;
      default:
        if (headerPager == null || footerPager == null) {
          headerPager = new HomeHeaderPagerNovice(getBaseActivity());
          footerPager = new HomeFooterPagerNovice(getBaseActivity());
        }
        break;
    }
    // Both pagers are updated even when the default case reused the previous ones.
    headerPager.update(homeProduct);
    footerPager.update(homeProduct);

    productAdapter.setHeaderView(headerPager.getRootView());
    productAdapter.setFooterView(footerPager.getRootView());
    // Keeps the header and footer visible even when the list has no data.
    productAdapter.setHeaderFooterEmpty(true, true);

    // Only the link URL is checked; the picture URL is loaded as given.
    hasFloatInfo = homeProduct.getFloatInfo() != null && !TextUtils.isEmpty(homeProduct.getFloatInfo().getUrl());
    mViewDataBinding.floatView.setVisibility(hasFloatInfo ? View.VISIBLE : View.GONE);
    if (hasFloatInfo) {
      // The click reads homeProduct when tapped, so it follows any later bind.
      mViewDataBinding.floatView.setOnClickListener(v -> ViewUtils.toH5Activity(getBaseActivity(), homeProduct.getFloatInfo().getUrl()));
      GlideUtils.loadUrlImage(getActivity(), homeProduct.getFloatInfo().getPicUrl(), mViewDataBinding.floatView);
    }

    // 主要是刷新标题栏，第一次加载时标题栏未初始化
    setupTitleBar();
    // 启动广告窗口
    showScreenAdAndRedBag();
    // 处理首页Tab
    notifyTabInfo();
    // 签到小红点
    notifySignDot();
    //用户协议窗口
    showOpenWindow();
    // Runs as the last step of each bind.
    PushUtil.makePush(getBaseActivity());
  }

  /**
   * Flattens groups into rows: one header row per group, then that group's items. For example,
   * groups A [a1, a2] and B [b1] give A, a1, a2, B, b1, with b1's bottom line hidden because it is
   * the last item of the last group. A group with no items keeps only its header, without a bottom
   * line. A null or empty group list clears the adapter.
   */
  private void setProductSections() {
    List<HomeProduct.DefaultProductsBean> defaultProducts = homeProduct.getDefaultProducts();
    if (defaultProducts != null && defaultProducts.size() > 0) {
      if (sectionList == null) {
        sectionList = new ArrayList<>();
      } else {
        sectionList.clear();
      }
      for (int i = 0; i < defaultProducts.size(); i++) {
        HomeProduct.DefaultProductsBean bean = defaultProducts.get(i);
        // The boolean constructor builds a group header row; the item constructor below builds a
        // product row.
        HomeProductSectionBean sectionBean = new HomeProductSectionBean(true);
        sectionBean.setGroupName(bean.getGroupName());
        sectionBean.setDesc(bean.getDesc());
        sectionBean.setGroupId(bean.getGroupId());
        sectionBean.setMore(bean.isMore());
        sectionBean.setTargetType(bean.getTargetType());

        if (bean.getList() == null
            || bean.getList().size() == 0) {
          sectionBean.setShowBottomLine(false);
          sectionList.add(sectionBean);
        } else {
          sectionList.add(sectionBean);

          for (int j = 0; j < bean.getList().size(); j++) {
            HomeProductSectionBean productBean = new HomeProductSectionBean(bean.getList().get(j));
            productBean.setGroupName(bean.getGroupName());
            if (j == bean.getList().size() - 1 && i == defaultProducts.size() - 1) {
              productBean.setShowBottomLine(false);
            }
            sectionList.add(productBean);
          }
        }
      }
      productAdapter.setNewData(sectionList);
    } else {
      productAdapter.setNewData(null);
    }
  }

  /**
   * 首页签到标签
   */
  private void notifySignDot() {
    // The dot shows only for logged-in users whose sign value differs from the literal compared
    // here.
    boolean showDot = !("已签".equals(homeProduct.getSign())) && SpUtil.isLogin();
    ObserverObject object = new ObserverObject("home_sign_dot");
    object.setArgs(showDot);
    ServiceObservable.getInstance().notifyObservers(object);
  }

  /**
   * 更新首页各Tab的标题和图标
   */
  private void notifyTabInfo() {
    // Returns before posting anything when there is no product or no modules, so observers keep
    // the tab info they had.
    if (homeProduct == null) return;

    String title_active = "";
    List<HomeProduct.ModulesBean> modules = homeProduct.getModules();
    if (modules == null || modules.size() == 0) return;

    // Slots 0 to 4 follow a fixed type order. Column 0 holds the normal icon and column 1 the
    // selected icon; columns 2 and 3 are never filled and stay null.
    String[] tabNames = new String[5];
    String[][] tabUrls = new String[5][4];
    // Types not matched are ignored, a type that is absent leaves its name null, and a repeated
    // type overwrites the earlier one.
    for (HomeProduct.ModulesBean bean : modules) {
      if ("HOMEPAGE_INDEX".equals(bean.getType())) {
        tabNames[0] = TextUtils.isEmpty(bean.getTitle()) ? "首页" : bean.getTitle();
        tabUrls[0][0] = TextUtils.isEmpty(bean.getIcon()) ? "" : bean.getIcon();
        tabUrls[0][1] = TextUtils.isEmpty(bean.getSelectedicon()) ? "" : bean.getSelectedicon();
      } else if ("HOMEPAGE_FINANCING".equals(bean.getType())) {
        tabNames[1] = TextUtils.isEmpty(bean.getTitle()) ? "项目" : bean.getTitle();
        tabUrls[1][0] = TextUtils.isEmpty(bean.getIcon()) ? "" : bean.getIcon();
        tabUrls[1][1] = TextUtils.isEmpty(bean.getSelectedicon()) ? "" : bean.getSelectedicon();
      } else if ("HOMEPAGE_FIND".equals(bean.getType())) {
        tabNames[2] = TextUtils.isEmpty(bean.getTitle()) ? "发现" : bean.getTitle();
        tabUrls[2][0] = TextUtils.isEmpty(bean.getIcon()) ? "" : bean.getIcon();
        tabUrls[2][1] = TextUtils.isEmpty(bean.getSelectedicon()) ? "" : bean.getSelectedicon();
      } else if ("HOMEPAGE_MY".equals(bean.getType())) {
        tabNames[3] = TextUtils.isEmpty(bean.getTitle()) ? "我的" : bean.getTitle();
        tabUrls[3][0] = TextUtils.isEmpty(bean.getIcon()) ? "" : bean.getIcon();
        tabUrls[3][1] = TextUtils.isEmpty(bean.getSelectedicon()) ? "" : bean.getSelectedicon();
      } else if ("HOMEPAGE_ACTIVITY".equals(bean.getType())) {
        tabNames[4] = TextUtils.isEmpty(bean.getTitle()) ? "互动圈" : bean.getTitle();
        tabUrls[4][0] = TextUtils.isEmpty(bean.getIcon()) ? "" : bean.getIcon();
        tabUrls[4][1] = TextUtils.isEmpty(bean.getSelectedicon()) ? "" : bean.getSelectedicon();
        // title_active stays empty unless the activity module is present, and then takes that
        // module's URL as given.
        title_active = bean.getUrl();
      }
    }

    //创建新的观察者对象
    ObserverObject o = new ObserverObject("home_tab_info");
    ArrayList<Object> list = new ArrayList<>();
    // Observers receive a list of three items in this order: names, icon URLs, then the activity
    // URL.
    list.add(0, tabNames);
    list.add(1, tabUrls);
    list.add(2, title_active);
    o.setArgs(list);
    ServiceObservable.getInstance().notifyObservers(o);
  }

  /**
   * 显示主页广告框
   */
  private void showScreenAdAndRedBag() {
    final HomeProduct.ScreenAdvBean screenAdv = homeProduct.getScreenAdv();
    if (null != screenAdv) {
      //根据缓存判断广告是否显示过
      boolean isShowedAd = SpUtil.getDefaultBoolean("is_show_home_ad", false);
      boolean isScreenAdIndexEquals = (SpUtil.getDefaultInt("screen_ad_id", 0) == screenAdv.getId());
      if (isShowedAd && !isScreenAdIndexEquals) {
        // The bitmap loads asynchronously. If the fragment is no longer visible when it arrives,
        // nothing is shown and the flag stays set.
        Glide.with(getBaseActivity()).asBitmap().load(screenAdv.getPic()).into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (isVisible()) {
              // Any dialog from an earlier bind is closed before it is replaced.
              if (screenAdDialog != null) {
                if (screenAdDialog.isShowing())
                  screenAdDialog.dismiss();
              }
              screenAdDialog = new ScreenAdDialog(getBaseActivity(), new ScreenAdDialog.ScreenAdListener() {
                // 关闭广告，并且从而不会重复出现
                @Override
                public void onDismissForeverClick() {
                  SpUtil.saveDefaultInt("screen_ad_id", screenAdv.getId());
                }

                @Override
                public void onAdClick() {
                  ViewUtils.toH5Activity(getBaseActivity(), screenAdv.getUrl());
                }
              }, resource);

              if (!screenAdDialog.isShowing()) {
                screenAdDialog.show();
                // shown once a launch: the splash sets the flag again
                SpUtil.saveDefaultBoolean("is_show_home_ad", false);
              }
            }
          }
        });
      }
    }

    // The single red bag dialog is reused. If it is already showing, it is dismissed, given the
    // new amount and shown again.
    String randomRedBag = homeProduct.getRandomRedBag();
    if (!StringUtils.isEmpty(randomRedBag)) {
      if (redBagDialog == null) {
        redBagDialog = new CashRewardDialog(getBaseActivity(), randomRedBag);
      } else {
        if (redBagDialog.isShowing())
          redBagDialog.dismiss();
      }
      redBagDialog.setCashReward(randomRedBag);
      if (!redBagDialog.isShowing())
        redBagDialog.show();
    }
  }

  /**
   * 弹窗
   */
  private void showOpenWindow() {
    // The popup needs non-empty content. Any older popup is dismissed and a new non-cancelable one
    // is built, so only the confirm action closes it.
    HomeProduct.OpenWindowBean openWindowBean = homeProduct.getOpenWindow();
    if (openWindowBean != null && !TextUtils.isEmpty(openWindowBean.getContent())) {
      if (openWindowDialog != null) {
        openWindowDialog.dismiss();
      }
      UserAgreementPager userAgreementPager = new UserAgreementPager(getBaseActivity());
      openWindowDialog = ViewUtils.getBaseDialogCenter(getBaseActivity(), userAgreementPager.getRootView(), false);
      openWindowDialog.setCancelable(false);
      userAgreementPager.setOpenWindow(openWindowBean);
      // Confirming clears openWindowDialog, which lets onVisible and onRefresh reload again.
      userAgreementPager.setConfirmListener(this::dismissOpenWindow);
      openWindowDialog.show();
    }
  }

  //关闭弹窗
  private void dismissOpenWindow() {
    if (openWindowDialog != null) {
      openWindowDialog.dismiss();
      openWindowDialog = null;
    }
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(true, 0.1f)
        .statusBarAlpha(0.0f)
        .init();
  }

  @Override
  public void onVisible() {
    super.onVisible();
    initImmersionBar();
    if (!SpUtil.isLogin()) {
      StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_logout");
    } else {
      StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_log");
    }
    /**
     * 在更新弹窗未取消前不能进行操作
     */
    if (openWindowDialog != null) {
      if (openWindowDialog.isShowing()) {
        return;
      }
    }
    mViewModel.setShowLoading(false);
    mViewModel.loadHomeData();
    updateLoginState();
  }

  @Override
  public void onClick(@org.jetbrains.annotations.NotNull View v) {
    super.onClick(v);
  }

  /**
   * 下拉刷新的回调
   * @param refreshLayout
   */
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    pendingRefresh = true;
    mViewModel.setShowLoading(false);
    mViewModel.loadHomeData();
  }

  @Override
  public void onRefresh() {
    /**
     * 在更新弹窗未取消前不能进行操作
     */
    if (openWindowDialog != null) {
      if (openWindowDialog.isShowing()) {
        return;
      }
    }
    mViewModel.setShowLoading(false);
    mViewModel.loadHomeData();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (headerPager != null) {
      headerPager.onStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (headerPager != null) {
      headerPager.onStop();
    }
  }

  /**
   * 更新登录状态，在登录/注销时调用
   */
  private void updateLoginState() {
    if (SpUtil.isLogin()) {
      mViewDataBinding.loginTitleBar.setVisibility(View.VISIBLE);
      mViewDataBinding.logoutTitleBar.setVisibility(View.GONE);
      if (headerPager != null) {
        headerPager.getBannerTopView().setVisibility(View.GONE);
      }
      mViewDataBinding.refreshLayout.setHeaderInsetStart(0f);
      mViewDataBinding.titleBar.setAlpha(0f);
      mViewDataBinding.refreshHeader.setAlpha(1.0f);
      mViewDataBinding.titleBar.setBackgroundColor(darkStatusBarSupported ? Color.TRANSPARENT : Color.WHITE);
      if (loginAnim != null) {
        // Cast to float so the ratio is not truncated to 0 or 1.
        loginAnim.setPercent((float) mViewDataBinding.recyclerView.computeVerticalScrollOffset() / scrollThreshold);
      }
    } else {
      mViewDataBinding.titleBar.setVisibility(View.VISIBLE);
      mViewDataBinding.loginTitleBar.setVisibility(View.GONE);
      mViewDataBinding.logoutTitleBar.setVisibility(View.VISIBLE);
      mViewDataBinding.refreshLayout.setHeaderInsetStart(ViewUtils.px2dp(statusBarHeight) + 44f);
      mViewDataBinding.titleBar.setAlpha(1.0f);
      if (logoutAnim != null && !darkStatusBarSupported) {
        logoutAnim.setPercent((float) mViewDataBinding.recyclerView.computeVerticalScrollOffset() / scrollThreshold);
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
  }
}
