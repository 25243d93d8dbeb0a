/*
 * Builds a discovery screen from one network payload: a banner carousel, three item grids
 * (activity, member, lives), and an optional promo image. A refresh runs from onRefresh through
 * refreshListener to loadData. loadData's callback parses the response into an ExploreBean and
 * hands it to renderExplore; loadCache feeds the same renderer from a cached string. renderExplore
 * swaps each list field and its adapter data together, so ItemClickListener can index those lists
 * by the clicked grid position. Grid taps and promo-image taps both end in openTarget, which
 * checks login, then real-name verification, then dispatches on module type.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.listener.BannerSizeListener;
import com.sollelia.sollelia.model.bean.ExploreBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.FuelCardRechargeActivity;
import com.sollelia.sollelia.ui.activity.HouseRePaymentActivity;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyCertificationActivity;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.ui.widget.BadgeView;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.ui.widget.NoScrollGridView;
import com.sollelia.sollelia.ui.widget.MemberRoundedBitmapDisplayer;
import com.sollelia.sollelia.ui.widget.autoviewpager.AutoScrollViewPager;
import com.sollelia.sollelia.ui.widget.autoviewpager.BannerPagerAdapter;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.JsonUtil;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 发现
 */
public class ExploreNewFragment extends BaseFragment {

    /**
     * Overlay for load failures. Its error type is set to 4 after an OK response and to 1 on a
     * request error, and tapping it starts onRefresh.
     */
    @BindView(R.id.mFErrorLayout)
    EmptyLayout mFErrorLayout;

    //  ActivityList
    @BindView(R.id.ex_activity_gridView)
    NoScrollGridView ex_activity_gridView;
    /**
     * Activity grid adapter; its data list is replaced on each render.
     */
    private ActivityAdapter activityAdapter;
    /**
     * Replaced by the parsed list in renderExplore and read by ItemClickListener case 0 with the
     * clicked position, so it must be the same list the adapter shows.
     */
    private ArrayList<ExploreBean.ActivityBean.ListBean> activityList = new ArrayList<ExploreBean.ActivityBean.ListBean>();

    //  MemberList
    @BindView(R.id.ex_member_more)
    TextView ex_member_more;
    @BindView(R.id.ex_member_title)
    TextView ex_member_title;
    @BindView(R.id.ex_member_remark)
    TextView ex_member_remark;
    @BindView(R.id.ex_member_gridView)
    NoScrollGridView ex_member_gridView;
    /**
     * Member grid adapter, filled from memberList in renderExplore.
     */
    private MemberAdapter memberAdapter;
    /**
     * Read by ItemClickListener case 1; kept identical to the list given to memberAdapter so click
     * positions map to the right item.
     */
    private ArrayList<ExploreBean.MemberBean.ListBean> memberList = new ArrayList<ExploreBean.MemberBean.ListBean>();

    //  LivesList
    @BindView(R.id.ex_lives_gridView)
    NoScrollGridView ex_lives_gridView;
    /**
     * Lives grid adapter, filled from livesList in renderExplore.
     */
    private LivesAdapter livesAdapter;
    /**
     * Read by ItemClickListener case 2, including its module type, which drives openTarget's
     * dispatch.
     */
    private ArrayList<ExploreBean.LivesBean.ListBean> livesList = new ArrayList<ExploreBean.LivesBean.ListBean>();

    /**
     * Promo image, shown only when the payload's db entry has both an icon and a URL.
     */
    @BindView(R.id.ex_dbimg)
    ImageView ex_dbimg;

