/*
 * Holds 41 public view references of the undertake order layout, each assigned once in the
 * constructor, and two bindable values: an order info object and a countdown. The setters for
 * those values are abstract. The implementing class stores the values and decides what to rebind,
 * while the getters here just return the stored fields. Static inflate overloads inflate
 * pay_activity_undertake through DataBindingUtil, with the default component when none is given.
 * The bind overloads wrap a view already inflated from that layout, and each factory casts to this
 * type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.UndertakePayOrderInfo;

public abstract class PayActivityUndertakeBinding extends ViewDataBinding {

    /**
     * These view fields are final and set only by the constructor, so each refers to the same view
     * for the binding's whole life.
     */
    @NonNull
    public final AgreementsSection asAgreement;
    @NonNull
    public final RoundButton discountButton;
    @NonNull
    public final RoundButton confirmButton;
    @NonNull
    public final RoundButton discountAmountBackground;
    @NonNull
    public final RoundButton originalValueBackground;
    @NonNull
    public final RoundButton discountAmountLabelButton;
    @NonNull
    public final RoundButton originalValueLabelButton;
    @NonNull
    public final ConstraintLayout productLifeLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final LinearLayout interestTimeLayout;
    @NonNull
    public final LinearLayout lendTimeLayout;
    @NonNull
    public final LinearLayout periodTimeLayout;
    /**
     * In the implementation this is slot 0, the layout root.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ScrollView scroller;
    /**
     * Typed as a plain View, so callers must cast it to use anything beyond View methods.
     */
    @NonNull
    public final View titleBar;
    /**
     * The implementation writes the order's transAmount here.
     */
    @NonNull
    public final DimmedText transAmountText;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView amountUnit;
    /**
     * The implementation writes the order's userAvailableAmountDesc here, as a
     * SpannableStringBuilder, so its spans are kept.
     */
    @NonNull
    public final DimmedText userAvailableAmountText;
    /**
     * The implementation's binding pass never writes to this view, and mCountdown is not shown in
     * it.
     */
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView discountAmountLabel;
    @NonNull
    public final TextView interest;
    @NonNull
    public final TextView interestTime;
    @NonNull
    public final TextView lend;
    @NonNull
    public final TextView lendTime;
    /**
     * The implementation writes the order's lockPeriod here.
     */
    @NonNull
    public final TextView lockPeriodText;
    @NonNull
    public final TextView lockDays;
    @NonNull
    public final TextView match;
    @NonNull
    public final TextView originalValueLabel;
    @NonNull
    public final TextView over;
    @NonNull
    public final TextView period;
    @NonNull
    public final TextView periodTime;
    @NonNull
    public final TextView subsequence;
    @NonNull
    public final TextView tips;
    /**
     * The implementation writes the order's recipientDesc here.
     */
    @NonNull
    public final TextView recipient;
    @NonNull
    public final TextView usableAmount;
    @NonNull
    public final TextView usableAmountUnit;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    /**
     * Written by the implementation's setPayOrderInfo, which announces the change with
     * notifyPropertyChanged(BindingVariables.payOrderInfo) and then requests a rebind.
     */
    @Bindable
    protected UndertakePayOrderInfo mPayOrderInfo;
    /**
     * Set by setCountdown, which in the implementation only stores it: no dirty bit, no
     * notification, and no view reads it.
     */
    @Bindable
    protected Integer mCountdown;

    /**
     * All 41 views are matched by position. The implementation's super call must list its slot
     * casts in this exact order. Several parameters share a type, such as six RoundButtons and
     * many TextViews, so swapping two of them would still compile but would bind the wrong view.
     */
    protected PayActivityUndertakeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AgreementsSection asAgreement
        , RoundButton discountButton
        , RoundButton confirmButton
        , RoundButton discountAmountBackground
        , RoundButton originalValueBackground
        , RoundButton discountAmountLabelButton
        , RoundButton originalValueLabelButton
        , ConstraintLayout productLifeLayout
        , Guideline guideline
        , Guideline guideline2
        , LinearLayout interestTimeLayout
        , LinearLayout lendTimeLayout
        , LinearLayout periodTimeLayout
        , RelativeLayout rootLayout
        , ScrollView scroller
        , View titleBar
        , DimmedText transAmountText
        , TextView amountLabel
        , TextView amountUnit
        , DimmedText userAvailableAmountText
        , TextView countdownText
        , TextView discountAmountLabel
        , TextView interest
        , TextView interestTime
        , TextView lend
        , TextView lendTime
        , TextView lockPeriodText
        , TextView lockDays
        , TextView match
        , TextView originalValueLabel
        , TextView over
        , TextView period
        , TextView periodTime
        , TextView subsequence
        , TextView tips
        , TextView recipient
        , TextView usableAmount
        , TextView usableAmountUnit
        , View line1
        , View line2
        , View line3

    ) {
        // _localFieldCount is the number of observable fields tracked; the implementation passes
        // 0, so nothing inside the order object is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.asAgreement = asAgreement;
        this.discountButton = discountButton;
        this.confirmButton = confirmButton;
        this.discountAmountBackground = discountAmountBackground;
        this.originalValueBackground = originalValueBackground;
        this.discountAmountLabelButton = discountAmountLabelButton;
        this.originalValueLabelButton = originalValueLabelButton;
        this.productLifeLayout = productLifeLayout;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.interestTimeLayout = interestTimeLayout;
        this.lendTimeLayout = lendTimeLayout;
        this.periodTimeLayout = periodTimeLayout;
        this.rootLayout = rootLayout;
        this.scroller = scroller;
        this.titleBar = titleBar;
        this.transAmountText = transAmountText;
        this.amountLabel = amountLabel;
        this.amountUnit = amountUnit;
        this.userAvailableAmountText = userAvailableAmountText;
        this.countdownText = countdownText;
        this.discountAmountLabel = discountAmountLabel;
        this.interest = interest;
        this.interestTime = interestTime;
        this.lend = lend;
        this.lendTime = lendTime;
        this.lockPeriodText = lockPeriodText;
        this.lockDays = lockDays;
        this.match = match;
        this.originalValueLabel = originalValueLabel;
        this.over = over;
        this.period = period;
        this.periodTime = periodTime;
        this.subsequence = subsequence;
        this.tips = tips;
        this.recipient = recipient;
        this.usableAmount = usableAmount;
        this.usableAmountUnit = usableAmountUnit;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
    }

    /**
     * null is accepted; the implementation stores the value, marks it dirty, notifies observers
     * and schedules a rebind.
     */
    public abstract void setPayOrderInfo(@Nullable UndertakePayOrderInfo payOrderInfo);
    @Nullable
    public UndertakePayOrderInfo getPayOrderInfo() {
        return mPayOrderInfo;
    }
    public abstract void setCountdown(@Nullable Integer countdown);
    @Nullable
    public Integer getCountdown() {
        // Returns null until setCountdown has been called.
        return mCountdown;
    }


    @NonNull
    public static PayActivityUndertakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayActivityUndertakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated tree is added to root.
        return (PayActivityUndertakeBinding)DataBindingUtil.inflate(inflater, R.layout.pay_activity_undertake, root, attachToRoot, component);
    }
    @NonNull
    public static PayActivityUndertakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayActivityUndertakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, LayoutInflater drops the layout params of the layout's root element and
        // attaches nothing.
        return (PayActivityUndertakeBinding)DataBindingUtil.inflate(inflater, R.layout.pay_activity_undertake, null, false, component);
    }
    public static PayActivityUndertakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayActivityUndertakeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects which binding is built, so the view should come from
        // pay_activity_undertake.
        return (PayActivityUndertakeBinding)bind(component, view, R.layout.pay_activity_undertake);
    }
}
