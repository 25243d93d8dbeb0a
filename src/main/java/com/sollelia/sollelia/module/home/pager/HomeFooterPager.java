/*
 * Fills the lower part of the home screen from a HomeProduct: a three-column grid of transaction
 * figures, a three-column grid of disclosure links, three qualification labels and a highlighted
 * operating-days line. Above them it shows either a three-page registration-step pager or an
 * activity banner. initView builds the grids, the banner click handling and the pager once. update
 * then pushes each new HomeProduct into them and picks pager page or banner by user status. The
 * banners field is filled by setBanner and read by the banner click listener, so a clicked
 * position indexes the list from the latest update.
 */
package com.sollelia.sollelia.module.home.pager;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BR;
import com.sollelia.sollelia.module.home.databinding.HomePagerFooterBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**页面footer
 * 用于填充首页底部模块，包括：
 * 1 注册3步骤相关
 * 2 平台交易信息
 * 3 安全保障信息
 * 如果有需要，还会显示活动banner
 */

public class HomeFooterPager extends BaseHomePager<HomePagerFooterBinding, HomeViewModel> {

    /**
     * Feeds the info grid; a clicked item opens its URL in the H5 screen without a title.
     */
    private BaseDatabindingAdapter<HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean> infoAdapter;
    /**
     * Feeds the safety grid; unlike the info grid, a click passes the item title along with its
     * URL.
     */
    private BaseDatabindingAdapter<HomeProduct.PlatformInformationBean.LjxsMapBean> safeAdapter;

    /**
     * Holds the three step pagers in display order, so pager positions 0, 1 and 2 match steps 1, 2
     * and 3 and the index handled in onPageSelected.
     */
    private ArrayList<BasePager> basePagers;
    private RegisterStep1Pager registerStep1Pager;
    private RegisterStep2Pager registerStep2Pager;
    private RegisterStep3Pager registerStep3Pager;

    /**
     * Picture URLs built from banners in the same order, so a banner position is also an index
     * into banners.
     */
    private List<String> mBannerImgs;
    private List<HomeProduct.BannersBean> banners;


    public HomeFooterPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void initView() {

        // Each item layout receives its bean through the BR.xsData variable; the safe grid below
        // uses BR.ljxsData the same way.
        infoAdapter = new BaseDatabindingAdapter<>(R.layout.home_footer_item_info, BR.xsData);
        GridLayoutManager infoLayoutManager = new GridLayoutManager(activity, 3);
        mViewDataBinding.infoList.setLayoutManager(infoLayoutManager);
        mViewDataBinding.infoList.setHasFixedSize(true);
        // 8 dp between info cells, converted to pixels for the screen density; the safe grid below
        // uses no spacing.
        int spacing = ViewUtils.dp2px(getBaseActivity(), 8);
        mViewDataBinding.infoList.addItemDecoration(new GridSpacingItemDecoration(spacing, true));
        infoAdapter.bindToRecyclerView(mViewDataBinding.infoList);

        safeAdapter = new BaseDatabindingAdapter<>(R.layout.home_footer_item_safe, BR.ljxsData);
        GridLayoutManager safeLayoutManager = new GridLayoutManager(activity, 3);
        mViewDataBinding.safeList.setLayoutManager(safeLayoutManager);
        mViewDataBinding.safeList.setHasFixedSize(true);
        mViewDataBinding.safeList.addItemDecoration(new GridSpacingItemDecoration(0, true));
        safeAdapter.bindToRecyclerView(mViewDataBinding.safeList);


        //设置banner
        mViewDataBinding.homeCenterBanner.setOnBannerListener(position -> {

            // position comes from the banner view and indexes banners as set by the last setBanner
            // call.
            HomeProduct.BannersBean bannersBean = banners.get(position);
            String targetUrl = bannersBean.getTargetUrl();
            String targetType = bannersBean.getTargetType();

            // Login is checked first: a URL that needs login sends a logged-out user to the login
            // screen, tagged with the HOME source, and nothing else runs.
            if (StringUtils.checkUrlNeedLogin(targetUrl) && !SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity" +
                        ".LoginOrRegisterActivity", null, true, "HOME");
                return;
            }

            // Banners flagged for ID validation stop here unless DepositOpenChecker reports an
            // opened account.
            if (bannersBean.isNeedIdcardvalidate() && !DepositOpenChecker.create().checkOpenAccount(activity)) {
                return;
            }

            // A non-empty URL wins over targetType: it is logged as a home_smallbanner event
            // carrying the URL and opened in the H5 screen. targetType is read only when the URL
            // is empty.
            if (!TextUtils.isEmpty(targetUrl)) {
                HashMap<String, String> map = new HashMap<>(1);
                map.put("targetUrl", targetUrl);
                StatisticsUtil.mobClickOnEvent(getBaseActivity().getApplicationContext(), "home_smallbanner", map);
                ViewUtils.toH5Activity(activity, targetUrl);
            } else if (!TextUtils.isEmpty(targetType)) {
                // Unlisted target types, like an empty URL with an empty type, make the click do
                // nothing.
                switch (targetType) {
                    case "AUT_OLD":
                        HashMap<String, Object> params = new HashMap<>(2);
                        params.put("goodsId", bannersBean.getGoodsId());
                        params.put("goodsType", bannersBean.getAutProductType());
                        startActivity("com.sollelia.sollelia.module.pay.activity" +
                                ".AuthorizePayOrderActivity", params, false, "AUTHORIZE");
                        break;
                    case "COUPON":
                        startActivity("com.sollelia.sollelia.module.user.activity" +
                                ".CouponActivity");
                        break;
                    case "PRODUCTS":
                        // No screen is opened here; observers registered with ServiceObservable
                        // receive the home_to_product key and act on it.
                        ServiceObservable.getInstance().notifyObservers(new ObserverObject("home_to_product"));
                        break;
                    default:
                        break;
                }

            }
        });


