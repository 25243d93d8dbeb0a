/*
 * Declares typed references to every view of the pay_activity_pay_order layout plus one bindable
 * product model, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. All the factories go through DataBindingUtil, which creates the
 * concrete PayActivityPayOrderBindingImpl. That subclass maps the views into an array and passes
 * them to the constructor here, which only stores them. Callers then assign a product through
 * setProduct, and on the next binding pass the subclass writes four text values into the interest,
 * period, usableBalance and restRoom views. Every other field is a plain view handle for activity
 * code.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.view.PushUpFlipper;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.BaseProductDetailBean;
import com.sollelia.sollelia.module.pay.view.widget.NumControllerView;

/**
 * Abstract so that the binding pass itself lives in PayActivityPayOrderBindingImpl; this type
 * fixes the public surface that activity code uses.
 */
public abstract class PayActivityPayOrderBinding extends ViewDataBinding {
    @Bindable
    protected BaseProductDetailBean product;
    @NonNull
    public final AgreementsSection agreements;
    @NonNull
    public final RoundButton confirmButton;
    @NonNull
    public final ConstraintLayout mainArea;
    @NonNull
    public final ConstraintLayout productLifeArea;
    /**
     * interest and period fill slots 1 and 2 of the mapped array, and the subclass fills them from
     * product.getInterest() and product.getPeriod(). Text written here by hand is replaced on the
     * next pass that sees a product change or a full invalidation.
     */
    @NonNull
    public final DimmedText interest;
    @NonNull
    public final DimmedText period;
    @NonNull
    public final LinearLayout interestTimeLayout;
    @NonNull
    public final LinearLayout lendTimeLayout;
    @NonNull
    public final LinearLayout periodTimeLayout;
    @NonNull
    public final LinearLayout restRoomLayout;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final LeftAndRightLayout balancePayRow;
    @NonNull
    public final LeftAndRightLayout beforeAmountRow;
    @NonNull
    public final LeftAndRightLayout cashRewardRow;
    @NonNull
    public final LeftAndRightLayout couponRow;
    /**
     * Custom pay-module widget, exposed only as a view handle; nothing in the binding pass touches
     * it.
     */
    @NonNull
    public final NumControllerView numController;
    /**
     * Root of the layout, slot 0 of the mapped array; it is the view that bindView expects to
     * receive.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final PushUpFlipper rollingMsg;
    @NonNull
    public final RelativeLayout investNotice;
    @NonNull
    public final View spacer;
    @NonNull
    public final ScrollView scroller;
    @NonNull
    public final TagContainerLayout tagContainer;
    @NonNull
    public final View titleBar;
    /**
     * Bound to product.getUsableBalanceDisplay(); as with interest, manual text is overwritten on
     * the next rebind.
     */
    @NonNull
    public final DimmedText usableBalance;
    @NonNull
    public final DimmedText expectInterest;
    @NonNull
    public final TextView interestValue;
    @NonNull
    public final TextView interestLabel;
    @NonNull
    public final TextView interestTime;
    @NonNull
    public final TextView lend;
    @NonNull
    public final TextView lendTime;
    @NonNull
    public final TextView lockDays;
    @NonNull
    public final TextView match;
    @NonNull
    public final DimmedText maxInvestAmount;
    @NonNull
    public final TextView notice;
    @NonNull
    public final TextView over;
    @NonNull
    public final TextView periodValue;
    @NonNull
    public final TextView periodLabel;
    @NonNull
    public final TextView periodTime;
    /**
     * Bound to product.getRestRoomDisplay(), while restRoomLabel beside it is only a view handle
     * and keeps whatever text the layout or activity gives it.
     */
    @NonNull
    public final DimmedText restRoom;
    @NonNull
    public final DimmedText restRoomLabel;
    @NonNull
    public final TextView subsequence;
    @NonNull
    public final TextView tips;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;