    /**
     * Built in initView. bannerOptions serves the promo image and the lives icons, iconOptions the
     * activity icons, and memberOptions the member images through a rounded displayer.
     */
    private DisplayImageOptions bannerOptions, iconOptions, memberOptions;
    @BindView(R.id.activity_title)
    TextView activity_title;
    @BindView(R.id.activity_remark)
    TextView activity_remark;
    @BindView(R.id.lives_title)
    TextView lives_title;
    @BindView(R.id.lives_remark)
    TextView lives_remark;
    /**
     * Pull-to-refresh container; the scroll listener enables it only at the top, and loadData's
     * onFinish stops its spinner.
     */
    @BindView(R.id.ex_srflayout)
    SwipeRefreshLayout ex_srflayout;
    /**
     * Banner container, hidden with banner_bottomview when there are no banners; otherwise
     * renderExplore sets its height.
     */
    @BindView(R.id.explore_rl_vpbanner)
    AutoRelativeLayout explore_rl_vpbanner;
    @BindView(R.id.banner_bottomview)
    View banner_bottomview;
    /**
     * Auto-scrolling banner pager; its adapter, interval and paging are set on each render that
     * has banners.
     */
    @BindView(R.id.explore_vpbanners)
    AutoScrollViewPager explore_vpbanners;
    /**
     * Holds one RadioButton dot per banner, rebuilt on every render that has banners.
     */
    @BindView(R.id.explore_vpindicator)
    RadioGroup explore_vpindicator;
    @BindView(R.id.explore_scroll)
    ScrollView explore_scroll;
    @BindView(R.id.ex_activity_hint)
    AutoLinearLayout ex_activity_hint;
    @BindView(R.id.ex_member_hint)
    AutoLinearLayout ex_member_hint;
    @BindView(R.id.ex_lives_hint)
    AutoLinearLayout ex_lives_hint;
    /**
     * Shown when the member section has items and hidden when it is empty; the activity block
     * shows it too.
     */
    @BindView(R.id.ex_activity_view)
    View ex_activity_view;
    /**
     * Toggled opposite to the promo image: visible when ex_dbimg is gone, gone when it shows.
     */
    @BindView(R.id.ex_member_view)
    View ex_member_view;