        // 3步骤的图
        basePagers = new ArrayList<>();
        registerStep1Pager = new RegisterStep1Pager(activity);
        registerStep2Pager = new RegisterStep2Pager(activity);
        registerStep3Pager = new RegisterStep3Pager(activity);

        basePagers.add(registerStep1Pager);
        basePagers.add(registerStep2Pager);
        basePagers.add(registerStep3Pager);
        ListPagerAdapter pagerAdapter = new ListPagerAdapter(basePagers);
        mViewDataBinding.viewPager.setPageMargin(ViewUtils.dp2px(activity, 20));
        // A limit of 3 covers all three step pages, so none are destroyed while swiping between
        // them.
        mViewDataBinding.viewPager.setOffscreenPageLimit(3);
        mViewDataBinding.viewPager.setAdapter(pagerAdapter);
        mViewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 or 1 shows step 3, matching setRegister, which maps every
                // other value to page 2.
                if (i == 0) {
                    mViewDataBinding.registerStepImage.setImageResource(R.drawable.icon_home_register_step1);
                    mViewDataBinding.registerStepDesc.setText("新手入门即得超值好礼");
                } else if (i == 1) {
                    mViewDataBinding.registerStepImage.setImageResource(R.drawable.icon_home_register_step2);
                    mViewDataBinding.registerStepDesc.setText("平安银行全量存管资金保障");
                } else {
                    mViewDataBinding.registerStepImage.setImageResource(R.drawable.icon_home_register_step3);
                    mViewDataBinding.registerStepDesc.setText("离新手毕业只差一步");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The banner loads its picture URLs through AutoGlideImageLoader; setBanner supplies those
        // URLs later.
        mViewDataBinding.homeCenterBanner.setImageLoader(new AutoGlideImageLoader());

        safeAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The clicked bean is read back from the adapter data at the clicked position, so it
            // reflects the list last given to setNewData.
            HomeProduct.PlatformInformationBean.LjxsMapBean data =
                    (HomeProduct.PlatformInformationBean.LjxsMapBean) baseAdapter.getData().get(position);
            ViewUtils.toH5Activity(activity, data.getTitle(), data.getUrl());
        });

        infoAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean data =
                    (HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean) baseAdapter.getData().get(position);
            ViewUtils.toH5Activity(activity, data.getUrl());

        });

    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_footer;
    }


    @Override
    public void update(HomeProduct data) {

        // userStatus must not be null, because a switch on a null String throws
        // NullPointerException.
        String userStatus = data.getUserStatus();

        // The three newcomer statuses hide the banner, use the info background and select register
        // page 0, 1 or 2. OLD_USER shows the banner instead and hides the register area. Any other
        // status changes neither area.
        switch (userStatus) {

            case "NOT_LOGIN":
                //未登录页面显示首页注册入口
                mViewDataBinding.homeCenterBannerLayout.setVisibility(View.GONE);
                mViewDataBinding.infoContainer.setBackgroundResource(R.drawable.home_info_bg);
                setRegister(0);
                break;
            case "NOT_BANKACCOUNT":
                //未开户
                mViewDataBinding.homeCenterBannerLayout.setVisibility(View.GONE);
                mViewDataBinding.infoContainer.setBackgroundResource(R.drawable.home_info_bg);
                setRegister(1);
                break;
            case "OPENBANK_NOTBUY":
                //开户未购买
                mViewDataBinding.homeCenterBannerLayout.setVisibility(View.GONE);
                mViewDataBinding.infoContainer.setBackgroundResource(R.drawable.home_info_bg);
                setRegister(2);
                break;
            case "OLD_USER":
                //老用户设置banner
                setBanner(data);
                mViewDataBinding.registerContainer.setVisibility(View.GONE);
                mViewDataBinding.infoContainer.setBackgroundResource(R.color.white);
                break;

        }

        HomeProduct.DisclosureDataBean disclosureData = data.getDisclosureData();

        if (disclosureData != null) {

            List<HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean> transactionDetails = disclosureData.getTransactionDetails();

            // A null list leaves the grid and its visibility as they were; any list, even an empty
            // one, makes the grid visible and replaces its items.
            if (transactionDetails != null) {
                mViewDataBinding.infoList.setVisibility(View.VISIBLE);
                infoAdapter.setNewData(transactionDetails);
            }

            List<HomeProduct.PlatformInformationBean.LjxsMapBean> disclosureDetails = disclosureData.getDisclosureDetails();
            if (disclosureDetails != null) {
                mViewDataBinding.safeList.setVisibility(View.VISIBLE);
                safeAdapter.setNewData(disclosureDetails);
            }

            List<HomeProduct.PlatformInformationBean.LjxsMapBean> platformQualification = disclosureData.getPlatformQualification();

            if (platformQualification != null) {
                // Only the first three titles are shown; with fewer than three entries, the
                // remaining labels keep their earlier text.
                for (int i = 0; i < platformQualification.size(); i++) {
                    if (i == 0) {
                        mViewDataBinding.label1.setText(platformQualification.get(i).getTitle());
                    } else if (i == 1) {
                        mViewDataBinding.label2.setText(platformQualification.get(i).getTitle());
                    } else if (i == 2) {
                        mViewDataBinding.label3.setText(platformQualification.get(i).getTitle());
                    }
                }
            }

        }

        String operateDate = data.getOperateDate();

        if (!TextUtils.isEmpty(operateDate)) {

            // partTwo is extracted from the text after the first occurrence of partOne is removed,
            // so the first number is not picked up again.
            String partOne = StringUtils.getNumbers(operateDate);
            // 替换第一个出现该数字的字符串
            String partTwo = StringUtils.getNumbers(operateDate.replaceFirst(partOne, ""));
            SpannableString spannableString = new SpannableString(operateDate);

            // Each span covers exactly the number's characters. A three-character number found at
            // index 5 is colored from 5 up to the exclusive end 8. Both numbers get the same
            // color.
            int indexPart1 = operateDate.indexOf(partOne);
            int endIndexPart1 = indexPart1 + partOne.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E71FF")), indexPart1, endIndexPart1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int indexPart2 = operateDate.indexOf(partTwo);
            int endIndexPart2 = indexPart2 + partTwo.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E71FF")), indexPart2, endIndexPart2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Fake bold thickens the whole text, not just the colored numbers.
            mViewDataBinding.footerDays.getPaint().setFakeBoldText(true);
            mViewDataBinding.footerDays.setText(spannableString);
        }

        // The step pagers get fresh status on every update; only step 1 also receives the lender
        // total count.
        registerStep1Pager.setCount(data.getLenderTotalCount());
        registerStep1Pager.setStatus(userStatus);
        registerStep2Pager.setStatus(userStatus);
        registerStep3Pager.setStatus(userStatus);

    }


    /**
     * Shows the activity banners when the list has items, rebuilding the picture URL list in place
     * and restarting the banner; otherwise hides the banner area. banners is replaced only in the
     * non-empty case.
     */
    private void setBanner(HomeProduct data) {

        List<HomeProduct.BannersBean> activityBanners = data.getActivityBanners();
        if (activityBanners != null && activityBanners.size() > 0) {
            mViewDataBinding.homeCenterBannerLayout.setVisibility(View.VISIBLE);

            if (mBannerImgs == null) {
                mBannerImgs = new ArrayList<>();
            }

            // Clearing first keeps pictures from an earlier update from piling up when update runs
            // again.
            mBannerImgs.clear();

            banners = data.getActivityBanners();

            for (HomeProduct.BannersBean bean : banners) {
                mBannerImgs.add(bean.getPictureUrl());
            }

            //传入图片组对Banner赋值
            mViewDataBinding.homeCenterBanner.setImages(mBannerImgs).start();

        } else {
            mViewDataBinding.homeCenterBannerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the register area and moves the step pager: 0 and 1 map to the same pages, and any
     * other value maps to page 2. The pager's onPageSelected listener then updates the step image
     * and description.
     */
    private void setRegister(int currentItem) {

        mViewDataBinding.registerContainer.setVisibility(View.VISIBLE);
        if (currentItem == 0) {
            mViewDataBinding.viewPager.setCurrentItem(0);
        } else if (currentItem == 1) {
            mViewDataBinding.viewPager.setCurrentItem(1);
        } else {
            mViewDataBinding.viewPager.setCurrentItem(2);
        }

    }


}