    /**
     * Takes every view the subclass already found and stores it, with no lookup done here. The
     * argument order must match the subclass call exactly, because swapping two arguments of the
     * same type, such as two TextViews, still compiles but points the fields at the wrong widgets.
     * localFieldCount is the number of observable fields tracked, and the subclass passes 0.
     */
    protected PayActivityPayOrderBinding(DataBindingComponent dataBindingComponent,
                                         View root,
                                         int localFieldCount,
                                         AgreementsSection agreements,
                                         RoundButton confirmButton,
                                         ConstraintLayout mainArea,
                                         ConstraintLayout productLifeArea,
                                         DimmedText interest,
                                         DimmedText period,
                                         LinearLayout interestTimeLayout,
                                         LinearLayout lendTimeLayout,
                                         LinearLayout periodTimeLayout,
                                         LinearLayout restRoomLayout,
                                         LinearLayout rewardLayout,
                                         LinearLayout tipsLayout,
                                         LeftAndRightLayout balancePayRow,
                                         LeftAndRightLayout beforeAmountRow,
                                         LeftAndRightLayout cashRewardRow,
                                         LeftAndRightLayout couponRow,
                                         NumControllerView numController,
                                         RelativeLayout container,
                                         PushUpFlipper rollingMsg,
                                         RelativeLayout investNotice,
                                         View spacer,
                                         ScrollView scroller,
                                         TagContainerLayout tagContainer,
                                         View titleBar,
                                         DimmedText usableBalance,
                                         DimmedText expectInterest,
                                         TextView interestValue,
                                         TextView interestLabel,
                                         TextView interestTime,
                                         TextView lend,
                                         TextView lendTime,
                                         TextView lockDays,
                                         TextView match,
                                         DimmedText maxInvestAmount,
                                         TextView notice,
                                         TextView over,
                                         TextView periodValue,
                                         TextView periodLabel,
                                         TextView periodTime,
                                         DimmedText restRoom,
                                         DimmedText restRoomLabel,
                                         TextView subsequence,
                                         TextView tips,
                                         View line1,
                                         View line2,
                                         View line3) {
        // Registers the root, the component and the observed-field count with ViewDataBinding
        // before any view field is stored.
        super(dataBindingComponent, root, localFieldCount);
        this.agreements = agreements;
        this.confirmButton = confirmButton;
        this.mainArea = mainArea;
        this.productLifeArea = productLifeArea;
        this.interest = interest;
        this.period = period;
        this.interestTimeLayout = interestTimeLayout;
        this.lendTimeLayout = lendTimeLayout;
        this.periodTimeLayout = periodTimeLayout;
        this.restRoomLayout = restRoomLayout;
        this.rewardLayout = rewardLayout;
        this.tipsLayout = tipsLayout;
        this.balancePayRow = balancePayRow;
        this.beforeAmountRow = beforeAmountRow;
        this.cashRewardRow = cashRewardRow;
        this.couponRow = couponRow;
        this.numController = numController;
        this.container = container;
        this.rollingMsg = rollingMsg;
        this.investNotice = investNotice;
        this.spacer = spacer;
        this.scroller = scroller;
        this.tagContainer = tagContainer;
        this.titleBar = titleBar;
        this.usableBalance = usableBalance;
        this.expectInterest = expectInterest;
        this.interestValue = interestValue;
        this.interestLabel = interestLabel;
        this.interestTime = interestTime;
        this.lend = lend;
        this.lendTime = lendTime;
        this.lockDays = lockDays;
        this.match = match;
        this.maxInvestAmount = maxInvestAmount;
        this.notice = notice;
        this.over = over;
        this.periodValue = periodValue;
        this.periodLabel = periodLabel;
        this.periodTime = periodTime;
        this.restRoom = restRoom;
        this.restRoomLabel = restRoomLabel;
        this.subsequence = subsequence;
        this.tips = tips;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     * The view texts change only on that later pass, not during this call.
     */
    public abstract void setProduct(@Nullable BaseProductDetailBean product);

    /**
     * Returns the stored field directly, so it reflects a setProduct call at once, even before the
     * rebind has run.
     */
    @Nullable
    public BaseProductDetailBean getProduct() {
        return product;
    }

    /**
     * Uses DataBindingUtil's process-wide default component. attachToRoot has the LayoutInflater
     * meaning: true adds the new view to root, and false uses root only to build layout params.
     */
    @NonNull
    public static PayActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates pay_activity_pay_order and returns the binding created for that
        // layout id, typed to this class by its generic return.
        return DataBindingUtil.inflate(inflater, R.layout.pay_activity_pay_order, root, attachToRoot, component);
    }

    /**
     * Delegates with the default component and no parent.
     */
    @NonNull
    public static PayActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes a null parent and attachToRoot false, so the root gets no parent layout params
        // and the caller must add binding.getRoot() to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.pay_activity_pay_order, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one. The view must come
     * from pay_activity_pay_order.
     */
    public static PayActivityPayOrderBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayActivityPayOrderBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // ViewDataBinding.bind returns the general binding type, and the cast narrows it to this
        // class.
        return (PayActivityPayOrderBinding) bind(component, view, R.layout.pay_activity_pay_order);
    }
}
