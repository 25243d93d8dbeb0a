/*
 * Drives the home screen header: a banner carousel, a news flipper, and either a setup prompt or a
 * section switch, chosen by the home data's option type. update() stores the data, sets which
 * layouts are visible, fills the banner images and hands the news to the flipper. A banner click
 * passes login and account-opening checks before it opens an H5 page, starts a native screen or
 * broadcasts an observer event. The flipper runs between onStart and onStop. The eye toggle is a
 * round trip: onEyeClick keeps the clicked view and asks the view model to load, and onComplete
 * with request code 3 flips that view's selection.
 */
package com.sollelia.sollelia.module.home.pager;

import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomePagerHeaderBinding;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.viewmodel.HomeViewModel;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchViewPager;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.loader.AutoGlideImageLoader;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页头部View
 */

public class HomeHeaderPager extends BaseHomePager<HomePagerHeaderBinding, HomeViewModel> implements HomeSectionSwitchViewPager.SectionViewPagerListener {

    /**
     * Picture URLs in the same order as banners, so one carousel position indexes both lists;
     * created on first use and refilled on each non-empty update.
     */
    private List<String> mBannerImgs;
    /**
     * The banner list last shown, which the click handler indexes by position; null until an
     * update brings a non-empty list.
     */
    private List<HomeProduct.BannersBean> banners;
    private HomeProduct homeProduct;
    /**
     * The eye view captured in onEyeClick so that onComplete can toggle it later; null until the
     * first eye click.
     */
    public StatusView svEye;

