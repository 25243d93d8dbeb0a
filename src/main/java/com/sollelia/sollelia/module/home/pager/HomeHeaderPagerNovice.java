/*
 * Builds and refreshes the home header for new users: a clickable banner carousel, a three-step
 * register ViewPager, two product lists, an info grid and a line of operating time. initView wires
 * every view, adapter and listener once, and update then pushes one HomeProduct into them through
 * the set helpers, so update must not run before initView has created the adapters and step
 * pagers. Banner clicks read the banners list that setBannerInfo stores, in the same order as the
 * images given to the carousel. When their part of the data is missing, the banner, disclosure,
 * operate and product helpers keep earlier content, though the banner view is hidden.
 */
package com.sollelia.sollelia.module.home.pager;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.adapter.HomeRecommendAdapter;
import com.sollelia.sollelia.module.home.databinding.HomePagerHeaderNoviceBinding;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.viewmodel.HomeViewModel;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.loader.AutoGlideImageLoader;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.GridSpacingItemDecoration;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.XsDataItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeHeaderPagerNovice extends BaseHomePager<HomePagerHeaderNoviceBinding, HomeViewModel> {
    public HomeHeaderPagerNovice(BaseActivity activity) {
        super(activity);
    }

    /**
     * Replaced only by an update that has banners. The click listener indexes it by carousel
     * position, so it must keep the same order as mBannerImgs.
     */
    private List<HomeProduct.BannersBean> banners;
    /**
     * Picture URLs for the carousel. It is created on first use, then cleared and refilled on each
     * update that has banners.
     */
    private List<String> mBannerImgs;
    private RegisterStep1Pager registerStep1Pager;
    private RegisterStep2Pager registerStep2Pager;
    private RegisterStep3Pager registerStep3Pager;
    /**
     * The three register step pages in page order, so setRegister can pick one by index 0 to 2.
     */
    private ArrayList<BasePager> basePagers;
    private BaseDatabindingAdapter<HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean> infoAdapter;
    /**
     * Filled from the first new-user group, while noviceProductAdapter below takes the second.
     */
    public HomeRecommendAdapter recommendAdapter;
    public HomeRecommendAdapter noviceProductAdapter;
    private BaseDatabindingAdapter<HomeProduct.PlatformInformationBean.LjxsMapBean> safeAdapter;

    @Override
    protected void initView() {
        // init banner
        mViewDataBinding.banner.setOnBannerListener(position -> {
            // position indexes the images that setBannerInfo built from banners in order, so it
            // selects the bean behind the clicked picture.
            HomeProduct.BannersBean bannersBean = banners.get(position);
            String targetUrl = bannersBean.getTargetUrl();
            String targetType = bannersBean.getTargetType();
            // Checks run in this order: a URL that needs login, then the needLogin flag but only
            // when there is no URL, then the account-opening check. The first failing check ends
            // the click before any navigation.
            if (StringUtils.checkUrlNeedLogin(targetUrl) && !SpUtil.isLogin()) {
                //banner链接要登录且未登录
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
                return;
            }
            //banner要登录且未登录
            if (TextUtils.isEmpty(targetUrl) && bannersBean.isNeedLogin() && !SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
                return;
            }
            //banner开户了才可点击
            if (bannersBean.isNeedIdcardvalidate() && !DepositOpenChecker.create().checkOpenAccount(activity)) {
                return;
            }
            // A non-empty URL takes precedence over targetType. The click is logged with the URL
            // and opens it in the H5 page, and targetType is ignored. Types not matched below do
            // nothing.
            if (!TextUtils.isEmpty(targetUrl)) {
                HashMap<String, String> map = new HashMap<>(1);
                map.put("targetUrl", targetUrl);
                StatisticsUtil.mobClickOnEvent(getBaseActivity().getApplicationContext(), "home_topbanner", map);
                ViewUtils.toH5Activity(activity, targetUrl);
            } else if (!TextUtils.isEmpty(targetType)) {
                switch (targetType) {
                    case "DT_WAGE_FINANCE":  //定投
                        break;
                    case "AUT":
                        break;
                    case "PRODUCTS": {
                        // 跳转产品页
                        ServiceObservable.getInstance().notifyObservers(new ObserverObject("home_to_product"));
                        break;
                    }
                    case "COUPON":
                        startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
                        break;
                    case "AUT_OLD": {
                        // 授权支付
                        HashMap<String, Object> map = new HashMap<>(2);
                        map.put("goodsId", bannersBean.getGoodsId());
                        map.put("goodsType", bannersBean.getAutProductType());
                        startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", map, false, "AUTHORIZE");
                        break;
                    }
                }
            }
        });
        // init banner loader
        mViewDataBinding.banner.setImageLoader(new AutoGlideImageLoader(mViewDataBinding.banner));

        initProductView();

        // init info
        infoAdapter = new BaseDatabindingAdapter<>(R.layout.home_footer_item_info, BindingVariables.xsData);
        // Info items are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mViewDataBinding.info.setLayoutManager(gridLayoutManager);
        mViewDataBinding.info.setHasFixedSize(true);
        int dp8 = ViewUtils.dp2px(getBaseActivity(), 8.0F);
        mViewDataBinding.info.addItemDecoration(new GridSpacingItemDecoration(dp8, 1, true));
        infoAdapter.bindToRecyclerView(mViewDataBinding.info);

        // init safe
        safeAdapter = new BaseDatabindingAdapter<>(R.layout.home_footer_item_safe, BindingVariables.ljxsData);

        // init register
        basePagers = new ArrayList<>();
        registerStep1Pager = new RegisterStep1Pager(activity);
        registerStep2Pager = new RegisterStep2Pager(activity);
        registerStep3Pager = new RegisterStep3Pager(activity);
        basePagers.add(registerStep1Pager);
        basePagers.add(registerStep2Pager);
        basePagers.add(registerStep3Pager);
        ListPagerAdapter listPagerAdapter = new ListPagerAdapter(basePagers);
        mViewDataBinding.viewPager.setPageMargin(ViewUtils.dp2px(activity, 20.0F));
        // A limit of 3 is at least the page count minus one, so all three step pages stay created
        // and swiping never rebuilds one.
        mViewDataBinding.viewPager.setOffscreenPageLimit(3);
        mViewDataBinding.viewPager.setAdapter(listPagerAdapter);
        // item click
        safeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's current data, so the item matches whatever
            // setDisclosureData last supplied.
            HomeProduct.PlatformInformationBean.LjxsMapBean item = (HomeProduct.PlatformInformationBean.LjxsMapBean) adapter.getData().get(position);
            ViewUtils.toH5Activity(activity, item.getTitle(), item.getUrl());
        });

        infoAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean xsDataBean = (HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean) baseQuickAdapter.getData().get(i);
            ViewUtils.toH5Activity(activity, xsDataBean.getUrl());
        });
    }

    private void initProductView() {
        recommendAdapter = new HomeRecommendAdapter(activity, R.layout.home_item_authorize_recommend);
        noviceProductAdapter = new HomeRecommendAdapter(activity, R.layout.home_item_novice_product);
        // Vertical scrolling is turned off, so the recommend list never scrolls by itself and
        // moves only as part of the header.
        mViewDataBinding.recommendList.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mViewDataBinding.noviceProducts.addItemDecoration(new XsDataItemDecoration());
        // Novice products scroll horizontally, unlike the fixed vertical recommend list.
        mViewDataBinding.noviceProducts.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));

        recommendAdapter.bindToRecyclerView(mViewDataBinding.recommendList);
        noviceProductAdapter.bindToRecyclerView(mViewDataBinding.noviceProducts);
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_header_novice;
    }

    @Override
    public View getBannerTopView() {
        return mViewDataBinding.bannerTop;
    }

    /**
     * data and getUserStatus must be non-null. setNoviceInfo switches on the status, and the other
     * helpers read data directly.
     */
    @Override
    public void update(HomeProduct data) {
        setBannerInfo(data);
        setNoviceInfo(data, data.getUserStatus());
        setDisclosureData(data.getDisclosureData());
        setOperateData(data.getOperateDate());
        setProductData(data.getNewUserGroups());
    }

    private void setBannerInfo(HomeProduct data) {
        // With no banners the view is hidden and the old banners list is kept; a later update
        // with banners makes the view visible again.
        if (data.getBanners() == null || data.getBanners().isEmpty()) {
            mViewDataBinding.banner.setVisibility(View.GONE);
            return;
        }
        if (mBannerImgs == null) {
            mBannerImgs = new ArrayList<>();
        }
        mBannerImgs.clear();
        banners = data.getBanners();
        for (HomeProduct.BannersBean bannersBean : banners) {
            mBannerImgs.add(bannersBean.getPictureUrl());
        }
        mViewDataBinding.banner.setVisibility(View.VISIBLE);
        mViewDataBinding.banner.setImages(mBannerImgs).start();
    }

    private void setDisclosureData(HomeProduct.DisclosureDataBean disclosureDataBean) {
        if (disclosureDataBean != null) {
            //信息
            List<HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean> transactionDetails = disclosureDataBean.getTransactionDetails();
            // A null list keeps the previous items and the grid's current visibility.
            if (transactionDetails != null) {
                mViewDataBinding.info.setVisibility(View.VISIBLE);
                infoAdapter.setNewData(transactionDetails);
            }
            //安全
            List<HomeProduct.PlatformInformationBean.LjxsMapBean> disclosureDetails = disclosureDataBean.getDisclosureDetails();
            if (disclosureDetails != null) {
                safeAdapter.setNewData(disclosureDetails);
            }
        }
    }

    private void setNoviceInfo(HomeProduct data, String status) {
        // A switch on a null String throws NullPointerException. An unrecognised status changes
        // neither the page nor the container's visibility, but the count and status are still
        // passed to the step pages below.
        switch (status) {
            case "NOT_LOGIN":
                setRegister(0);
                break;
            case "NOT_BANKACCOUNT":
                setRegister(1);
                break;
            case "OPENBANK_NOTBUY":
                setRegister(2);
                break;
        }
        registerStep1Pager.setCount(data.getLenderTotalCount());
        registerStep1Pager.setStatus(status);
        registerStep2Pager.setStatus(status);
        registerStep3Pager.setStatus(status);
    }

    private void setOperateData(String operateDate) {
        if (TextUtils.isEmpty(operateDate)) {
            return;
        }
        // The first number found is removed once from the text, and getNumbers runs again on what
        // remains to find a second number. For example, if getNumbers returns the first run of
        // digits, "Up 3 years 25 days" gives "3" and then "25". replaceFirst treats number as a
        // regular expression, which matches literally for digit-only text.
        String number = StringUtils.getNumbers(operateDate); //获取数字
        String number2 = StringUtils.getNumbers(operateDate.replaceFirst(number, ""));
        SpannableString spannableString = new SpannableString(operateDate);
        int indexOf = operateDate.indexOf(number);
        int end = indexOf + number.length();
        // Colors from indexOf up to end, exclusive. In the example, "3" sits at index 3, which
        // gives the span [3, 4).
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E71FF")), indexOf, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The second number is searched for in the full original text and takes its first
        // occurrence there. In the example, "25" starts at index 11, which gives [11, 13).
        indexOf = operateDate.indexOf(number2);
        end = indexOf + number2.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E71FF")), indexOf, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Fake bold is set on the TextView's paint, so it applies to the whole text and not just
        // the colored numbers.
        mViewDataBinding.days.getPaint().setFakeBoldText(true);
        mViewDataBinding.days.setText(spannableString);
    }

    private void setProductData(List<HomeProduct.NewUserGroupsBean> newUserGroups) {
        if (newUserGroups == null) {
            return;
        }

        // Only the first two groups are used, in order, and any further groups are ignored. With a
        // single group, noviceProductAdapter keeps its earlier data.
        for (int i = 0; i < newUserGroups.size(); i++) {
            if (i == 0) {
                recommendAdapter.setNewData(newUserGroups.get(0).getProduct());
            }
            if (i == 1) {
                noviceProductAdapter.setNewData(newUserGroups.get(1).getProduct());
            }
        }
    }

    /**
     * Any flag other than 0 or 1 selects the third page. This method only ever shows the
     * container.
     */
    private void setRegister(int flag) {
        mViewDataBinding.registerContainer.setVisibility(View.VISIBLE);
        if (flag == 0) {
            mViewDataBinding.viewPager.setCurrentItem(0);
        } else if (flag == 1) {
            mViewDataBinding.viewPager.setCurrentItem(1);
        } else {
            mViewDataBinding.viewPager.setCurrentItem(2);
        }
    }
}
