/*
 * Shows the signed-in user's account summary (assets, profits, balance, coupons) and routes to the
 * recharge, withdraw, settings, coupon and invite screens. onCreate sets the static titles and
 * requests the my/myup endpoint, with this activity as the callback. requestSuccess parses the
 * response into the bean `up` and the `plans` list, then calls init, which finds and wires the
 * views and builds the two asset dialogs, and only then fills them with data. That means every
 * view found in initView exists only after a successful response. onStop cancels a pending request
 * and sets the static isUpdateMyUp flag, so onResume issues the request again.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.MySolleliaBean;
import com.sollelia.bean.Plan;
import com.sollelia.bean.UserStatus;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.fragment.LoanProductFragment;
import com.sollelia.ui.fragment.PlanProductFragment;
import com.sollelia.ui.widget.AdjustHeightViewPager;
import com.sollelia.ui.widget.AssetsChart;
import com.sollelia.ui.widget.MyScrollView;
import com.sollelia.widget.NumAnimationTextView;
import com.sollelia.ui.widget.PagerSlidingTabStrip;
import com.sollelia.ui.widget.RoundImageView;
import com.sollelia.sollelia.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.EditTextUtil;
import unnamed.GlobalLayoutListener;
import unnamed.GuideClickListener;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.ImageLoadCallback;
import unnamed.InsuranceClickListener;
import unnamed.LeftButtonClickListener;
import unnamed.MainHandler;
import unnamed.NetworkCallbacks;
import unnamed.PlanPageChangeListener;
import unnamed.ReceiverRegistrar;
import unnamed.RightButtonClickListener;
import unnamed.ScrollTouchListener;
import unnamed.TopPageChangeListener;
import unnamed.ToastUtil;
import unnamed.UpUpdateBroadcastReceiver;
import unnamed.UserBroadcastReceiver;
import unnamed.Cancel1ClickListener;
import unnamed.Cancel2ClickListener;
import unnamed.AnimationEndListener;

/**
 * Acts as its own click, scroll and request callback, so the listeners set in initView and the
 * HTTP results all come back into this one instance.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class MySolleliaActivity extends BaseActivity implements View.OnClickListener, MyScrollView.OnScrollListener,
        NetworkCallbacks.RequestCallback {

    private LinearLayout inputContent;
    private RelativeLayout personDetail;
    public RoundImageView iv_portrait;
    private AdjustHeightViewPager vp_fond_plan;
    private PagerSlidingTabStrip tabs;
    private PagerSlidingTabStrip top_tabs;
    // Rebuilt as a new list on every init and filled from `plans`. Because it is static, the last
    // copy outlives the activity that made it.
    public static List<Plan> list;
    private PlanPagerAdapter adpter;
    // Set by requestSuccess. The invite, asset-icon, recharge and withdraw click handlers read it,
    // and those listeners are attached only in initView, which runs after this field is assigned.
    private MySolleliaBean up;
    private List<Plan> plans;
    private DisplayMetrics displayMetrics;
    private View view1, view2;
    private AssetsChart assetsChart1, assetsChart2;
    private LayoutInflater layoutInflater;
    public Dialog dialog, dialog2, guideDialog;
    private TextView totalAssetsTitle, yesterdayProfitsTitle, crrentAssetsTitle, dialog1PlanProjits;
    private TextView dialog2FundProjits, dialog1FundProfits, dialog1AccountBalance, dialog2PlanProjits;
    private TextView dialog1FundBenjin, dialog1PlanBenjin, dialog2TotalAssets, dialog1TotalAssets;
    private TextView nickName, authRemindInfo, authIcon, coupon, quitAmount, tv_insurance;
    private Button getCashBt, recharge_button;
    private RelativeLayout coupon_layout;
    private View invite_frend_layout;
    private ImageView totalAssetIcon, crrentAssetIcon, redPoint;
    private NumAnimationTextView totalAssetsValue, yesterdayProfitsValue, currentPorfitValue;
    public MyScrollView myScrollView;
    private UserStatus userStatus;

    private int x;
    // Holds the most recent scrollY passed to onScroll.
    public int scrollP;
    public int scrollTemp;
    public int y;
    private String requestUrl;
    // Starts true. invokeStopAnim acts only while it is true and invokeStartAnim only while it is
    // false, and each flips it, so the out and in animations always alternate.
    private boolean isDown = true;
    private LinearLayout mBuyLayout, mTopBuyLayout;
    public LinearLayout parent;
    // The "config" preferences, read in requestSuccess for the showGuide_up key.
    public SharedPreferences sp;
    public boolean isSelected;
    public boolean isScoll;
    private long onresume, oncreate;
    // Horizontal margin in pixels, used as the left offset when onScroll positions the top buy
    // layout.
    private float applyDimension;
    // Handle of the in-flight my/myup request. Success and failure set it to null, so a non-null
    // value in onStop means a request is still pending.
    public NetworkCallbacks mySollelia;
    // Registered in onStart and unregistered in onDestroy.
    private BroadcastReceiver userReceiver = new UserBroadcastReceiver(this);

    private BroadcastReceiver upUpdateReceiver = new UpUpdateBroadcastReceiver(this);
    // Static refresh flag. onStop sets it when it cancels a pending request, and onResume
    // re-requests only while it is true. onCreate, requestSuccess and requestException clear it.
    public static boolean isUpdateMyUp;

    // Swipe-to-close guard. It starts as UNDO, and dispatchTouchEvent switches it to GOING on the
    // first qualifying swipe, so finish() is not called a second time.
    private int STATE = 1;
    private int UNDO = 1;
    private int GOING = 2;

    // Top of mBuyLayout, captured only when the scroll view is at position 0.
    public int savedPosition;

    Handler handlerMain = new MainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation time, stored before any other setup.
        oncreate = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        ToastUtil.log("wl", "onCreate");
        // Must come before every findViewById call below, because those look up views in this
        // layout.
        setContentView(R.layout.my_sollelia);
        // A fresh request is issued below, so any pending-refresh mark from an earlier instance is
        // dropped.
        isUpdateMyUp = false;
        displayMetrics = new DisplayMetrics();
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the empty
        // DisplayMetrics has no effect and the margin dimension is used as-is in pixels.
        applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(com.seltadex.sdk.v2.R.dimen.activity_horizontal_margin), displayMetrics);
        setTitle("我的向上");
        setLeftButton(R.drawable.selector_title_back, "", new LeftButtonClickListener(this));
        setRightButton(R.string.financial_record, null, new RightButtonClickListener(this));
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // Starts the account request tagged "MyUp". Its result arrives in requestSuccess or
        // requestException, and everything after init depends on that result.
        mySollelia = HttpRequest.request(getApplicationContext(), this, ApiConfig.baseUrl + "my/myup", "MyUp", true);
        tv_insurance = (TextView) findViewById(R.id.tv_insurance);
        // The insurance text comes from a static field on the application class, not from this
        // activity's response.
        tv_insurance.setText(SolleLiaApplication.sunShineDesp);
        tv_insurance.setOnClickListener(new InsuranceClickListener(this));
        totalAssetsTitle = (TextView) findViewById(R.id.total_asset_title);
        String string = "当前总资产" + "(元)";
        SpannableString spanString = new SpannableString(string);
        // The span runs from the end of the label to the end of the string, so only the "(元)"
        // suffix shrinks to 10dp. The label here is 5 characters and the full string is 8, giving
        // the range 5..8.
        spanString.setSpan(new AbsoluteSizeSpan(10, true), "当前总资产".length(), string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalAssetsTitle.setText(spanString);
        yesterdayProfitsTitle = (TextView) findViewById(R.id.yesterday_profits_title);
        string = "昨日收益" + "(元)";
        spanString = new SpannableString(string);
        // Same pattern with a 4-character label, so the 10dp span covers characters 4..7.
        spanString.setSpan(new AbsoluteSizeSpan(10, true), "昨日收益".length(), string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yesterdayProfitsTitle.setText(spanString);
        crrentAssetsTitle = (TextView) findViewById(R.id.crrent_asset_title);
        string = "当前收益" + "(元)";
        spanString = new SpannableString(string);
        spanString.setSpan(new AbsoluteSizeSpan(10, true), "当前收益".length(), string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        crrentAssetsTitle.setText(spanString);
    }

    // Run from requestSuccess on every successful response, so views are re-found, the pager
    // adapter is replaced and both dialogs are rebuilt each time. It must finish before
    // requestSuccess writes into the text views it sets up.
    public void init() {
        quitAmount = (TextView) findViewById(R.id.tv_balance);
        iniData();
        initView();
        initDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 获取点击时的位置坐标
        float screenX;
        float screenY;
        boolean ret = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                touchY = ev.getY();
                ret = false;
                break;
            case MotionEvent.ACTION_UP:
                screenX = ev.getX();
                screenY = ev.getY();
                // 获取左右移动的距离
                float xDistance = screenX - touchX;
                float yDistance = screenY - touchY;
                //左向右滑动屏幕
                if (xDistance > 150 && STATE == UNDO && vp_fond_plan.getCurrentItem() == 0
                        && Math.abs(yDistance) < 200) {
                    STATE = GOING;
                    finish();
                    ret = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ret = false;
                break;
        }
        // When the swipe closes the activity, the ACTION_UP is consumed here and never passed to
        // super, so child views do not receive it as a click.
        if (ret)
            return false;
        else
            return super.dispatchTouchEvent(ev);

    }

    // Kept as fields because ACTION_DOWN and ACTION_UP arrive in separate calls.
    float touchX = 0;
    float touchY = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests only when onStop cancelled an unfinished request. A request that had already
        // completed is not repeated.
        if (isUpdateMyUp) {
            mySollelia = HttpRequest.request(getApplicationContext(), this, ApiConfig.baseUrl + "my/myup", "MyUp", true);
        }

        onresume = System.currentTimeMillis();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ToastUtil.log("wl", "onNewIntent");
        // Always re-requests, so reopening this activity with a new intent refreshes the data.
        mySollelia = HttpRequest.request(getApplicationContext(), this, ApiConfig.baseUrl + "my/myup", "MyUp", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReceiverRegistrar.unregister(this, userReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ReceiverRegistrar.register(this, userReceiver);
    }

    // Both dialogs use a width of 4/5 of SolleLiaApplication.screenWidth, and touching outside
    // them does not close them.
    public final void initDialog() {
        // Both layouts are inflated without a parent, so their size comes from the LayoutParams
        // passed to setContentView below.
        layoutInflater = LayoutInflater.from(this);
        view1 = layoutInflater.inflate(R.layout.current_total_assets_dialog, null);
        view1.findViewById(R.id.cancle).setOnClickListener(new Cancel1ClickListener(this));
        dialog1PlanBenjin = (TextView) view1.findViewById(R.id.plan_benjin);
        dialog1PlanProjits = (TextView) view1.findViewById(R.id.plan_projits);
        dialog1FundBenjin = (TextView) view1.findViewById(R.id.fund_benjin);
        dialog1FundProfits = (TextView) view1.findViewById(R.id.fund_profits);
        dialog1AccountBalance = (TextView) view1.findViewById(R.id.account_balance);
        assetsChart1 = (AssetsChart) view1.findViewById(R.id.assets_chart);
        dialog1TotalAssets = (TextView) view1.findViewById(R.id.chart_total_asset_value);
        view2 = layoutInflater.inflate(R.layout.current_assets_dialog, null);
        view2.findViewById(R.id.cancle).setOnClickListener(new Cancel2ClickListener(this));
        dialog2PlanProjits = (TextView) view2.findViewById(R.id.plan_projits);
        dialog2FundProjits = (TextView) view2.findViewById(R.id.fund_profits);
        assetsChart2 = (AssetsChart) view2.findViewById(R.id.assets_chart);
        dialog2TotalAssets = (TextView) view2.findViewById(R.id.chart_total_asset_value);
        dialog = new Dialog(this, R.style.notitle_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // The multiplication comes before the division. With screenWidth 1080 this gives 4320 / 5
        // = 864, whereas 4 / 5 in integer arithmetic alone would be 0.
        dialog.setContentView(view1, new LayoutParams(SolleLiaApplication.screenWidth * 4 / 5,
                LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.dialog_Animation);
        dialog2 = new Dialog(this, R.style.notitle_dialog);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setContentView(view2, new LayoutParams(SolleLiaApplication.screenWidth * 4 / 5,
                LayoutParams.WRAP_CONTENT));
        dialog2.getWindow().setWindowAnimations(R.style.dialog_Animation);
    }

    // Copies the last parsed plans into the static list. If plans is still null, the list stays
    // empty.
    public final void iniData() {
        list = new ArrayList<Plan>();
        if (plans != null) {
            list.addAll(plans);
        }

    }

    public final void initView() {
        myScrollView = (MyScrollView) findViewById(R.id.scrollView);
        myScrollView.setOnScrollListener(this);
        inputContent = (LinearLayout) findViewById(R.id.input_content);
        personDetail = (RelativeLayout) findViewById(R.id.person_info_layout);
        personDetail.setOnClickListener(this);
        coupon_layout = (RelativeLayout) findViewById(R.id.coupon_layout);
        coupon_layout.setOnClickListener(this);
        invite_frend_layout = findViewById(R.id.invite_frend_layout);
        invite_frend_layout.setOnClickListener(this);
        coupon = (TextView) findViewById(R.id.coupon);
        redPoint = (ImageView) findViewById(R.id.red_point);
        crrentAssetIcon = (ImageView) findViewById(R.id.crrent_asset_icon);
        crrentAssetIcon.setOnClickListener(this);
        nickName = (TextView) findViewById(R.id.tv_nick1);
        authRemindInfo = (TextView) findViewById(R.id.authentication_remind_info);
        authIcon = (TextView) findViewById(R.id.auth_icon);
        iv_portrait = (RoundImageView) findViewById(R.id.iv_portrait);
        getCashBt = (Button) findViewById(R.id.get_cash_button);
        recharge_button = (Button) findViewById(R.id.recharge_button);
        getCashBt.setOnClickListener(this);
        recharge_button.setOnClickListener(this);
        totalAssetsValue = (NumAnimationTextView) findViewById(R.id.total_assets);
        yesterdayProfitsValue = (NumAnimationTextView) findViewById(R.id.yesterday_profits_num);
        currentPorfitValue = (NumAnimationTextView) findViewById(R.id.current_profits_num);
        myScrollView.setOnTouchListener(new ScrollTouchListener(this));
        mBuyLayout = (LinearLayout) findViewById(R.id.buy);
        mTopBuyLayout = (LinearLayout) findViewById(R.id.top_buy_layout);
        // This is the pinned copy of the buy bar, and onScroll moves it on every scroll.
        mTopBuyLayout.setVisibility(View.VISIBLE);
        totalAssetIcon = (ImageView) findViewById(R.id.total_asset_icon);
        totalAssetIcon.setOnClickListener(this);
        vp_fond_plan = (AdjustHeightViewPager) findViewById(R.id.plan_fond_list);
        // 当plan 切换的时候
        vp_fond_plan.setOnPageChangeListener(new PlanPageChangeListener(this));
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        top_tabs = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
        // The adapter holds only the plan fragment. getPageTitle indexes the one-entry titles
        // array, so every fragment added needs a matching title.
        adpter = new PlanPagerAdapter(getSupportFragmentManager());
        PlanProductFragment planProduct = new PlanProductFragment();
        LoanProductFragment fondFragment = new LoanProductFragment();
        adpter.addFragment(planProduct);
        // startUpdate and finishUpdate are placed around setAdapter so the adapter's update
        // bracketing is respected while the pager attaches it.
        adpter.startUpdate(vp_fond_plan);
        vp_fond_plan.setAdapter(adpter);
        adpter.finishUpdate(vp_fond_plan);
        // Both tab strips follow the same pager, so a page change moves both indicators. Only
        // top_tabs also gets its own page-change listener.
        tabs.setViewPager(vp_fond_plan, 1);
        top_tabs.setViewPager(vp_fond_plan, 1);
        top_tabs.setOnPageChangeListener(new TopPageChangeListener(this));
        findViewById(R.id.parent_layout).getViewTreeObserver()
                .addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    @Override
    public void onScroll(int scrollY) {
        int yy = Math.max(scrollY, mBuyLayout.getTop());
        if (scrollY == 0) {
            savedPosition = mBuyLayout.getTop();
        }

        scrollP = scrollY;

        // Sets the position directly with layout(), offset by the margin, and keeps the view's
        // current width and height.
        mTopBuyLayout.layout((int) applyDimension, yy, mTopBuyLayout.getWidth() + (int) applyDimension, mTopBuyLayout.getHeight() + yy);
    }

    // Starts the out animation only if no animation is attached or the attached one has ended, and
    // only while isDown is true. Repeated calls during a scroll therefore start it at most once.
    public final void invokeStopAnim() {
        Animation rAnimation;
        rAnimation = AnimationUtils.loadAnimation(this, R.anim.home_bottom_out);
        // Only the out animation gets an end listener. The in animation in invokeStartAnim has
        // none.
        rAnimation.setAnimationListener(new AnimationEndListener(this));
        if (inputContent.getAnimation() != null) {
            if (inputContent.getAnimation().hasEnded()) {
                if (isDown) {
                    inputContent.startAnimation(rAnimation);
                    isDown = !isDown;
                }
            }
        } else {
            if (isDown) {
                inputContent.startAnimation(rAnimation);
                isDown = !isDown;
            }
        }
    }

    // Mirror of invokeStopAnim: plays the in animation only when the previous one has finished and
    // isDown is false.
    public final void invokeStartAnim() {
        Animation rAnimation;
        rAnimation = AnimationUtils.loadAnimation(this, R.anim.home_bottom_in);
        if (inputContent.getAnimation() != null) {
            if (inputContent.getAnimation().hasEnded()) {
                if (!isDown) {
                    inputContent.startAnimation(rAnimation);
                    isDown = !isDown;
                }
            }
        } else {
            if (!isDown) {
                inputContent.startAnimation(rAnimation);
                isDown = !isDown;
            }
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.person_info_layout:
                MobclickAgent.onEvent(this, "V2_my_up_setting");
                Intent intent = new Intent();
                intent.setClass(this, PersonalSettingActivity.class);
                // Passes the UserStatus built at the end of requestSuccess.
                intent.putExtra("user_status", userStatus);
                startActivity(intent);
                break;
            case R.id.coupon_layout:
                startActivity(new Intent(getApplicationContext(), CouponNewActivity.class));
                // Hides the unread marker locally. It comes back if a later response again reports
                // unread coupons.
                redPoint.setVisibility(View.GONE);
                break;
            case R.id.invite_frend_layout:
                Intent intent1 = new Intent(getApplicationContext(), InvestFrendActvity.class);
                intent1.putExtra("recommendRegistPage", up.getRecommendRegistPage());
                startActivity(intent1);
                break;
            case R.id.total_asset_icon:
                MobclickAgent.onEvent(this, "V2_my_up_total");
                // Reloads the chart from the current bean before showing, so the dialog reflects
                // the latest response.
                assetsChart1.setAssets(up.getAssetsComposition());
                dialog.show();
                break;
            case R.id.crrent_asset_icon:
                MobclickAgent.onEvent(this, "V2_my_up_interests");
                assetsChart2.setInterests(up.getInterestComposition());
                dialog2.show();
                break;
            case R.id.recharge_button:
                // Not logged in goes to login. Otherwise mobile, ID and pay-password checks run in
                // that order, and the first unmet one opens its dialog. The flags passed along say
                // which later checks are still needed: with the mobile bound, ID unverified and
                // pay password set, RealNameAuthDialog opens with shouldVerifyPaypassword false.
                if (!SolleLiaApplication.isPatternLoaded) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {// 绑定手机验证
                    if (!up.isMobileValidate()) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("shouldVerifyRealname", up.isIdCardValidate() ? false : true);
                        intent2.putExtra("shouldVerifyPaypassword", up.isPayPasswordFlag() ? false : true);
                        intent2.setClass(this, PhoneBindDialog.class);
                        startActivity(intent2);
                    } else if (!up.isIdCardValidate()) {// 实名验证
                        Intent intent2 = new Intent();
                        intent2.putExtra("shouldVerifyPaypassword", up.isPayPasswordFlag() ? false : true);
                        ToastUtil.log("wl", "up.isPayPasswordFlag()==" + up.isPayPasswordFlag());
                        intent2.setClass(this, RealNameAuthDialog.class);
                        startActivity(intent2);
                    } else if (!up.isPayPasswordFlag()) {// 支付密码验证
                        Intent intent2 = new Intent();
                        intent2.setClass(this, PayPasswordDialog.class);
                        startActivity(intent2);
                    } else {
                        startActivity(new Intent(this, RechargeActivity.class));
                    }
                }
                break;
            case R.id.get_cash_button:
                // Withdrawal requires ID validation. The target screen depends on whether
                // withdrawal cards exist, and both receive the balance string from the bean.
                if (up.isIdCardValidate()) {
                    Intent it;
                    if (up.isHasWithdrawCashCards()) {
                        it = new Intent(this, WithdrawHavingCardActivity.class);
                        it.putExtra("balance", up.getBalance());
                        startActivity(it);
                    } else {
                        it = new Intent(this, WithdrawActivity.class);
                        it.putExtra("balance", up.getBalance());
                        startActivity(it);
                    }
                } else {
                    Intent intent2 = new Intent(this, RealNameAuthDialog.class);
                    // The pay-password step is explicitly switched off for this path.
                    intent2.putExtra("shouldVerifyPaypassword", false);
                    startActivity(intent2);
                }
                break;
        }

    }

    // Page source for the plan/product pager. Fragments are added before the adapter is attached,
    // and the count is the size of the list.
    class PlanPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] titles = {"向上计划"};
        private List<Fragment> fragments = new ArrayList<Fragment>();

        public PlanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Open dialogs are dismissed while the activity is stopped.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A request still pending is cancelled and marked, so onResume requests it again.
        if (mySollelia != null) {
            mySollelia.cancel();
            isUpdateMyUp = true;
        }
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }

    // Walks getParent up to the outermost activity and shows the dialog on that window, when this
    // activity is embedded in a parent. Nothing is shown if that activity is finishing. The
    // full-screen guide image handles taps through GuideClickListener.
    private void showGuide() {
        Activity mParent = this;
        while (mParent.getParent() != null) {
            mParent = mParent.getParent();
        }
        if (!mParent.isFinishing()) {
            guideDialog = new Dialog(mParent, R.style.guide_dialog);
            ImageView imageView = (ImageView) getLayoutInflater().inflate(
                    R.layout.guide_image_view, null);
            LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            imageView.setBackgroundResource(R.drawable.new_guide_up);
            imageView.setLayoutParams(params);
            guideDialog.setContentView(imageView);
            guideDialog.getWindow().setWindowAnimations(R.style.guide_dialog);
            imageView.setOnClickListener(new GuideClickListener(this));
            if (!mParent.isFinishing() && !guideDialog.isShowing())
                guideDialog.show();
        }
    }

    @Override
    public void requestSuccess(JSONObject response, String tag) {
        // The response is parsed twice: once whole into the bean, and once for the data.plans
        // string into the plan list. If the plans lookup throws, `plans` keeps its previous value.
        SolleLiaApplication app = SolleLiaApplication.from(getApplication());
        up = app.parseObject(response, MySolleliaBean.class);
        isUpdateMyUp = false;
        mySollelia = null;
        try {
            plans = app.parseList(response.getJSONObject("data").getString("plans"), Plan[].class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Must come after the plans parse, because iniData copies `plans`, and before the view
        // updates below, because init finds those views.
        init();
        // The guide appears when the stored showGuide_up value differs from the app's version
        // code. The default of 0 means it shows when no value has been stored.
        if (sp.getInt("showGuide_up", 0) != EditTextUtil.getVersionCode(this)) {
            showGuide();
        }
        if (up != null) {
            nickName.setText(up.getNickName());
            if (up.getCouponsReadCount() > 0) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
            requestUrl = up.getHead();
            // A missing coupon count shows as 0.
            String couponCount = (up.getCouponCount() == null) ? "0" : up.getCouponCount();
            coupon.setText("优惠券(" + couponCount + "张)");

            // The portrait is loaded from the current user's picture, not from the head value in
            // this response, and only when that picture is non-empty.
            if (SolleLiaApplication.currentUser.getPicture() != null
                    && !"".equals(SolleLiaApplication.currentUser.getPicture())) {
                RequestQueueSingleton.getInstance(this).getImageLoader().get(SolleLiaApplication.currentUser.getPicture(), new ImageLoadCallback(this));
            }

            // The Double unboxes for the comparison, so "0" and "0.00" both count as zero and
            // disable withdrawal with the gray background. Both branches show the same balance
            // text. Only the button state differs.
            if (Double.valueOf(up.getBalance()) == 0) {
                quitAmount.setVisibility(View.VISIBLE);
                NumberFormat nf = NumberFormat.getInstance();
                // With grouping off, 12345.6 prints as "12345.6" rather than "12,345.6". The
                // default format also keeps at most 3 fraction digits, so 1.23456 prints as
                // "1.235".
                nf.setGroupingUsed(false);
                quitAmount.setText("账户余额：" + nf.format(Double.parseDouble(up.getBalance())) + "元");
                getCashBt.setEnabled(false);
                getCashBt.setBackgroundResource(R.drawable.button_gray_corner_bg);
            } else {
                quitAmount.setVisibility(View.VISIBLE);
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                quitAmount.setText("账户余额：" + nf.format(Double.parseDouble(up.getBalance())) + "元");
                getCashBt.setEnabled(true);
                getCashBt.setBackgroundResource(R.drawable.button_blue_corner_bg);
            }
            // The remind text is always shown. The icon and the prompt wording appear only when
            // the ID or mobile is unverified.
            if (!up.isIdCardValidate() || !up.isMobileValidate()) {
                authIcon.setVisibility(View.VISIBLE);
                authRemindInfo.setVisibility(View.VISIBLE);
                authRemindInfo.setText("有待完善的个人信息");
            } else {
                authIcon.setVisibility(View.GONE);
                authRemindInfo.setVisibility(View.VISIBLE);
                authRemindInfo.setText("个人设置");
            }
            totalAssetsValue.setData(up.getCurrentAssets());
            yesterdayProfitsValue.setData(up.getYestodayInterest());
            currentPorfitValue.setData(up.getCurrentInterest());
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            String PlanBenjin;
            String PlanProjits;
            String FundBenjin;
            String FundProfits;
            String balance;
            String proj_projits;
            String fund_projits;
            // Every dialog amount goes through the my_xs_dialog_value template, after formatting
            // with the ungrouped NumberFormat above.
            PlanBenjin = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getAssetsComposition().getPlanPrincipal())));
            PlanProjits = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getAssetsComposition().getPlanInterest())));
            FundBenjin = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getAssetsComposition().getFundPrincipal())));
            FundProfits = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getAssetsComposition().getFundInterest())));
            balance = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getAssetsComposition().getBalance())));
            proj_projits = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getInterestComposition().getPlanInterest())));
            fund_projits = String.format(getResources().getString(R.string.my_xs_dialog_value),
                    nf.format(Double.valueOf(up.getInterestComposition().getFundInterest())));
            dialog1PlanBenjin.setText(PlanBenjin);
            dialog1PlanProjits.setText(PlanProjits);
            dialog1FundBenjin.setText(FundBenjin);
            dialog1FundProfits.setText(FundProfits);
            dialog1AccountBalance.setText(balance);
            // Dialog 1 shows the asset breakdown and its chart, and dialog 2 below shows the
            // interest breakdown.
            assetsChart1.setAssets(up.getAssetsComposition());
            dialog1TotalAssets.setText(nf.format(up.getCurrentAssets()));
            dialog2PlanProjits.setText(proj_projits);
            dialog2FundProjits.setText(fund_projits);
            assetsChart2.setInterests(up.getInterestComposition());
            dialog2TotalAssets.setText(nf.format(up.getCurrentInterest()) + "");

        }
        // Built from the raw data strings rather than from the bean. The pay-password flag is
        // always "true", and login state is the static loaded flag as text. If a lookup throws,
        // the fields set before it remain.
        userStatus = new UserStatus();
        try {
            userStatus.setIdCardValidate(response.getJSONObject("data").getString("idCardValidate"));
            userStatus.setMobileValidate(response.getJSONObject("data").getString("mobileValidate"));
            userStatus.setIsLogin(SolleLiaApplication.isPatternLoaded + "");
            userStatus.setPayPasswordFlag("true");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestException(int type, JSONObject response, String tag) {
        isUpdateMyUp = false;
        mySollelia = null;
    }
}