    /**
     * Funnels every refresh (swipe gesture, onRefresh, error-layout tap) into loadData. onRefresh
     * calls this listener directly instead of waiting for a gesture.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explore_new;
    }

    /**
     * Wires the three grids to adapters and click listeners, sets up refresh and scroll handling,
     * and builds the image options that the adapters and renderExplore read later.
     */
    @Override
    public void initView(View view) {
        //设置下拉刷新View
        ex_srflayout.setColorSchemeResources(R.color.blue_52adff);
        activityAdapter = new ActivityAdapter(getFragmentContext(), R.layout.fragment_item_activity);
        memberAdapter = new MemberAdapter(getFragmentContext(), R.layout.fragment_item_member);
        livesAdapter = new LivesAdapter(getFragmentContext(), R.layout.fragment_item_lives);
        ex_activity_gridView.setAdapter(activityAdapter);
        ex_member_gridView.setAdapter(memberAdapter);
        ex_lives_gridView.setAdapter(livesAdapter);

        // The type index 0, 1 or 2 picks which list and which switch case ItemClickListener uses,
        // so each grid must keep the index of its own list.
        ex_activity_gridView.setOnItemClickListener(new ItemClickListener(0));
        ex_member_gridView.setOnItemClickListener(new ItemClickListener(1));
        ex_lives_gridView.setOnItemClickListener(new ItemClickListener(2));
        ex_srflayout.setOnRefreshListener(refreshListener);

        // Runs on every scroll change so that swipe-to-refresh is re-enabled only when the scroll
        // view returns to the top.
        explore_scroll.getViewTreeObserver().addOnScrollChangedListener(() -> updateRefreshEnabled());

        mFErrorLayout.setOnLayoutClickListener(v -> onErrorLayoutClick(v));

        // Banner images are cached in memory and on disk and show banner_default while loading,
        // for an empty URI and on failure.
        bannerOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).showStubImage(R.drawable.banner_default)
                .showImageForEmptyUri(R.drawable.banner_default).showImageOnFail(R.drawable.banner_default).build();
        iconOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.icon_default).showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).cacheInMemory(true).cacheOnDisc(true).build();
        // Same fallback image as the banners, plus a rounded-corner displayer for the member item
        // pictures.
        memberOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.banner_default).showImageForEmptyUri(R.drawable.banner_default)
                .showImageOnFail(R.drawable.banner_default).cacheInMemory(true).displayer(new MemberRoundedBitmapDisplayer(6, 15)).cacheOnDisc(true).build();
    }

    // 仅在滚动到顶部时允许下拉刷新
    final void updateRefreshEnabled() {
        ex_srflayout.setEnabled(explore_scroll.getScrollY() == 0);
    }

    /**
     * An error-layout tap runs the full refresh sequence, including the spinner and the overlay
     * message.
     */
    final void onErrorLayoutClick(View view) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Does nothing while ex_srflayout is null.
        if (ex_srflayout != null) {
            //错误页可见时显示加载提示
            if (mFErrorLayout != null && mFErrorLayout.getVisibility() == View.VISIBLE) {
                // While the error overlay is visible, its message is replaced before the reload
                // starts.
                mFErrorLayout.setErrorMessage("\u6b63\u5728\u52a0\u8f7d");
            }
            // Posted so setRefreshing runs on a later pass of the view's message queue, while the
            // request on the next line starts at once.
            ex_srflayout.post(() -> showRefreshing());
            refreshListener.onRefresh();
        }
    }

    final void showRefreshing() {
        ex_srflayout.setRefreshing(true);
    }

    @Override
    public void cancelRequests() {
        super.cancelRequests();
        // Also cancels requests tagged with this fragment, which is the tag loadData gives its
        // explore request.
        NetManager.getInstance().cancelTag(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on start only when the user-visible hint is true.
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    public void loadData() {
        // Cancels requests under the "DX" tag before issuing the explore request, which is tagged
        // with this fragment instead.
        NetManager.getInstance().cancelTag("DX");
        NetManager.newRequest().url(AppConfig.baseUrl + "activecenter/index").tag(this)
                .build().execute(new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(XsResponse response) {
                // Only an OK response is rendered; any other response leaves the current content
                // as it is.
                if (response.isOk()) {
                    mFErrorLayout.setErrorType(4);
                    // The response's data string is parsed into an ExploreBean, which
                    // renderExplore dereferences without a null check.
                    ExploreBean bean = JsonUtil.fromJson(response.getData(), ExploreBean.class);
                    renderExplore(bean);
                }
            }

            @Override
            public void onError(int statusCode, Call call, Exception e) {
                super.onError(statusCode, call, e);
                // Null-checked because the callback can arrive when the overlay is no longer
                // bound.
                if (mFErrorLayout != null) {
                    mFErrorLayout.setErrorType(1);
                    mFErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the spinner started by showRefreshing; null-checked for the same reason
                // as the overlay.
                if (ex_srflayout != null) {
                    ex_srflayout.setRefreshing(false);
                }
            }
        });
    }

    public void loadCache() {
        // Reads the string stored under "explorepage"; when it is null nothing is rendered.
        String jsonCache = CacheManager.getInstance(getFragmentContext()).getString("explorepage");
        if (jsonCache != null) {
            ExploreBean bean = JsonUtil.fromJson(jsonCache, ExploreBean.class);
            renderExplore(bean);
        }
    }


    /**
     * Requires a non-null bean. Updates sections in a fixed order: banners, activities, members,
     * lives, promo image. A section whose data is missing mostly keeps its previous views, except
     * for the explicit hide branches.
     */
    public void renderExplore(ExploreBean bean) {
        ExploreBean.ActivityBean actBean = bean.getActivity();
        ExploreBean.MemberBean memberBean = bean.getMember();
        ExploreBean.LivesBean livesBean = bean.getLives();
        ExploreBean.DbBean dbBean = bean.getDb();
        // A raw list, passed unchanged to BannerPagerAdapter and used for its size in the
        // indicator and page logic.
        List banners = bean.getBanner();
        // No banners: stops auto-scroll, blocks swiping, hides the dots, and removes the container
        // and bottom view from layout.
        if (banners == null || banners.size() == 0) {
            if(this.explore_vpbanners != null){
                this.explore_vpbanners.setScrollble(false);
                this.explore_vpindicator.setVisibility(View.INVISIBLE);
                this.explore_vpbanners.stopAutoScroll();
            }
            explore_rl_vpbanner.setVisibility(View.GONE);
            banner_bottomview.setVisibility(View.GONE);
        } else {
            explore_rl_vpbanner.setVisibility(View.VISIBLE);
            banner_bottomview.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams ll = explore_rl_vpbanner.getLayoutParams();
            // Starts the container at 2/7 of the screen height; on a 1920 px screen, 3840 / 7
            // truncates to 548 px.
            ll.height = (ScreenUtil.screenHeight * 2) / 7;
            explore_rl_vpbanner.setLayoutParams(ll);
            // The adapter reports loaded image sizes through BannerSizeListener.
            // setInfiniteLoop(true) lets pager positions run past the banner count, which
            // onPageSelected handles with a modulo.
            explore_vpbanners.setAdapter(new BannerPagerAdapter(getActivity(), banners, new BannerSizeListener() {
                @Override
                public void onBannerLoaded(int height, int width, List<Bitmap> bitmaps) {
                    // Acts only when the reported height is positive and the reported width is
                    // not.
                    if (height > 0 && width <= 0) {
                        // 设置不同屏幕的比例
                        if (bitmaps != null && bitmaps.size() == 1) {
                            ViewGroup.LayoutParams ll = explore_rl_vpbanner.getLayoutParams();
                            Bitmap bitmap = bitmaps.get(0);
                            // With exactly one bitmap, the container keeps its aspect ratio at
                            // full screen width. For example, a 1000×400 bitmap on a 1080 px wide
                            // screen gives 400*1080/1000 = 432. Multiplying before dividing avoids
                            // losing precision to integer division.
                            ll.height = (bitmap.getHeight() * ScreenUtil.screenWidth) / bitmap.getWidth();
                        }

                        // The pager itself takes the reported height and matches the parent's
                        // width.
                        explore_vpbanners.getLayoutParams().height = height;
                        explore_vpbanners.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }).setInfiniteLoop(true));
            // Advances every 5000 ms.
            explore_vpbanners.setInterval(5000);
            explore_vpbanners.startAutoScroll();
            explore_vpbanners.setPagingEnabled(true);
            explore_vpbanners.setNestedpParent(ex_srflayout);


            // Old dots are removed first, so the dot count always equals banners.size().
            explore_vpindicator.removeAllViews();
            for (int i = 0; i < banners.size(); i++) {
                RadioButton indicator = new RadioButton(getActivity());
                indicator.setButtonDrawable(R.drawable.selector_pager_indicator);
                indicator.setBackgroundResource(R.drawable.selector_pager_indicator);
                indicator.setText(null);
                indicator.setGravity(Gravity.CENTER);
                explore_vpindicator.addView(indicator);

                // Read after addView because RadioGroup, a LinearLayout, assigns
                // LinearLayout-compatible params on add; the cast relies on that.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                // Each dot is a square one space_10 wide. Dots after the first get a left gap of
                // twice that, and every dot gets the same bottom gap.
                int space_size = getResources().getDimensionPixelSize(R.dimen.space_10);
                if (i != 0) {//第一个不设置
                    params.leftMargin = space_size * 2;
                }

                params.bottomMargin = space_size * 2;
                params.height = space_size;
                params.width = space_size;

                indicator.setLayoutParams(params);
            }

            // With a single banner, swiping and auto-scroll are turned off again and the dots stay
            // invisible, even though auto-scroll was started above.
            if (banners.size() <= 1) {
                explore_vpbanners.setScrollble(false);
                explore_vpindicator.setVisibility(View.INVISIBLE);
                this.explore_vpbanners.stopAutoScroll();
            } else {
                explore_vpbanners.setScrollble(true);
                this.explore_vpbanners.startAutoScroll();
                explore_vpindicator.setVisibility(View.VISIBLE);
            }

            ((RadioButton) explore_vpindicator.getChildAt(0)).setChecked(true);
            // Keeps the checked dot in step with the pager; RadioGroup then unchecks the previous
            // one.
            explore_vpbanners.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Pager positions are mapped onto dots with a modulo because the loop runs
                    // past the banner count. For example, with 3 banners, position 7 checks dot 7
                    // % 3 = 1, the second dot. The size check also avoids a division by zero.
                    if (banners.size() != 0 && explore_vpindicator != null && explore_vpindicator.getChildCount() != 0) {
                        RadioButton indicator = (RadioButton) explore_vpindicator.getChildAt(i % banners.size());
                        if (indicator != null) {
                            indicator.setChecked(true);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        // Shown only for a non-empty list; a non-null actBean must also have a non-null list,
        // since it is dereferenced.
        if (actBean != null && actBean.getList().size() != 0) {
            ex_activity_gridView.setVisibility(View.VISIBLE);
            ex_activity_hint.setVisibility(View.VISIBLE);
            ex_activity_view.setVisibility(View.VISIBLE);
            activity_title.setText(actBean.getTitle());
            activity_remark.setText(actBean.getRemark());
            // The cast requires the parsed list to be an ArrayList instance.
            activityList = (ArrayList<ExploreBean.ActivityBean.ListBean>) actBean.getList();
            activityAdapter.setData(activityList);
        }

        // An empty or missing member section hides ex_activity_view, even when the activity block
        // above just showed it.
        if (memberBean == null || memberBean.getList().size() == 0) {
            ex_activity_view.setVisibility(View.GONE);
        } else {
            ex_activity_view.setVisibility(View.VISIBLE);
            ex_member_gridView.setVisibility(View.VISIBLE);
            ex_member_hint.setVisibility(View.VISIBLE);
            ex_member_title.setText(memberBean.getTitle());
            ex_member_remark.setText(memberBean.getRemark());
            // The "more" link appears only with a non-empty target URL. Its listener captures this
            // render's memberBean.
            if (!TextUtils.isEmpty(memberBean.getTargetUrl())) {
                ex_member_more.setVisibility(View.VISIBLE);
                ex_member_more.setOnClickListener(v -> onMemberMoreClick(memberBean, v));
            }
            memberList = (ArrayList<ExploreBean.MemberBean.ListBean>) memberBean.getList();
            memberAdapter.setData(memberList);
        }

        if (livesBean != null && livesBean.getList().size() != 0) {
            ex_lives_gridView.setVisibility(View.VISIBLE);
            ex_lives_hint.setVisibility(View.VISIBLE);
            livesList = (ArrayList<ExploreBean.LivesBean.ListBean>) livesBean.getList();
            livesAdapter.setData(livesList);
            lives_title.setText(livesBean.getTitle());
            lives_remark.setText(livesBean.getRemark());
        }
        // The promo image needs both an icon and a URL; otherwise ex_member_view takes its place.
        if (dbBean == null || TextUtils.isEmpty(dbBean.getIcon()) || TextUtils.isEmpty(dbBean.getUrl())) {
            ex_dbimg.setVisibility(View.GONE);
            ex_member_view.setVisibility(View.VISIBLE);
        } else {
            ex_dbimg.setVisibility(View.VISIBLE);
            ex_member_view.setVisibility(View.GONE);
            ImageLoaderHelper.getImageLoader().displayImage(dbBean.getIcon(), ex_dbimg, bannerOptions);
            ex_dbimg.setOnClickListener(v -> onDbBannerClick(dbBean, v));
        }
    }

    /**
     * Records tracking events only, the last one carrying the member section's title and target
     * URL; it does not go through openTarget.
     */
    private void onMemberMoreClick(ExploreBean.MemberBean memberBean, View v) {
        MobclickAgent.c(getActivity(), "points_more");
        EventTracker.track(getFragmentContext(), "\u53d1\u73b0-\u79ef\u5206\u5546\u57ce\u70b9\u51fb\u66f4\u591a", null);
        EventTracker.track(getActivity(), memberBean.getTitle(), memberBean.getTargetUrl());
    }

    private void onDbBannerClick(ExploreBean.DbBean dbBean, View v) {
        // Passes the db entry's login and verification flags and its URL with a null module type,
        // so a permitted tap ends in openTarget's final tracking branch.
        openTarget(dbBean.isNeedLogin(), dbBean.isNeedIdcardValidate(), dbBean.getUrl(), "\u96f6\u94b1\u593a\u5b9d", null);
        MobclickAgent.c(getActivity(), "explore_banner");
    }


    /**
     * Checks run in order and the first match wins: login required but not logged in; verification
     * required but not verified; OIL; the two repayment types; otherwise tracking only. String
     * constants are compared with equals on the constant, so a null module type falls through
     * safely.
     */
    public void openTarget(boolean needlogin, boolean needvalidate, String url, String title, String moduleType) {
        Log.d("DXDD", "needLogin:" + needlogin + "----needIdcardvalidate:" + needvalidate + "----url:" + url + "----title:" + title);
        UserManager userManager = UserManager.getInstance(getFragmentContext());
        // Login state is read here; the verification branch reads its status again from
        // UserManager when it is evaluated.
        boolean isLogin = userManager.isLogin();
        boolean isidentify = userManager.isRealNameVerified();

        //needLogin为true,未登录->跳到登录页
        if (needlogin && !isLogin) {
            // Sends the user to login with MainActivity's class name in the
            // "main_process_activity" extra; the target URL is not passed along.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("main_process_activity", MainActivity.class.getName());
            startActivity(intent);
        } else if (needvalidate && !UserManager.getInstance(getActivity()).isRealNameVerified()) {
            //未实名认证
            new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                    .setMessage("\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u73b0\u5728\u53bb\u8ba4\u8bc1\uff1f")
                    .setPositiveButton("\u786e\u8ba4", (dialog, which) -> {
                        // The confirm button records an event and opens certification with the
                        // same MainActivity extra. The dialog cannot be cancelled, so only its two
                        // buttons close it.
                        EventTracker.track(getActivity(), "\u5b9e\u540d-\u70b9\u51fb\u53bb\u8ba4\u8bc1");
                        Intent intent = new Intent(getActivity(), MyCertificationActivity.class);
                        intent.putExtra("main_process_activity", MainActivity.class.getName());
                        startActivity(intent);
                    })
                    .setNegativeButton("\u53d6\u6d88", null)
                    .setCancelable(false)
                    .create()
                    .show();
        } else if ("OIL".equals(moduleType)) {
            /***友盟统计***/
            MobclickAgent.c(getActivity(), "live_service_oil_card_recharge");
            EventTracker.track(getFragmentContext(), "\u53d1\u73b0-\u52a0\u6cb9\u5361\u5145\u503c");
            Intent intent = new Intent(getActivity(), FuelCardRechargeActivity.class);
            startActivity(intent);
        } else if ("REPAY_CAR_LOAN".equals(moduleType) || "REPAY_HOUSE_LOAN".equals(moduleType)) {
            // The module type is forwarded as the "type" extra, so HouseRePaymentActivity receives
            // which of the two repayment kinds was tapped.
            EventTracker.track(getActivity(), title);
            Intent intent = new Intent(getActivity(), HouseRePaymentActivity.class);
            intent.putExtra("type", moduleType);
            startActivity(intent);
        } else {
            // For H5PAGE, one specific title adds extra events. Both branches then record the same
            // title and URL event.
            if ("H5PAGE".equals(moduleType)) {
                if ("\u624b\u673a\u5145\u503c".equals(title)) {
                    EventTracker.track(getActivity(), "\u53d1\u73b0-\u624b\u673a\u5145\u503c");
                    /***友盟统计***/
                    MobclickAgent.c(getActivity(), "live_service_mobile_card_recharge");
                }
                EventTracker.track(getActivity(), title, url);
            } else {
                EventTracker.track(getActivity(), title, url);
            }
        }

    }

    /**
     * 活动Adapter
     */
    public class ActivityAdapter extends CommonAdapter<ExploreBean.ActivityBean.ListBean> {
        /**
         * Renders each activity item's name, icon and optional badge.
         */
        public ActivityAdapter(Context arg0, int arg1) {
            super(arg0, arg1);
        }

        @Override
        public void convert(ViewHolder holder, ExploreBean.ActivityBean.ListBean t) {
            holder.setText(R.id.item_ac_textview, t.getName());
            ImageView im = (ImageView) holder.getView(R.id.item_ac_pic);
            BadgeView badge = (BadgeView) holder.getView(R.id.item_notification);
            // Activity icons load with iconOptions and fall back to icon_default.
            ImageLoaderHelper.getImageLoader().displayImage(t.getPic(), im, iconOptions);
            // Both badge states are set on every bind, because a recycled item view may still
            // carry the previous item's badge.
            if (!TextUtils.isEmpty(t.getContent())) {
                badge.setVisibility(View.VISIBLE);
                badge.setText(t.getContent());
            } else {
                badge.hide();
            }
        }

        @Override
        public boolean isShowEmpty() {
            return false;
        }

    }

    /**
     * Maps a grid tap to openTarget's arguments. listType selects which list field is read, and
     * the clicked position indexes it.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        private int listType;

        public ItemClickListener(int type) {
            listType = type;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // Fields a case does not set keep these defaults. An unknown listType calls openTarget
            // with no login or verification need and empty strings.
            boolean needLogin = false;

            boolean needIdcardvalidate = false;

            // 跳转的url
            String url = "";

            //标题
            String title = "";

            //moduleType
            String moduleType = "";

            switch (listType) {
                case 0:
                    //发现页面的活动
                    ExploreBean.ActivityBean.ListBean actbean = activityList.get(arg2);
                    needLogin = actbean.isNeedLogin();
                    needIdcardvalidate = actbean.isNeedIdcardvalidate();
                    url = actbean.getUrl();
                    title = actbean.getName();
                    /***友盟统计***/
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", title);
                    MobclickAgent.a(getActivity(), "explore_gain", map);
                    EventTracker.track(getActivity(), "\u53d1\u73b0-\u529f\u80fdicon\u5207\u6362", "\u540d\u79f0", title);
                    break;

                // Member items never set the login or verification flags and leave moduleType
                // empty, so openTarget always sends them to its final tracking branch.
                case 1:
                    //发现页的积分商城
                    ExploreBean.MemberBean.ListBean memberbean = memberList.get(arg2);
                    url = memberbean.getUrl();
                    // Uses a fixed title rather than the item's name.
                    title = "\u79ef\u5206\u5546\u57ce";
                    MobclickAgent.c(getActivity(), "points_item_detail");
                    break;

                case 2:
                    //发现页的生活服务
                    ExploreBean.LivesBean.ListBean livesbean = livesList.get(arg2);
                    needLogin = livesbean.isNeedLogin();
                    needIdcardvalidate = livesbean.isNeedIdcardValidate();
                    url = livesbean.getUrl();
                    title = livesbean.getTitle();
                    moduleType = livesbean.getModuleType();
                    break;
            }
            openTarget(needLogin, needIdcardvalidate, url, title, moduleType);
        }
    }


    /**
     * 会员积分Adapter
     */
    public class MemberAdapter extends CommonAdapter<ExploreBean.MemberBean.ListBean> {
        /**
         * Renders each member item's prices, name, stock and image.
         */
        public MemberAdapter(Context arg0, int arg1) {
            super(arg0, arg1);
        }

        @Override
        public void convert(ViewHolder holder, ExploreBean.MemberBean.ListBean t) {
            TextView originteTv = (TextView) holder.getView(R.id.item_member_originalPrice);

            // The original price is shown struck through only when it compares unequal (by !=) to
            // the point price.
            if (t.getOriginalPrice() != t.getPoint()) {
                originteTv.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint's flags with strike-through plus
                // anti-aliasing.
                originteTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                String raw = String.valueOf(t.getOriginalPrice());
                holder.setText(R.id.item_member_originalPrice, raw);
            } else {
                // When the prices are equal the text is still set, but the view is gone.
                originteTv.setVisibility(View.GONE);
                String rownRemark = String.valueOf(t.getOriginalPrice());
                holder.setText(R.id.item_member_originalPrice, rownRemark);
            }
            String pointRemark = String.valueOf(t.getPoint());
            holder.setText(R.id.item_member_point, pointRemark);
            holder.setText(R.id.item_member_name, t.getName());

            //html文字直接展示
            String stockHtml = "<font color=\"#a1a5aa\">\u5269\u4f59  </font>";
            // The stock number follows a grey HTML prefix, and Html.fromHtml turns the font tag
            // into a colour span.
            String stock = String.valueOf(t.getStock());
            holder.setText(R.id.item_member_stock, Html.fromHtml(stockHtml + stock));

            ImageView im = (ImageView) holder.getView(R.id.item_member_image);
            // Member images load with memberOptions, which adds the rounded corners.
            ImageLoaderHelper.getImageLoader().displayImage(t.getImage(), im, memberOptions);
        }

        @Override
        public boolean isShowEmpty() {
            return false;
        }
    }

    /**
     * 生活服务Adapter
     */
    public class LivesAdapter extends CommonAdapter<ExploreBean.LivesBean.ListBean> {
        /**
         * Renders each lives item's title, content and icon.
         */
        public LivesAdapter(Context arg0, int arg1) {
            super(arg0, arg1);
        }

        @Override
        public void convert(ViewHolder holder, ExploreBean.LivesBean.ListBean t) {
            ImageView im = (ImageView) holder.getView(R.id.item_lives_icon);
            holder.setText(R.id.item_lives_title, t.getTitle());
            holder.setText(R.id.item_lives_content, t.getContent());
            // Lives icons use bannerOptions, so they fall back to banner_default, not
            // icon_default.
            ImageLoaderHelper.getImageLoader().displayImage(t.getIcon(), im, bannerOptions);

        }

        @Override
        public boolean isShowEmpty() {
            return false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, using the same string.
        MobclickAgent.a("\u53d1\u73b0");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.b("\u53d1\u73b0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment when it is destroyed.
        NetManager.getInstance().cancelTag(this);
    }
}
