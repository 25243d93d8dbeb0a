/*
 * Defines the typed view holder for the user_fragment_mine_center layout. It exposes eighteen view
 * fields and a bindable click listener that an implementation subclass pushes to the views. Static
 * inflate overloads build the layout through DataBindingUtil and cast the result to this type. The
 * bind overloads attach a binding to a view that is already inflated. Overloads without a
 * DataBindingComponent fall back to the default component.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.user.R;

/**
 * Abstract, so the listener setter and the binding pass come from a subclass, and the constructor
 * is protected.
 */
public abstract class UserFragmentMineCenterBinding extends ViewDataBinding {
    // widgets
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LeftAndRightLayout firstRow;
    @NonNull
    public final LeftAndRightLayout secondRow;
    @NonNull
    public final LeftAndRightLayout lyBankCard;
    @NonNull
    public final BaseRelativeLayout firstCard;
    @NonNull
    public final LeftAndRightLayout fourthRow;
    @NonNull
    public final BaseRelativeLayout secondCard;
    @NonNull
    public final LeftAndRightLayout fifthRow;
    @NonNull
    public final LeftAndRightLayout sixthRow;
    @NonNull
    public final LeftAndRightLayout seventhRow;
    @NonNull
    public final ObserveScrollView scrollView;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final RoundButton realNameStatus;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final CommonTitleBar titleBar;
    /**
     * Declared last among the fields but taken second by the constructor, so the field order is no
     * guide to the argument order.
     */
    @NonNull
    public final ImageView ivVip;

    /**
     * Exposed as a bindable property so the layout can bind clicks to it. The implementation sets
     * it through setClickListener.
     */
    @Bindable
    protected View.OnClickListener onClickListener;

    // getters
    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns null until a listener has been set.
        return onClickListener;
    }

    /**
     * 构造函数
     */
    protected UserFragmentMineCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivAvatar
            , ImageView ivVip
            , LeftAndRightLayout firstRow
            , LeftAndRightLayout secondRow
            , LeftAndRightLayout lyBankCard
            , BaseRelativeLayout firstCard
            , LeftAndRightLayout fourthRow
            , BaseRelativeLayout secondCard
            , LeftAndRightLayout fifthRow
            , LeftAndRightLayout sixthRow
            , LeftAndRightLayout seventhRow
            , ObserveScrollView scrollView
            , TextView tvCoupon
            , TextView tvNickname
            , RoundButton realNameStatus
            , TextView tvService
            , TextView headerText
            , CommonTitleBar titleBar
    ) {
        // localFieldCount is the number of observable fields the subclass tracks. It is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivVip = ivVip;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.lyBankCard = lyBankCard;
        this.firstCard = firstCard;
        this.fourthRow = fourthRow;
        this.secondCard = secondCard;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.scrollView = scrollView;
        this.tvCoupon = tvCoupon;
        this.tvNickname = tvNickname;
        this.realNameStatus = realNameStatus;
        this.tvService = tvService;
        this.headerText = headerText;
        this.titleBar = titleBar;
    }

    // variables
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
    // holder and inflate

    @NonNull
    public static UserFragmentMineCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup
            , boolean enabledRoot) {

        // Same as the four-argument overload, using the default component.
        return inflate(inflater, viewGroup, enabledRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMineCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup
            , boolean enabledRoot, @Nullable DataBindingComponent bindingComponent) {

        // When enabledRoot is true the inflated root is attached to viewGroup. When false,
        // viewGroup only supplies layout parameters for the root.
        return (UserFragmentMineCenterBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_mine_center, viewGroup
                , enabledRoot, bindingComponent);
    }

    @NonNull
    public static UserFragmentMineCenterBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentMineCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // With a null parent and no attachment, the root is returned detached and the caller adds
        // it to a hierarchy.
        return (UserFragmentMineCenterBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_mine_center, null, false
                , bindingComponent);
    }

    public static UserFragmentMineCenterBinding bind(@NonNull View root) {

        // Binds with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentMineCenterBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        // The view must be the root of a user_fragment_mine_center layout, since the layout id
        // passed here selects which binding class is built.
        return (UserFragmentMineCenterBinding) bind(bindingComponent, root, R.layout.user_fragment_mine_center);
    }
}
