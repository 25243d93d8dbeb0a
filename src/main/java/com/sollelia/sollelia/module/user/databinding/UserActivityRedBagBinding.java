/*
 * Abstract typed binding for the user_activity_red_bag layout. It holds eighteen view references:
 * seven LeftAndRightLayout rows, three text views of two custom types, a plain TextView, a share
 * icon and view, and the constraint container with its three guidelines and a LinearLayout. The
 * concrete subclass supplies all of them through one long constructor whose parameter order
 * differs from the field order here. The static inflate and bindView overloads resolve the layout
 * id through DataBindingUtil or ViewDataBinding.bind and cast the result to this type. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityRedBagBinding extends ViewDataBinding {

    /**
     * First of seven LeftAndRightLayout fields. All are final and set once by the constructor.
     */
    @NonNull
    public final LeftAndRightLayout earnLayout;
    @NonNull
    public final LeftAndRightLayout lotteryChanceCountLayout;
    @NonNull
    public final LeftAndRightLayout lotteryChanceRecordLayout;
    @NonNull
    public final LeftAndRightLayout recordLayout;
    @NonNull
    public final LeftAndRightLayout ruleLayout;
    @NonNull
    public final LeftAndRightLayout sendLayout;
    @NonNull
    public final LeftAndRightLayout useLayout;
    /**
     * Declared as CountAnimationTextView, so the subclass must pass a view of that type or the
     * cast fails when the subclass is constructed.
     */
    @NonNull
    public final CountAnimationTextView countText;
    /**
     * Both money fields are DimmedText, unlike countText, so the subclass must pass a view of the
     * matching custom type in each position.
     */
    @NonNull
    public final DimmedText moneyCurrentText;
    @NonNull
    public final DimmedText moneyTotalText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final ImageView shareIcon;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View shareView;
    @NonNull
    public final ConstraintLayout bottomContainer;
    /**
     * The three Guideline fields are typed references to guidelines inside the constraint layout.
     */
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final LinearLayout dataContainer;

    /**
     * The parameter order differs from the field order. shareIcon comes first, then the seven
     * rows, moneyCurrentText, countText, moneyTotalText, noticeText, shareView, bottomContainer,
     * the three guidelines and dataContainer. A subclass must match this order exactly.
     */
    protected UserActivityRedBagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView shareIcon
        , LeftAndRightLayout earnLayout
        , LeftAndRightLayout lotteryChanceCountLayout
        , LeftAndRightLayout lotteryChanceRecordLayout
        , LeftAndRightLayout recordLayout
        , LeftAndRightLayout ruleLayout
        , LeftAndRightLayout sendLayout
        , LeftAndRightLayout useLayout
        , DimmedText moneyCurrentText
        , CountAnimationTextView countText
        , DimmedText moneyTotalText
        , TextView noticeText
        , View shareView
        , ConstraintLayout bottomContainer
        , Guideline bottomGuideline
        , Guideline leftGuideline
        , Guideline rightGuideline
        , LinearLayout dataContainer
    ) {
        // The subclass passes 0 for localFieldCount, so no observable fields are registered.
        super(bindingComponent, root, localFieldCount);
        this.shareIcon = shareIcon;
        this.earnLayout = earnLayout;
        this.lotteryChanceCountLayout = lotteryChanceCountLayout;
        this.lotteryChanceRecordLayout = lotteryChanceRecordLayout;
        this.recordLayout = recordLayout;
        this.ruleLayout = ruleLayout;
        this.sendLayout = sendLayout;
        this.useLayout = useLayout;
        this.moneyCurrentText = moneyCurrentText;
        this.countText = countText;
        this.moneyTotalText = moneyTotalText;
        this.noticeText = noticeText;
        this.shareView = shareView;
        this.bottomContainer = bottomContainer;
        this.bottomGuideline = bottomGuideline;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.dataContainer = dataContainer;
    }

    @NonNull
    public static UserActivityRedBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRedBagBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and no attach: the caller must add the returned root to a container itself.
        return (UserActivityRedBagBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_red_bag, null, false, component);
    }

    @NonNull
    public static UserActivityRedBagBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRedBagBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true, the root is added to parent during inflation.
        return (UserActivityRedBagBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_red_bag, parent, attachToParent, bindingComponent);
    }

    public static UserActivityRedBagBinding bindView(@NonNull View view) {
        // Binds an existing view with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityRedBagBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from user_activity_red_bag for bind to find this
        // binding type.
        return (UserActivityRedBagBinding)bind(bindingComponent, view, R.layout.user_activity_red_bag);
    }

}
