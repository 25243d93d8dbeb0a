/*
 * Abstract base type for the mine-fragment layout. It exposes the layout's views as final public
 * fields, holds one bindable click-listener property, and offers static inflate and bind factories
 * for R.layout.user_fragment_mine through DataBindingUtil. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), and those without a parent pass
 * null and false. The view fields are written once in the constructor and never change. The only
 * mutable state is the listener: the subclass's setClickListener writes it to mClickListener and
 * getClickListener reads it back.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public abstract class UserFragmentMineBinding extends ViewDataBinding {
    /**
     * Declared first here but passed as the constructor's very last argument, after
     * ivNewUserActivity. Field order says nothing about argument order.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView tobeRecipientIcon;
    /**
     * Passed as the second-to-last constructor argument, just before tobeRecipientIcon, and after
     * tvWithdrawSum.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivNewUserActivity;
    /**
     * Protected so the concrete subclass's setClickListener can store into it. It stays null until
     * that setter runs, and getClickListener returns whatever was last stored.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * A ConstraintLayout Guideline draws nothing and serves only as a line that other views in the
     * layout can be constrained to. This field and guidelineEnd are the first two view arguments
     * of the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final android.widget.TextView headerText;
    /**
     * Typed as the CommonHeader class from the refresh-layout header package rather than a plain
     * View, so its own methods are callable without a cast.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader refreshHeader;
    @NonNull
    public final android.widget.LinearLayout firstEntryLayout;
    @NonNull
    public final android.widget.LinearLayout secondEntryLayout;
    @NonNull
    public final android.widget.LinearLayout stockLayout;
    @NonNull
    public final android.widget.LinearLayout fourthEntryLayout;
    /**
     * DimmedText fields like this one are typed as that class, not TextView, so the view declared
     * in the layout must be of that class for the constructor argument to fit.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvBalance;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton firstRoundButton;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton secondRoundButton;
    /**
     * One of several RoundButton fields; messageBadge and realNameStatus share this type even
     * though they sit among the text and status views.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton btnWithdraw;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvRedBagAmount;
    @NonNull
    public final android.widget.LinearLayout fifthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvCouponCount;
    @NonNull
    public final android.widget.LinearLayout sixthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.StatusView refundView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.view.FloatImage ivFloatInfo;
    /**
     * Typed as RelativeLayout despite the iv prefix it shares with the ImageView fields, so
     * ImageView methods such as setImageResource are not available on it.
     */
    @NonNull
    public final android.widget.RelativeLayout ivDrawer;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivOneKeyTransfer;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    /**
     * Typed as a plain View, like statusBarView below, so only View methods such as visibility,
     * background and layout params can be used without a cast.
     */
    @NonNull
    public final View firstDividerView;
    @NonNull
    public final android.widget.ImageView ivCustomerService;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final android.widget.LinearLayout userNameLayout;
    @NonNull
    public final android.widget.RelativeLayout oneKeyTransferLayout;
    @NonNull
    public final android.widget.TextView tvProceedsDesc;
    @NonNull
    public final android.widget.LinearLayout memberInfoLayout;
    /**
     * A RecyclerView lays out and shows no items until both a layout manager and an adapter are
     * set.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupRecyclerView;
    /**
     * Typed as the project's SmartRefreshLayout; refreshHeader above is a separate field and is
     * not nested under this one in this class.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView scrollView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.shimmer.ShimmerFrameLayout proceedsDescLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView titleBar;
    @NonNull
    public final android.widget.LinearLayout userInfoLayout;
    /**
     * Another RelativeLayout whose only shown link to the others is its position in the
     * constructor, between userInfoLayout and secondRelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout titleBarSpace;
    @NonNull
    public final android.widget.RelativeLayout secondRelativeLayout;
    @NonNull
    public final android.widget.RelativeLayout loginContentLayout;
    @NonNull
    public final android.widget.RelativeLayout notLoginLayout;
    @NonNull
    public final android.widget.ImageView mineEyes;
    @NonNull
    public final android.widget.TextView topHintView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvClaimMoney;
    /**
     * claimMoneyLayout, entrustMoneyLayout and specialMoneyLayout share the BaseLinearLayout type.
     * Each is declared right after its DimmedText amount field and passed in that same order.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout claimMoneyLayout;
    @NonNull
    public final android.widget.TextView tvClaimTitle;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvEntrustMoney;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout entrustMoneyLayout;
    @NonNull
    public final android.widget.TextView tvEntrustTitle;
    @NonNull
    public final android.widget.LinearLayout tenthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton messageBadge;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton realNameStatus;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvSpecialMoney;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout specialMoneyLayout;
    @NonNull
    public final android.widget.TextView tvSpecialTitle;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvCurrentAssets;
    @NonNull
    public final android.widget.TextView tvTobeRecipientDesc;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvTotalEarn;
    @NonNull
    public final android.widget.TextView ninthHeaderText;
    @NonNull
    public final android.widget.RelativeLayout messageSpace;
    /**
     * An android.widget.Space is invisible and only takes up room in the layout; it draws nothing.
     */
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvExchangeSum;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvRechargeSum;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvStockSum;
    @NonNull
    public final android.widget.TextView tvActivity;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvWithdrawSum;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The view parameters follow the field
     * order above, except that ivNewUserActivity and tobeRecipientIcon are appended after
     * tvWithdrawSum, so a subclass must pass them last.
     */
    protected UserFragmentMineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.widget.TextView headerText
        , com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader refreshHeader
        , android.widget.LinearLayout firstEntryLayout
        , android.widget.LinearLayout secondEntryLayout
        , android.widget.LinearLayout stockLayout
        , android.widget.LinearLayout fourthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvBalance
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton firstRoundButton
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton secondRoundButton
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton btnWithdraw
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvRedBagAmount
        , android.widget.LinearLayout fifthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvCouponCount
        , android.widget.LinearLayout sixthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.textview.StatusView refundView
        , com.sollelia.sollelia.module.lib.core.widget.view.FloatImage ivFloatInfo
        , android.widget.RelativeLayout ivDrawer
        , android.widget.ImageView ivMessage
        , android.widget.ImageView ivOneKeyTransfer
        , android.widget.ImageView ivAvatar
        , android.view.View firstDividerView
        , android.widget.ImageView ivCustomerService
        , android.widget.ImageView ivVip
        , android.view.View statusBarView
        , android.widget.LinearLayout userNameLayout
        , android.widget.RelativeLayout oneKeyTransferLayout
        , android.widget.TextView tvProceedsDesc
        , android.widget.LinearLayout memberInfoLayout
        , androidx.recyclerview.widget.RecyclerView groupRecyclerView
        , com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout
        , com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView scrollView
        , com.sollelia.sollelia.module.lib.core.widget.shimmer.ShimmerFrameLayout proceedsDescLayout
        , com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView titleBar
        , android.widget.LinearLayout userInfoLayout
        , android.widget.RelativeLayout titleBarSpace
        , android.widget.RelativeLayout secondRelativeLayout
        , android.widget.RelativeLayout loginContentLayout
        , android.widget.RelativeLayout notLoginLayout
        , android.widget.ImageView mineEyes
        , android.widget.TextView topHintView
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvClaimMoney
        , com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout claimMoneyLayout
        , android.widget.TextView tvClaimTitle
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvEntrustMoney
        , com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout entrustMoneyLayout
        , android.widget.TextView tvEntrustTitle
        , android.widget.LinearLayout tenthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton messageBadge
        , android.widget.TextView tvUserName
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton realNameStatus
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvSpecialMoney
        , com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout specialMoneyLayout
        , android.widget.TextView tvSpecialTitle
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvCurrentAssets
        , android.widget.TextView tvTobeRecipientDesc
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvTotalEarn
        , android.widget.TextView ninthHeaderText
        , android.widget.RelativeLayout messageSpace
        , android.widget.Space spacer
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvExchangeSum
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvRechargeSum
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvStockSum
        , android.widget.TextView tvActivity
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tvWithdrawSum, android.widget.ImageView ivNewUserActivity, android.widget.ImageView tobeRecipientIcon
    ) {
        // Java requires the super call first, so the view fields are assigned only after
        // ViewDataBinding has stored the component and root.
        super(_bindingComponent, _root, _localFieldCount);
        // These two are assigned first even though they arrive last. Each line is an independent
        // final store, so assignment order has no effect.
        this.tobeRecipientIcon = tobeRecipientIcon;
        this.ivNewUserActivity = ivNewUserActivity;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.headerText = headerText;
        this.refreshHeader = refreshHeader;
        this.firstEntryLayout = firstEntryLayout;
        this.secondEntryLayout = secondEntryLayout;
        this.stockLayout = stockLayout;
        this.fourthEntryLayout = fourthEntryLayout;
        this.tvBalance = tvBalance;
        this.firstRoundButton = firstRoundButton;
        this.secondRoundButton = secondRoundButton;
        this.btnWithdraw = btnWithdraw;
        this.tvRedBagAmount = tvRedBagAmount;
        this.fifthEntryLayout = fifthEntryLayout;
        this.tvCouponCount = tvCouponCount;
        this.sixthEntryLayout = sixthEntryLayout;
        this.refundView = refundView;
        this.ivFloatInfo = ivFloatInfo;
        this.ivDrawer = ivDrawer;
        this.ivMessage = ivMessage;
        this.ivOneKeyTransfer = ivOneKeyTransfer;
        this.ivAvatar = ivAvatar;
        this.firstDividerView = firstDividerView;
        this.ivCustomerService = ivCustomerService;
        this.ivVip = ivVip;
        this.statusBarView = statusBarView;
        this.userNameLayout = userNameLayout;
        this.oneKeyTransferLayout = oneKeyTransferLayout;
        this.tvProceedsDesc = tvProceedsDesc;
        this.memberInfoLayout = memberInfoLayout;
        this.groupRecyclerView = groupRecyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.proceedsDescLayout = proceedsDescLayout;
        this.titleBar = titleBar;
        this.userInfoLayout = userInfoLayout;
        this.titleBarSpace = titleBarSpace;
        this.secondRelativeLayout = secondRelativeLayout;
        this.loginContentLayout = loginContentLayout;
        this.notLoginLayout = notLoginLayout;
        this.mineEyes = mineEyes;
        this.topHintView = topHintView;
        this.tvClaimMoney = tvClaimMoney;
        this.claimMoneyLayout = claimMoneyLayout;
        this.tvClaimTitle = tvClaimTitle;
        this.tvEntrustMoney = tvEntrustMoney;
        this.entrustMoneyLayout = entrustMoneyLayout;
        this.tvEntrustTitle = tvEntrustTitle;
        this.tenthEntryLayout = tenthEntryLayout;
        this.messageBadge = messageBadge;
        this.tvUserName = tvUserName;
        this.realNameStatus = realNameStatus;
        this.tvSpecialMoney = tvSpecialMoney;
        this.specialMoneyLayout = specialMoneyLayout;
        this.tvSpecialTitle = tvSpecialTitle;
        this.tvCurrentAssets = tvCurrentAssets;
        this.tvTobeRecipientDesc = tvTobeRecipientDesc;
        this.tvTotalEarn = tvTotalEarn;
        this.ninthHeaderText = ninthHeaderText;
        this.messageSpace = messageSpace;
        this.spacer = spacer;
        this.tvExchangeSum = tvExchangeSum;
        this.tvRechargeSum = tvRechargeSum;
        this.tvStockSum = tvStockSum;
        this.tvActivity = tvActivity;
        this.tvWithdrawSum = tvWithdrawSum;
    }
    /**
     * Declared abstract so the concrete subclass decides how to store the listener and trigger a
     * rebind. The annotation allows null.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    /**
     * Returns the value last stored in mClickListener, or null if no listener has been set.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
         return mClickListener;
    }

    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout params for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Every overload with a parent ends here, passing the layout id together with the caller's
        // component.
        return androidx.databinding.DataBindingUtil.<UserFragmentMineBinding>inflate(inflater, R.layout.user_fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Takes no parent and applies the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_* attributes have no
        // container until the caller adds the view.
        return androidx.databinding.DataBindingUtil.<UserFragmentMineBinding>inflate(inflater, R.layout.user_fragment_mine, null, false, bindingComponent);
    }
    public static UserFragmentMineBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout; applies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentMineBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes this layout's id to ViewDataBinding.bind, then narrows the returned
        // ViewDataBinding to this type.
        return (UserFragmentMineBinding)bind(bindingComponent, view, R.layout.user_fragment_mine);
    }

}