    public HomeHeaderPager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        //首页banner处理
        mViewDataBinding.banner.setOnBannerListener(position -> {
            // The position lines up with this list because mBannerImgs was built from banners in
            // the same order.
            HomeProduct.BannersBean bannersBean = banners.get(position);
            String targetUrl = bannersBean.getTargetUrl();
            String targetType = bannersBean.getTargetType();
            //如果需要登录，并且没有登录，直接提示登录
            if (StringUtils.checkUrlNeedLogin(targetUrl) && !SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
                return;
            }
            //优先判断是否是外链，如果是外链，则不需要判断targetType
            if (TextUtils.isEmpty(targetUrl) && bannersBean.isNeedLogin() && !SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
                return;
            }
            //检查用户是否需要开户
            if (bannersBean.isNeedIdcardvalidate() && !DepositOpenChecker.create().checkOpenAccount(activity)) {
                return;
            }
            if (!TextUtils.isEmpty(targetUrl)) {
                // The map grows past its initial capacity to hold the six event fields sent with
                // the "home_topbanner" statistics event.
                HashMap<String, String> mobEventID = new HashMap<>(1);
                mobEventID.put("targetUrl", targetUrl);
                mobEventID.put("userId", SpUtil.getUser().getUserId());
                mobEventID.put("uId", SpUtil.getUser().getuId());
                mobEventID.put("nickName", SpUtil.getUser().getNickName());
                mobEventID.put("realname", SpUtil.getUser().getRealname());
                mobEventID.put("mobile", SpUtil.getUser().getMobile());
                StatisticsUtil.mobClickOnEvent(getBaseActivity().getApplicationContext(), "home_topbanner", mobEventID);

                ViewUtils.toH5Activity(activity, targetUrl);
            } else if (!TextUtils.isEmpty(targetType)) {
                // The target type is first mapped to an action code, then the second switch acts
                // on it. For example, COUPON gives 0 and opens CouponActivity, and AUT_OLD gives 6
                // and opens the authorize-pay screen. LEAD_MORE keeps the starting value 1, and
                // unknown types give -1.
                int action = 1;
                switch (targetType) {
                    case "PRODUCTS":
                        action = 5;
                        break;
                    case "COUPON":
                        action = 0;
                        break;
                    case "AUT":
                        action = 2;
                        break;
                    case "DT_WAGE_FINANCE":
                        action = 3;
                        break;
                    case "INSTALMENT":
                        action = 4;
                        break;
                    case "LEAD_MORE":
                        break;
                    case "AUT_OLD":
                        action = 6;
                        break;
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
                        break;
                    case 6:
                        // The goods id and AUT product type go as parameters, with "AUTHORIZE" as
                        // the source tag.
                        HashMap<String, Object> param = new HashMap<>(2);
                        param.put("goodsId", bannersBean.getGoodsId());
                        param.put("goodsType", bannersBean.getAutProductType());
                        startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity",
                                param, false, "AUTHORIZE");
                        break;
                    case 5:
                        // Nothing is started directly; a "home_to_product" event is broadcast
                        // through ServiceObservable for whichever observer handles it.
                        ObserverObject observerObject = new ObserverObject("home_to_product");
                        ServiceObservable.getInstance().notifyObservers(observerObject);
                        break;
                }
            }
        });
        /* 点击更多进入消息中心，未登录则去登录 */
        mViewDataBinding.pushUpFlipper.getMore().setOnClickListener(v -> {
            // Login is checked at click time, so the same button serves both states.
            if (SpUtil.isLogin()) {
                activity.startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity");
            } else {
                activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            }
        });
        // 加载banner图
        mViewDataBinding.banner.setImageLoader(new AutoGlideImageLoader(mViewDataBinding.banner));
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_header;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flipper animates only while the pager is started.
        startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here pairs with the start in onStart.
        stopFlipping();
    }

    @Override
    public void update(HomeProduct t) {
        homeProduct = t;
        // Revealed on every update, whatever the option type.
        mViewDataBinding.goneGapLayout.setVisibility(View.VISIBLE);
        /* 动态显示隐藏左右两布局 */
        switch (t.getOptionType()) {
            case 1://常用功能
                if (!SpUtil.getBoolean(SpUtil.HOME_NO_NEED, false)) {
                    mViewDataBinding.settingLayout.setVisibility(View.VISIBLE);
                    // Both buttons are routed to onClick in this class.
                    mViewDataBinding.noNeedButton.setOnClickListener(this);
                    mViewDataBinding.setButton.setOnClickListener(this);
                } else {
                    mViewDataBinding.settingLayout.setVisibility(View.GONE);
                }
                mViewDataBinding.sectionSwitch.setVisibility(View.GONE);
                break;
            case 2://配置常用功能了
            case 3:
                mViewDataBinding.sectionSwitch.setVisibility(View.VISIBLE);
                mViewDataBinding.sectionSwitch.setData(t);
                // This pager receives the switch's eye, assets, interest, red-bag and coupon
                // clicks.
                mViewDataBinding.sectionSwitch.setSectionViewPagerListener(this);
                break;
        }
        setBannerData(t);
        // The flipper gets the news list from the same data object on each update.
        mViewDataBinding.pushUpFlipper.setNewsList(activity, t.getNews());
    }

    private void setBannerData(HomeProduct bean) {
        // A null or empty list hides the banner but leaves the previous banners field in place;
        // a later non-empty list makes the view visible again.
        if (bean.getBanners() == null || bean.getBanners().isEmpty()) {
            mViewDataBinding.banner.setVisibility(View.GONE);
        } else {
            mViewDataBinding.banner.setVisibility(View.VISIBLE);
            if (mBannerImgs == null)
                mBannerImgs = new ArrayList<>();
            // Clearing first keeps URLs from an earlier update out of the new carousel.
            mBannerImgs.clear();
            HomeHeaderPager.this.banners = bean.getBanners();
            for (HomeProduct.BannersBean banner : banners) {
                mBannerImgs.add(banner.getPictureUrl());
            }
            // Restarts the carousel with the refreshed image list.
            mViewDataBinding.banner.setImages(mBannerImgs).start();
        }
    }

    /* 让其不断滚动 */
    public void startFlipping() {
        // Guarded because the lifecycle calls this even if the binding has no flipper.
        if (mViewDataBinding.pushUpFlipper != null) mViewDataBinding.pushUpFlipper.start();
    }

    /* 让其停止滚动 */
    public void stopFlipping() {
        if (mViewDataBinding.pushUpFlipper != null) mViewDataBinding.pushUpFlipper.stop();
    }

    @Override
    public View getBannerTopView() {
        return mViewDataBinding.bannerTop;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // "Not needed" opens a confirmation dialog. Its sure button hides the prompt and stores
        // HOME_NO_NEED = true, so later type 1 updates keep the prompt hidden. The cancel button
        // only closes the dialog.
        if (v.getId() == R.id.bt_no_need) {
            RemindDialog remindDialog = new RemindDialog(getBaseActivity());
            // The description joins two spannables with ">", and in each the bracketed word is
            // rendered bold in blue.
            remindDialog.setTitle("确定不需要设置常用功能吗？")
                    .setDesc(StringUtils.getSpannableStringWithRegex("（后续可以在[我的]", ViewUtils.getColor(R.color.blue_4E71FF),
                            "(我的)", 1, new StyleSpan(android.graphics.Typeface.BOLD))
                            .append(">").append(StringUtils.getSpannableStringWithRegex("[首页常用功能]中打开）",
                                    ViewUtils.getColor(R.color.blue_4E71FF), "(首页常用功能)", 1,
                                    new StyleSpan(android.graphics.Typeface.BOLD))))
                    .setCancelText("去设置").setSureText("不需要").setCancelClickListener(v1 -> remindDialog.dismiss()).setSureClickListener((View.OnClickListener) v12 -> {
                mViewDataBinding.settingLayout.setVisibility(View.GONE);
                SpUtil.saveBoolean(SpUtil.HOME_NO_NEED, true);
                remindDialog.dismiss();
            });
            remindDialog.show();
        }
        // This is a separate if rather than an else; the two ids cannot both match.
        if (v.getId() == R.id.bt_set) startActivity("com.sollelia.sollelia.module.user.activity.InCommonUseActivity");
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Request code 3 is handled as the eye-toggle result. Selection flips only after the load
        // completes, and the switch hides when the view ends up unselected.
        if (requestCode == 3) {
            // Relies on svEye having been set by an earlier onEyeClick.
            svEye.setSelected(!svEye.isSelected());
            mViewDataBinding.sectionSwitch.setHideState(!svEye.isSelected());
        }
    }

    @Override
    public void onEyeClick(StatusView tvAssets) {
        svEye = tvAssets;
        // Sends the inverse of the current selection as the requested state. The view itself is
        // not changed until onComplete.
        mViewModel.loadWithClick(tvAssets, !tvAssets.isSelected());
    }

    @Override
    public void onAssetsClick() {

    }

    @Override
    public void onTotalInterestsClick() {
        // Opens the total earnings screen from the section switch.
        startActivity("com.sollelia.sollelia.module.user.activity.TotalEarnActivity");
    }

    @Override
    public void onUpClick() {
        // The "up" click opens the red bag screen.
        startActivity("com.sollelia.sollelia.module.user.activity.RedBagActivity");
    }

    @Override
    public void onCouponClick() {
        // Opens the same coupon screen as a COUPON banner.
        startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
    }
}
