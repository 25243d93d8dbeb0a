/*
 * Drives the personal-centre screen: the signed-in user's profile, asset figures, trade-amount
 * slots and a list of grouped menu rows, with taps routed to other screens by activity class name.
 * onVisible and onRefresh ask MineViewModel to load data, and the results come back through
 * onComplete keyed by request type (0 user info, 4 MineBean, 5 eye-switch state). The MineBean is
 * kept in mineBean and pushed into views by bindMineBean, which then calls showAmounts or
 * hideAmounts. Those two share amountHidden, maskText and lastUpdateTime with updateAmounts and
 * the adapter. A pull-to-refresh defers binding through pendingRefresh until the header animation
 * ends.
 */
package com.sollelia.sollelia.module.user.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.a.c_2;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.databinding.CommonListFooterTransparentBinding;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.anim.TranslateYAnimator;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserFragmentMineBinding;
import com.sollelia.sollelia.module.user.model.MineBean;
import com.sollelia.sollelia.module.user.model.MineGroupBean;
import com.sollelia.sollelia.module.user.viewmodel.MineViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MineFragment extends BaseFragment<UserFragmentMineBinding, MineViewModel> implements OnRefreshListener {
    
    
    /**
     * Created in setupRecyclerView, fed by bindMineBean, and redrawn after an eye-switch result so
     * its masking follows amountHidden.
     */
    private MineGroupAdapter mineGroupAdapter;
    
    
    /**
     * Built on the first customer-service tap and reused for later taps.
     */
    private TooltipUtils tooltip;

    /**
     * Reused backing list: bindMineBean clears it and refills it with the funds rows followed by
     * the features rows before passing it to the adapter.
     */
    private ArrayList<MineGroupBean> groupBeans = new ArrayList<>();
    /**
     * True only when the last bound MineBean had a groupMap with a non-empty target URL; the
     * scroll listeners use it to hide and re-show the floating image.
     */
    private boolean hasFloatInfo;

    
    /**
     * Order matters here: the two amount animators must exist before updateAmounts runs, since it
     * may hand them to animateAmount or setAmountImmediately. setupScrollAndAnimations also builds
     * expectAnim, which the scroll listener reads later.
     */
    @Override
    protected void initView() {
        // The fragment is the binding's click listener, so taps wired through the layout reach
        // onClick.
        mViewDataBinding.setClickListener(this);
        

        mainAmountAnimator = createAmountAnimator(mViewDataBinding.tvCurrentAssets, true);
        secondaryAmountAnimator = createAmountAnimator(mViewDataBinding.tvTotalEarn, false);


        
        // Both defaults are "0". With lastUpdateTime still 0, updateAmounts picks the animate
        // branch, and animateAmount sees 0 and sets the text at once without starting an animator.
        updateAmounts(defaultMainAmount, defaultSecondaryAmount);

        
        setupRecyclerView();

        ImmersionBar.setTitleBar(getBaseActivity(), mViewDataBinding.titleBar);
        ImmersionBar.setTitleBar(getBaseActivity(), mViewDataBinding.titleBarSpace);

        
        smallPadding = ViewUtils.dp2px(getBaseActivity(), 6);
        // Below KitKat the status-bar height is taken as 0, so no top padding is added.
        int statusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(MineFragment.this.getActivity()) : 0;
        mViewDataBinding.statusBarView.setPadding(0, statusBarHeight, 0, 0);
        // Header height is the status-bar height converted to dp plus 55. For example, if px2dp
        // returns 24, the header is 79 high.
        mViewDataBinding.refreshLayout.setHeaderHeight(ViewUtils.px2dp(statusBarHeight) + 55f);

        setupScrollAndAnimations();

        
        // Logged-out taps go to the login screen with the "MINE" extra; the message badge below
        // repeats the same rule.
        mViewDataBinding.ivMessage.setOnClickListener(v -> {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
            } else {
                startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity");
            }
        });

        mViewDataBinding.messageBadge.setOnClickListener(v -> {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
            } else {
                startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity");
            }
        });

        // When logged in, the drawer is opened by notifying every ServiceObservable observer with
        // "type_open_drawer_layout" rather than by touching a drawer directly.
        mViewDataBinding.ivDrawer.setOnClickListener(v -> {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
            } else {
                ServiceObservable.getInstance().notifyObservers(new ObserverObject("type_open_drawer_layout"));
            }
        });

        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        mViewDataBinding.refreshLayout.setOnRefreshListener(this);
        
        // Called when the header animation finishes, after onComplete type 4 calls
        // finishAnimation(true) or onError calls finishAnimation(false). The flag is passed on to
        // finishRefresh.
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener(isEnd -> {
            mViewDataBinding.refreshLayout.finishRefresh(isEnd);
            // The deferred bind runs 300 ms later on the scheduler thread, so postPendingRefresh
            // hops back to the UI thread before views are touched.
            ThreadPoolManager.getDelayedScheduler().schedule(300L, () -> postPendingRefresh());
        });

    }

    /**
     * Set by onRefresh for logged-in users. While it is set, onComplete stores the new MineBean
     * without binding it, and refreshIfPending binds it once the header has closed.
     */
    private boolean pendingRefresh;

    private void postPendingRefresh() {
        ViewUtils.runOnUiThread(() -> refreshIfPending());
    }

    /**
     * Resetting lastUpdateTime to 0 makes updateAmounts animate the figures instead of setting
     * them directly. The flag is cleared only after binding, so a second call does nothing.
     */
    private void refreshIfPending() {
        if (pendingRefresh) {
            lastUpdateTime = 0;
            bindMineBean();
            pendingRefresh = false;
        }
    }

    /**
     * Reads the stored user on every start. The customer-service button is shown and wired only
     * when the user's flag allows it; otherwise it is removed from layout.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (SpUtil.getUser().isCustomerServiceBtnFlag()) {
            mViewDataBinding.ivCustomerService.setVisibility(View.VISIBLE);
            mViewDataBinding.ivCustomerService.setOnClickListener((View v) -> {
                if (!SpUtil.isLogin()) {
                    startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
                } else {
                    // Created once, anchored to the button, and reused for later taps.
                    if (null == tooltip) {
                        tooltip = ViewUtils.showServerPhoneTooltip(getBaseActivity(), mViewDataBinding.ivCustomerService, 5);
                    }
                    tooltip.show();
                }

            });
        } else {
            mViewDataBinding.ivCustomerService.setVisibility(View.GONE);
        }
        updateUserInfo(SpUtil.getUser());
    }

    /**
     * The overriding layout manager reports that it cannot scroll vertically, so the list does not
     * scroll on its own.
     */
    private void setupRecyclerView() {
        ViewUtils.setRecyclerViewManager(getActivity(), mViewDataBinding.groupRecyclerView);
        mViewDataBinding.groupRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mineGroupAdapter = new MineGroupAdapter();
        mViewDataBinding.groupRecyclerView.setAdapter(mineGroupAdapter);

        mViewDataBinding.groupRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data by position and passed field by field to
                // handleGroupItemClick.
                MineGroupBean item = (MineGroupBean) adapter.getData().get(position);
                if (item != null) {
                    handleGroupItemClick(item.isNeedIdcardValidate(), item.getModuleType(), item.getUrl(), item.getTitle());
                }
            }
        });

        // A transparent footer view is added after the data rows.
        CommonListFooterTransparentBinding bottomLayout = ViewUtils.createBindingView(R.layout.common_list_footer_transparent);

        mineGroupAdapter.addFooterView(bottomLayout.getRoot());
    }

    /**
     * Checks run in order: login first, then the optional deposit-account check, then routing.
     * Five fixed module types open known screens. Any other type opens the row's URL in the H5
     * screen, and when the URL is empty the tap does nothing.
     */
    private void handleGroupItemClick(boolean needIdCardValidate, String moduleType, String url, String title) {
        if (!SpUtil.isLogin()) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
            return;
        }
        if (needIdCardValidate) {//是否需要身份证验证
            DepositOpenChecker depositOpenChecker = DepositOpenChecker.create();
            // A failed check stops here; any prompt it shows comes from DepositOpenChecker.
            if (!depositOpenChecker.checkFullStatus(getBaseActivity())) {
                return;
            }
        }

        if ("TASTE".equals(moduleType)) {
            startActivity("com.sollelia.sollelia.module.product.activity.FinanceGoldActivity");
        } else if ("POINT_LOG".equals(moduleType)) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_CapitalRecord");
            startActivity("com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity");
        } else if ("REPAY".equals(moduleType)) {
            startActivity("com.sollelia.sollelia.module.product.activity.SolleLiaCalendarActivity");
        } else if ("STATEMENT".equals(moduleType)) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_MonthBill");
            startActivity("com.sollelia.sollelia.module.user.activity.MonthlyBillsActivity");
        }else if ("CUSTOM_INDEX_FUC".equals(moduleType)) {
            startActivity("com.sollelia.sollelia.module.user.activity.InCommonUseActivity");
        } else if (!TextUtils.isEmpty(url)) {
            // A switch on a null String throws NullPointerException, so a null type is mapped to
            // "" and falls to default. The switch only logs statistics for two types; the H5 page
            // opens either way.
            switch (moduleType == null ? "" : moduleType) {
                case "BROKER":
                    
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_Invitation");
                    break;
                case "MEMBER":
                    
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_VIP");
                    break;
                    default:
                        break;
            }
            ViewUtils.toH5Activity(getBaseActivity(), title, url);
        }
    }


    /**
     * Cached API level check: on 6.0 and up the title bar can be transparent; below that it keeps
     * a white compat background.
     */
    private boolean isSdkAtLeastM;
    /**
     * 6 dp in pixels, set in initView and used by hideAmounts as top padding for the masked coupon
     * and red-bag texts.
     */
    private int smallPadding;
    /**
     * Built at the end of setupScrollAndAnimations and driven by scroll position in
     * onScrollChanged.
     */
    private ExpectAnim expectAnim;

    /**
     * Registers the scroll listeners before expectAnim is assigned. That works because the
     * listener reads the field only when a scroll happens.
     */
    private void setupScrollAndAnimations() {
        isSdkAtLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // Despite its name, this is a fixed 150 dp in pixels, used as the scroll distance for a
        // full collapse of the header animation.
        int statusBarHeight = ViewUtils.dp2px(getActivity(), 150);

        if (!isSdkAtLeastM) {//版本6.0以下时,显示兼容的状态栏的背景
            mViewDataBinding.titleBar.enableCompatMode();
        }
        mViewDataBinding.titleBar.setBackgroundColor(isSdkAtLeastM ? Color.TRANSPARENT : Color.WHITE);

        mViewDataBinding.scrollView.setOnScrollChangedListener(new ObserveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObserveScrollView scrollView, int x, int y, int oldX, int oldY) {

                // The alpha checks make each colour switch run once per change between top and
                // scrolled, not on every scroll event.
                if (y == 0 && mViewDataBinding.refreshHeader.getAlpha() == 0) {
                    mViewDataBinding.refreshHeader.setAlpha(1f);
                    //初始状态时
                    mViewDataBinding.titleBar.setBackgroundColor(Color.WHITE);
                    mViewDataBinding.statusBarView.setBackgroundColor(Color.WHITE);
                } else if (y != 0 && mViewDataBinding.refreshHeader.getAlpha() == 1) {
                    mViewDataBinding.refreshHeader.setAlpha(0f);
                    //滑动时
                    mViewDataBinding.titleBar.setBackgroundColor(isSdkAtLeastM ? Color.TRANSPARENT : Color.WHITE);
                    mViewDataBinding.statusBarView.setBackgroundColor(Color.TRANSPARENT);
                }

                // Fraction of the 150 dp distance. For example, with 150 dp equal to 450 px, y =
                // 225 gives 0.5; y = 900 gives 2.0, which is passed on as is.
                float percent = y / (float) statusBarHeight;
                // A percent of exactly 0 is not applied, so returning to the top does not push the
                // animation back through this call.
                if (percent != 0) {
                    expectAnim.setPercent(percent);
                }

                // Any non-zero offset tucks the floating image away; the scroll-finish listener
                // brings it back.
                if (y > 0 || y < 0) {
                    if (hasFloatInfo) {
                        mViewDataBinding.ivFloatInfo.hideFloat();
                    }
                }

            }
        });

        // Called when scrolling stops; dismissFloatInfo shows the floating image again if one
        // exists.
        mViewDataBinding.scrollView.setOnScrollFinishListener(() -> dismissFloatInfo());

        //注册滚动动画
        expectAnim = new ExpectAnim()
                .expect(mViewDataBinding.titleBar)
                .toBe(
                        c_2.a(isSdkAtLeastM ? 1f : 0.95f),
                        new TranslateYAnimator(ViewUtils.dp2px(getActivity(), 16))
                )
                .expect(mViewDataBinding.ivDrawer)
                .toBe(
                        c_2.g().b(-0.1f),
                        c_2.d().b(-2),
                        c_2.a(0.8f, 0.8f, Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL)
                )
                .expect(mViewDataBinding.topHintView)
                .toBe(
                        c_2.i()
                )
                .expect(mViewDataBinding.userInfoLayout)
                .toBe(
                        c_2.a(mViewDataBinding.ivDrawer).b(-5)
                )
                .expect(mViewDataBinding.userNameLayout)
                .toBe(
                        c_2.f(mViewDataBinding.ivDrawer)
                )
                .expect(mViewDataBinding.memberInfoLayout)
                .toBe(
                        c_2.i(),
                        c_2.f(mViewDataBinding.ivDrawer)
                )
                .expect(mViewDataBinding.ivMessage)
                .toBe(c_2.d().b(-6))
                .expect(mViewDataBinding.messageSpace)
                .toBe(c_2.f(mViewDataBinding.ivMessage))
                .expect(mViewDataBinding.messageBadge)
                .toBe(c_2.h(mViewDataBinding.ivMessage).b(11))
                .toAnimation();
    }

    /**
     * Despite its name, this shows the floating image again; it does nothing when the bound data
     * had no float info.
     */
    private void dismissFloatInfo() {
        if (hasFloatInfo) {
            mViewDataBinding.ivFloatInfo.showFloat();
        }
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons, reapplied on every onVisible call.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.1f).statusBarAlpha(0).init();
    }

    /**
     * For logged-in users, lastUpdateTime is reset so the next figures animate, and date and user
     * info are requested. Account info is requested even when logged out, so the logged-out layout
     * can still be bound.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        initImmersionBar();
        if (SpUtil.isLogin()) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter");
            lastUpdateTime = 0;
            mViewModel.loadCurrentDate();
            mViewModel.loadUserInfo();
        }
        mViewModel.loadAccountInfo();

    }

    /**
     * Stops the marquee and cancels OkGo requests tagged with the view model, so replies for a
     * hidden page are dropped.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        mViewDataBinding.proceedsDescLayout.stopMarquee();

        if (mViewModel != null) {
            OkGo.getInstance().cancelTag(mViewModel);
        }
    }

    /**
     * Only successful responses are handled here: type 0 refreshes the profile from storage, type
     * 4 carries the MineBean, and type 5 confirms the eye switch. Any other type, or a failed
     * response, only reaches the superclass.
     */
    @Override
    public void onComplete(int type, XsBaseResponse response) {
        super.onComplete(type, response);
        if (type == 0 && response.isOk()) {
            User user = SpUtil.getUser();
            updateUserInfo(user);
            // The stored user is written back after the views are updated from it.
            SpUtil.saveUser(user);
        } else if (type == 4 && response.isOk()) {

            // Replaces the cached bean even while a refresh is pending, so the deferred bind uses
            // the newest data.
            mineBean = GsonUtil.changeGsonToBean(response.getDataString(), MineBean.class);

            // Ends the header animation; its end listener then finishes the refresh and schedules
            // postPendingRefresh.
            mViewDataBinding.refreshHeader.getHeaderAnimationLayout().finishAnimation(true);

            // Binding now is skipped during a pull-to-refresh; refreshIfPending does it about 300
            // ms after the header closes.
            if(!pendingRefresh){
                bindMineBean();
            }

        } else if (type == 5 && response.isOk()) {
            // The eye's current selection decides the direction, and each branch flips it:
            // hideAmounts deselects, showAmounts selects.
            if (mViewDataBinding.mineEyes.isSelected()) {
                hideAmounts();
            } else {
                showAmounts();
            }
            // Rows are redrawn because bindGroupItem masks some row contents based on
            // amountHidden.
            mineGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last MineBean from a type 4 response; null until the first one arrives, and every amount
     * method returns early while it is null.
     */
    private MineBean mineBean;

    /**
     * Login-dependent visibility is set first, even with no data. Logged-out users get the
     * new-user image (an empty URL when no bean yet) and a badge count of 0. Everything after the
     * null check needs a bean.
     */
    public void bindMineBean() {

        if (!SpUtil.isLogin()) {
            mViewDataBinding.userInfoLayout.setVisibility(View.INVISIBLE);
            mViewDataBinding.loginContentLayout.setVisibility(View.GONE);
            mViewDataBinding.notLoginLayout.setVisibility(View.VISIBLE);

            GlideUtils.loadUrlImage(getActivity(), mineBean == null ? "" : mineBean.getNewUserActivityImg(), mViewDataBinding.ivNewUserActivity);

            ViewUtils.show(mViewDataBinding.messageBadge, 0, getActivity(), 2);

        } else {
            mViewDataBinding.userInfoLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.loginContentLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.notLoginLayout.setVisibility(View.GONE);
        }
        if (mineBean == null) {
            return;
        }

        // An empty stock URL keeps the stock area's space (INVISIBLE), while an empty description
        // removes the label and icon entirely (GONE).
        mViewDataBinding.stockLayout.setVisibility(StringUtils.isEmpty(mineBean.getStockUrl()) ? View.INVISIBLE : View.VISIBLE);
        mViewDataBinding.tvTobeRecipientDesc.setVisibility(StringUtils.isEmpty(mineBean.getTobeRecipientDesc()) ? View.GONE : View.VISIBLE);
        mViewDataBinding.tobeRecipientIcon.setVisibility(StringUtils.isEmpty(mineBean.getTobeRecipientDesc()) ? View.GONE : View.VISIBLE);
        mViewDataBinding.tvTobeRecipientDesc.setText(mineBean.getTobeRecipientDesc());
        // Clearing before adding avoids duplicate rows across repeated binds; markGroupEdges flags
        // each group's first and last row for spacing and divider.
        groupBeans.clear();
        groupBeans.addAll(markGroupEdges(mineBean.getFundsGroup()));
        groupBeans.addAll(markGroupEdges(mineBean.getFeaturesGroup()));
        mineGroupAdapter.setNewData(groupBeans);


        final MineBean.FloatInfoBean groupMap = mineBean.getGroupMap();
        
        // Requires both a groupMap and a non-empty target URL. The flag is recomputed on every
        // bind, so the image disappears when later data lacks it.
        hasFloatInfo = groupMap != null && !TextUtils.isEmpty(mineBean.getGroupMap().getTargetUrl());
        mViewDataBinding.ivFloatInfo.setVisibility(hasFloatInfo ? View.VISIBLE : View.GONE);
        if (hasFloatInfo) {
            mViewDataBinding.ivFloatInfo.setOnClickListener((View v) -> onFloatInfoClick(groupMap,v));
            GlideUtils.loadUrlImage(getActivity(), groupMap.getLogo(), mViewDataBinding.ivFloatInfo);
        }


        // The badge takes the message count from the bean; the logged-out branch above forced it
        // to 0, and this sets the bean's count.
        ViewUtils.show(mViewDataBinding.messageBadge, mineBean.getMsgCount(), getActivity(), 2);

        mViewDataBinding.ivOneKeyTransfer.setVisibility(TextUtils.isEmpty(mineBean.getOneKeyTransferPicUrl()) ? View.GONE : View.VISIBLE);// 有一键债转
        mViewDataBinding.oneKeyTransferLayout.setVisibility(TextUtils.isEmpty(mineBean.getOneKeyTransferPicUrl()) ? View.GONE : View.VISIBLE);

        // Double.valueOf throws on a null or non-numeric balance. For example, "0.00" disables
        // withdraw and "12.5" enables it.
        mViewDataBinding.btnWithdraw.setEnabled(Double.valueOf(mineBean.getBalance()) > 0);

        /*
         * 退息借款链接
         */
        if (!StringUtils.isEmpty(mineBean.getRefundUrl())) {
            // The click reads mineBean when tapped, so it opens the refund URL of whichever bean
            // is current at that moment.
            mViewDataBinding.refundView.setVisibility(View.VISIBLE);
            mViewDataBinding.refundView.setOnClickListener((View v) -> ViewUtils.toH5Activity(getBaseActivity(), mineBean.getRefundUrl()));
        }


        final MineBean.Activity activity = mineBean.getActivity();
        if (activity != null) {
            mViewDataBinding.tvActivity.setVisibility(View.VISIBLE);
            mViewDataBinding.tvActivity.setText(activity.getName());
            mViewDataBinding.tvActivity.setOnClickListener((View v) -> onActivityClick(activity, v));
        } else {
            mViewDataBinding.tvActivity.setVisibility(View.GONE);
        }

        // isHideStatus true leads to showAmounts, which fills in real figures; false leads to
        // hideAmounts and the mask text.
        if (mineBean.isHideStatus()) {
            showAmounts();
        } else {
            hideAmounts();
        }

    }

    /**
     * Opens the float target in the H5 screen with the float's name as title.
     */
    private void onFloatInfoClick(MineBean.FloatInfoBean groupMap, View v) {
        ViewUtils.toH5Activity(getBaseActivity(), groupMap.getName(), groupMap.getTargetUrl());
    }

    /**
     * Unknown target types do nothing; login is checked first because the activity label is bound
     * for any user.
     */
    private void onActivityClick(MineBean.Activity activity, View v) {
        if (!SpUtil.isLogin()) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
            return;
        }
        switch (activity.getTargetType()) {
            case "COUPON":
                startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
                break;
            case "OPEN_BANKACCOUNT":
                startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", null, true);
                break;
            case "H5":
                ViewUtils.toH5Activity(getBaseActivity(), activity.getName(), activity.getTargetUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Flags are set on the source items in place. Null becomes a new empty list and an empty list
     * is returned as is. A one-element list gets both flags on the same item; for three rows, row
     * 0 is first and row 2 is last.
     */
    private ArrayList<MineGroupBean> markGroupEdges(ArrayList<MineGroupBean> source) {
        if (source == null) {
            return new ArrayList<>();
        }
        if (source.size() == 0) {
            return source;
            
        }
        source.get(0).setGroupFirst(true);
        source.get(source.size() - 1).setGroupLast(true);
        return source;
    }

    /**
     * Shared by onStart and type 0 results. The logged-out path stops after the promo image and a
     * zero badge; the logged-in path fills name, verification state, member badge and coupon
     * count.
     */
    public void updateUserInfo(User user) {
        mViewDataBinding.userInfoLayout.setVisibility(SpUtil.isLogin() ? View.VISIBLE : View.INVISIBLE);
        mViewDataBinding.loginContentLayout.setVisibility(SpUtil.isLogin() ? View.VISIBLE : View.GONE);
        mViewDataBinding.notLoginLayout.setVisibility(SpUtil.isLogin() ? View.GONE : View.VISIBLE);

        // Falls back to the default user icon when the picture cannot be loaded.
        GlideUtils.loadCircleUrlImage(getActivity(), user.getPicture(), mViewDataBinding.ivAvatar, R.mipmap.common_icon_user_default);

        if (!SpUtil.isLogin()) {
            GlideUtils.loadUrlImage(getActivity(), mineBean == null ? "" : mineBean.getNewUserActivityImg(), mViewDataBinding.ivNewUserActivity);
            ViewUtils.show(mViewDataBinding.messageBadge, 0, getActivity(), 2);
            return;
        } else {
            // Validated users show their real name only when non-empty, otherwise the previous
            // name text stays. Unvalidated users see a masked mobile number, and the status label
            // opens account opening.
            if (user.getIdCardValidated()) {
                if (!TextUtils.isEmpty(user.getRealname())) {
                    mViewDataBinding.tvUserName.setText(StringUtils.withRealName(user.getRealname()));
                }
                mViewDataBinding.realNameStatus.setSelectedText("已实名认证");
            } else {
                mViewDataBinding.realNameStatus.setNoSelectedText("未实名认证");
                mViewDataBinding.tvUserName.setText(StringUtils.getProtectedMobile(user.getMobile()));
                mViewDataBinding.realNameStatus.setOnClickListener(v -> MineFragment.this.startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", null, true));
            }

            String memberLevel = user.getMember();// 用户等级
            if (!TextUtils.isEmpty(memberLevel)) {
                mViewDataBinding.ivVip.setVisibility(View.VISIBLE);
                mViewDataBinding.ivVip.setImageResource(ViewUtils.getVipDrawableRes(memberLevel));
            } else {
                mViewDataBinding.ivVip.setVisibility(View.GONE);
            }

            // A "*" in the text means the amounts are masked by hideAmounts, so the real count is
            // not written over the mask.
            if (!mViewDataBinding.tvCouponCount.getText().toString().contains("*")) {
                mViewDataBinding.tvCouponCount.setText("" + user.getCouponCount());
            }
        }


    }

    
    /**
     * Set true by showAmounts and false by hideAmounts. The adapter masks certain rows when it is
     * false.
     */
    private boolean amountHidden;
    /**
     * Created in initView with a 1500 ms duration; main animates current assets with a split
     * decimal, secondary animates total earnings.
     */
    private ValueAnimator mainAmountAnimator, secondaryAmountAnimator;

    
    /**
     * Writes the real figures from mineBean and selects the eye. Commas are added by
     * StringUtils.addCommaToMoney, and the coupon count comes from the stored user.
     */
    private void showAmounts() {
        if (mineBean == null) {
            return;
        }
        amountHidden = true;
        updateProceedsDesc("" + mineBean.getShowProceedsDesc());
        mViewDataBinding.mineEyes.setSelected(amountHidden);
        updateAmounts(mineBean.getCurrentAssets(), mineBean.getTotalEarn());
        mViewDataBinding.tvBalance.setText(StringUtils.addCommaToMoney(mineBean.getBalance()));
        mViewDataBinding.tvCouponCount.setText("" + SpUtil.getUser().getCouponCount());


        // Padding is removed only when present, undoing the top offset hideAmounts adds to masked
        // texts.
        if (mViewDataBinding.tvCouponCount.getPaddingTop() != 0) {
            mViewDataBinding.tvCouponCount.setPadding(0, 0, 0, 0);
        }

        if (mViewDataBinding.tvRedBagAmount.getPaddingTop() != 0) {
            mViewDataBinding.tvRedBagAmount.setPadding(0, 0, 0, 0);
        }

        mViewDataBinding.tvRechargeSum.setText(StringUtils.addCommaToMoney(mineBean.getSumRechargeAmount()));
        mViewDataBinding.tvWithdrawSum.setText(StringUtils.addCommaToMoney(mineBean.getSumDrawCashAmount()));
        mViewDataBinding.tvExchangeSum.setText(StringUtils.addCommaToMoney(mineBean.getSumExchangeAmount()));
        // The stock total is written only when non-empty, so an earlier value stays otherwise.
        if (!StringUtils.isEmpty(mineBean.getStockAmount())) {
            mViewDataBinding.tvStockSum.setText(StringUtils.addCommaToMoney(mineBean.getStockAmount()));
        }

        mViewDataBinding.tvRedBagAmount.setText(StringUtils.addCommaToMoney(mineBean.getRegBagAmount()));
        ArrayList<MineBean.TradeAmount> tradeAmountGroup = mineBean.getTradeAmountGroup();
        // Without trade amounts the three trade slots keep their previous text and tags.
        if (tradeAmountGroup == null) {
            return;
        }
        updateTradeAmounts(tradeAmountGroup, true);
    }

    
    /**
     * Mirror of showAmounts: puts maskText everywhere, deselects the eye and clears amountHidden.
     * The mask in the asset text makes updateAmounts cancel any running count animation.
     */
    private void hideAmounts() {
        if (mineBean == null) {
            return;
        }
        amountHidden = false;
        updateProceedsDesc("" + mineBean.getHideProceedsDesc());
        mViewDataBinding.mineEyes.setSelected(amountHidden);
        updateAmounts(maskText, maskText);
        mViewDataBinding.tvBalance.setText(maskText);

        // Adds the 6 dp top offset once; the padding check keeps it from changing on repeated
        // calls.
        if (mViewDataBinding.tvCouponCount.getPaddingTop() == 0) {
            mViewDataBinding.tvCouponCount.setPadding(0, smallPadding, 0, 0);
        }

        if (mViewDataBinding.tvRedBagAmount.getPaddingTop() == 0) {
            mViewDataBinding.tvRedBagAmount.setPadding(0, smallPadding, 0, 0);
        }
        mViewDataBinding.tvRechargeSum.setText(maskText);
        mViewDataBinding.tvWithdrawSum.setText(maskText);
        mViewDataBinding.tvExchangeSum.setText(maskText);
        mViewDataBinding.tvStockSum.setText(maskText);
        mViewDataBinding.tvCouponCount.setText(maskText);
        mViewDataBinding.tvRedBagAmount.setText(maskText);
        ArrayList<MineBean.TradeAmount> tradeAmountGroup = mineBean.getTradeAmountGroup();
        if (tradeAmountGroup == null) {
            return;
        }
        updateTradeAmounts(tradeAmountGroup, false);
    }

    
    /**
     * Fills one of three fixed slots per item by type: ACTIVE, AUTHORIZE or FEATURE. Other types
     * are skipped, and a repeated type overwrites the earlier one. The type is stored as the
     * slot's tag for onClick to read back.
     */
    private void updateTradeAmounts(ArrayList<MineBean.TradeAmount> tradeAmounts, boolean visible) {
        for (MineBean.TradeAmount amount : tradeAmounts) {
            String type = amount.getType();
            if ("ACTIVE".equals(type)) {
                mViewDataBinding.tvClaimMoney.setText(visible ? StringUtils.addCommaToMoney(amount.getAmount()) : maskText);
                mViewDataBinding.tvClaimTitle.setText(amount.getTitle());
                // A fallback icon is used for the title when the item's icon is unavailable.
                ViewUtils.setTextTopDrawable(getBaseActivity(), mViewDataBinding.tvClaimTitle, amount.getIcon(), R.mipmap.common_icon_mine_claim);

                mViewDataBinding.claimMoneyLayout.setTag(amount.getType());

            } else if ("AUTHORIZE".equals(type)) {
                mViewDataBinding.tvEntrustMoney.setText(visible ? StringUtils.addCommaToMoney(amount.getAmount()) : maskText);
                mViewDataBinding.tvEntrustTitle.setText(amount.getTitle());
                mViewDataBinding.entrustMoneyLayout.setTag(amount.getType());
                ViewUtils.setTextTopDrawable(getBaseActivity(), mViewDataBinding.tvEntrustTitle, amount.getIcon(), R.mipmap.common_icon_mine_entrust);

            } else if ("FEATURE".equals(type)) {
                mViewDataBinding.tvSpecialMoney.setText(visible ? StringUtils.addCommaToMoney(amount.getAmount()) : maskText);
                mViewDataBinding.tvSpecialTitle.setText(amount.getTitle());
                ViewUtils.setTextTopDrawable(getBaseActivity(), mViewDataBinding.tvSpecialTitle, amount.getIcon(), R.mipmap.common_icon_mine_special);

                mViewDataBinding.specialMoneyLayout.setTag(amount.getType());
            }
        }
    }

    /**
     * Every tap needs login and a loaded bean. Taps before the first type 4 response are dropped.
     */
    @Override
    public void onClick(View view) {
        if (!SpUtil.isLogin()) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "MINE");
            return;
        }
        if (mineBean == null) {
            return;
        }
        if (view.getId() == R.id.mine_eyes) {
            // Only requests the change; the eye and figures update when the type 5 result reaches
            // onComplete.
            mViewModel.loadSwitchState(mViewDataBinding.mineEyes, !mViewDataBinding.mineEyes.isSelected());
        } else if (view.getId() == R.id.mine_tv_total_assets) {
            HashMap<String, Object> data = new HashMap<>();
            // Passes both the assets value and the current-assets figure to the totals screen
            // under fixed keys.
            data.put("type_assets_income", mineBean.getAssets());
            data.put("type_assets_money", mineBean.getCurrentAssets());
            startActivity("com.sollelia.sollelia.module.user.activity.TotalAssetsActivity", data);
        } else if (view.getId() == R.id.mine_tv_total_income_hint || view.getId() == R.id.mine_tv_total_income) {
            startActivity("com.sollelia.sollelia.module.user.activity.TotalEarnActivity");
        } else if (view.getId() == R.id.mine_cash_reward_layout) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_CachAward");
            startActivity("com.sollelia.sollelia.module.user.activity.RedBagActivity");
        } else if (view.getId() == R.id.ll_stock_sum) {
            ViewUtils.toH5Activity(getBaseActivity(), mineBean.getStockUrl());
        } else if (view.getId() == R.id.mine_coupon_layout) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_Coupon");
            startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
        } else if (view.getId() == R.id.mine_btn_withdraw) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_Withdrawal");
            // With no bound bank card, the user is sent to the card-binding page instead of
            // withdrawal.
            if (SpUtil.getUser().getBankNum() == 0) {
                ViewUtils.toH5Activity(getBaseActivity(), SpUtil.getUser().getBindCardUrl());
                return;
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("type_account_balance", mineBean.getBalance());
            startActivity("com.sollelia.sollelia.module.pay.activity.WithdrawActivity", data);

        } else if (view.getId() == R.id.mine_btn_recharge) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_Recharge");
            // If recharge is switched off for the user, the server-provided message is shown and
            // nothing opens.
            if (!SpUtil.getUser().isRechargeSwitch()) {
                ToastHelper.showText(SpUtil.getUser().getRechargeMes());
                return;
            }
            startActivity("com.sollelia.sollelia.module.pay.activity.RechargeActivity", null, true);
        } else if (view.getId() == R.id.mine_tv_entrust_money_layout || view.getId() == R.id.mine_tv_special_money_layout || view.getId() == R.id.mine_tv_claim_money_layout) {
            // The tag comes from updateTradeAmounts. A slot that never received a trade amount has
            // a null tag, and no branch runs.
            String tag = (String) view.getTag();
            if ("AUTHORIZE".equals(tag)) { // 委托

                HashMap<String, Object> data = new HashMap<>();
                data.put("goodsType", "AUTHORIZE");
                data.put("title", "委托项目");
                startActivity("com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", data);

            } else if ("FEATURE".equals(tag)) { // 专享
                
                StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_special");
                startActivity("com.sollelia.sollelia.module.product.activity.SpecialProjectOrderActivity");

            } else if ("ACTIVE".equals(tag)) { // 债权
                
                StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_debt");
                HashMap<String, Object> data = new HashMap<>();
                data.put("goodsType", "ACTIVE");
                data.put("title", "债权项目");
                startActivity("com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", data);
            }
        } else if (view.getId() == R.id.mine_iv_one_click) {
            
            StatisticsUtil.mobClickOnEvent(getBaseActivity(),"PersonalCenter_NewProject");
            startActivity("com.sollelia.sollelia.module.product.activity.ChooseMergeProductActivity", null, true);
        }else if (view.getId() == R.id.tv_undertake){
            startActivity("com.sollelia.sollelia.module.product.activity.UndertakeListActivity",null,true);
        } else if (view.getId() == R.id.ll_recharge_sum) { // 充值总额
            // The three totals open the same record screen, told apart only by the last argument.
            startActivity("com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity", null, false, "RECHARGE");
        } else if (view.getId() == R.id.ll_withdraw_sum) { // 提现总额
            startActivity("com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity", null, false, "WITHDRAW");
        } else if (view.getId() == R.id.ll_exchange_sum) { // 一键兑换总额
            startActivity("com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity", null, false, "EXCHANGE");
        }
    }

    /**
     * A failed request still closes the header animation, which in turn finishes the refresh and
     * runs any pending bind.
     */
    @Override
    public void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        mViewDataBinding.refreshHeader.getHeaderAnimationLayout().finishAnimation(false);
    }

    /**
     * Time of the last real (unmasked) amount update in milliseconds; 0 means no recent update, so
     * the next figures animate.
     */
    private long lastUpdateTime = 0;

    
    /**
     * Window in which repeated updates set text directly instead of animating again.
     */
    private static final long THREE_SECONDS = 3 * 1000;
    /**
     * Used as the shown mask and as a marker: a "*" in a text is read as masked by updateAmounts
     * and updateUserInfo.
     */
    private String maskText = "* * * *";
    private String defaultMainAmount = "0";
    private String defaultSecondaryAmount = "0";

    /**
     * Empty amounts are ignored. Masked input cancels running animators and resets the timer. Real
     * figures within 3 s of the last update are set directly. For example, with last update at 10
     * 000 ms and now 12 000 ms, 12 000 < 13 000 skips the animation; at 14 000 ms it animates.
     */
    private void updateAmounts(String amount, String interest) {
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        if (amount.contains("*")) {
            lastUpdateTime = 0;
            setAmountImmediately(mainAmountAnimator, mViewDataBinding.tvCurrentAssets, amount);
            setAmountImmediately(secondaryAmountAnimator, mViewDataBinding.tvTotalEarn, interest);
        } else {
            if (lastUpdateTime != 0 && System.currentTimeMillis() < lastUpdateTime + THREE_SECONDS) {//time<三秒时，直接显示数据
                mViewDataBinding.tvCurrentAssets.setText(StringUtils.getSpannableSplitAfterStringBuilder(StringUtils.addCommaToMoney(amount), ".", 0.75f));
                mViewDataBinding.tvTotalEarn.setText(StringUtils.addCommaToMoney(interest));
            } else {//time>三秒显示滚动动画
                animateAmount(mainAmountAnimator, amount, mViewDataBinding.tvCurrentAssets, true);
                animateAmount(secondaryAmountAnimator, interest, mViewDataBinding.tvTotalEarn, false);
                
            }
            // Every real update restarts the 3 s window, including the animated one.
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * The update listener formats each frame's animated value; split applies the decimal-point
     * span used for the main figure.
     */
    private ValueAnimator createAmountAnimator(DimmedText textView, boolean split) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(animation -> applyAnimatedAmount(textView, split, animation));
        valueAnimator.setDuration(1500);
        return valueAnimator;
    }

    /**
     * The animated float is turned into a string and given commas each frame, so mid-animation
     * values follow float formatting rather than the source string.
     */
    private static void applyAnimatedAmount(DimmedText textView, boolean split, ValueAnimator animation) {
        String text = StringUtils.addCommaToMoney(String.valueOf(animation.getAnimatedValue()));
        textView.setText(split ? StringUtils.getSpannableSplitAfterStringBuilder(text, ".", 0.75f) : text);
    }

    /**
     * Float.parseFloat throws NumberFormatException for text that is not a number. The end
     * listener rewrites the exact source string, so the final text matches the server value rather
     * than the last animated float.
     */
    public void animateAmount(ValueAnimator valueAnimator, final String info, final DimmedText textView, final boolean split) {
        float amount = Float.parseFloat(info);
        // Zero needs no animation and is shown formatted at once.
        if (amount == 0) {//当前值为0
            String text = StringUtils.addCommaToMoney(info);
            textView.setText(split ? StringUtils.getSpannableSplitAfterStringBuilder(text, ".", 0.75f) : text);
            return;
        }

        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String text = StringUtils.addCommaToMoney(info);
                textView.setText(split ? StringUtils.getSpannableSplitAfterStringBuilder(text, ".", 0.75f) : text);
            }
        });
        // A single value is the animator's end value; the update listener created in
        // createAmountAnimator renders each frame.
        valueAnimator.setFloatValues(amount);
        valueAnimator.start();
    }

    /**
     * Cancelling first stops a running count animation from writing over the text.
     */
    private void setAmountImmediately(ValueAnimator valueAnimator, DimmedText textView, String text) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        textView.setText(text);
    }

    @Override
    protected Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_fragment_mine;
    }

    /**
     * loadAccountInfo runs for all users; for logged-in users pendingRefresh defers binding until
     * the header animation ends.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.loadAccountInfo();
        if (SpUtil.isLogin()) {
            mViewModel.loadCurrentDate();
            mViewModel.loadUserInfo();
            pendingRefresh=true;
        }

    }

    /**
     * Empty; refresh requests arrive through the RefreshLayout overload above.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * An empty description hides the marquee and adds top padding equal to its last measured
     * height, so the content below keeps its position. A non-empty one removes that padding and
     * starts scrolling the text.
     */
    private void updateProceedsDesc(String amount) {
        if (StringUtils.isEmpty(amount)) {
            mViewDataBinding.proceedsDescLayout.setVisibility(View.GONE);
            mViewDataBinding.loginContentLayout.setPadding(0, mViewDataBinding.proceedsDescLayout.getMeasuredHeight(), 0, 0);
        } else {
            mViewDataBinding.loginContentLayout.setPadding(0, 0, 0, 0);
            mViewDataBinding.proceedsDescLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.tvProceedsDesc.setText(amount);
            mViewDataBinding.proceedsDescLayout.startMarquee();
        }
    }

    /**
     * Inner (non-static) adapter so rows can read the fragment's amountHidden and maskText when
     * bound.
     */
    class MineGroupAdapter extends BaseQuickAdapter<MineGroupBean, BaseViewHolder> {

        public MineGroupAdapter() {
            super(R.layout.user_fragment_mine_item);
        }

        @Override
        protected void convert(final BaseViewHolder viewHolder, final MineGroupBean item) {
            bindGroupItem(viewHolder, item);
        }

        /**
         * A divider is shown on a group's last row and the margin view on its first. Rows of three
         * types (REPAY, TASTE, POINT_LOG) show maskText instead of non-empty content while
         * amountHidden is false, so after a type 5 result, notifyDataSetChanged is needed.
         */
        protected void bindGroupItem(BaseViewHolder viewHolder, final MineGroupBean item) {
            String moduleType = item.getModuleType();

            final LeftAndRightLayout layout = viewHolder.getView(R.id.user_mine_item_layout);
            View margin = viewHolder.getView(R.id.user_mine_item_margin);
            layout.setLeftStr("" + item.getTitle());
            layout.setRightStr("" + item.getContent());
            layout.setDividerVisible(item.isGroupLast());

            margin.setVisibility(item.isGroupFirst() ? View.VISIBLE : View.GONE);

            if ((("REPAY".equals(moduleType))
                    || "TASTE".equals(moduleType)
                    || "POINT_LOG".equals(moduleType))
                    && !amountHidden && !TextUtils.isEmpty(item.getContent())) {
                layout.setRightStr(maskText);
            }

        }
    }


}
