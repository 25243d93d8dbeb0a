/*
 * Exposes the coupon exchange layout's exchange RoundButton, code input ClearEditText and result
 * TextView as final fields. Static factories inflate user_activity_coupon_exchange or bind an
 * inflated view of it. Each factory without a component argument uses DataBindingUtil's default
 * component and forwards, so only the WithComponent methods inflate or bind. The protected
 * constructor is the single place the fields are filled.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityCouponExchangeBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton exchangeButton;
    @NonNull
    public final ClearEditText couponCodeInput;
    @NonNull
    public final TextView resultText;

    /**
     * The button comes before the input in this parameter list, and the subclass passes slot 2
     * then slot 1 to match. Reordering these parameters means reordering that call.
     */
    protected UserActivityCouponExchangeBinding(DataBindingComponent dataBindingComponent, View view, int i, RoundButton roundButton, ClearEditText clearEditText, TextView textView) {
        super(dataBindingComponent, view, i);
        this.exchangeButton = roundButton;
        this.couponCodeInput = clearEditText;
        this.resultText = textView;
    }

    @NonNull
    public static UserActivityCouponExchangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityCouponExchangeBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent dataBindingComponent) {
        // The layout's root is added to viewGroup only when attachToParent is true and viewGroup
        // is non-null.
        return (UserActivityCouponExchangeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_coupon_exchange, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static UserActivityCouponExchangeBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflateDetachedWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityCouponExchangeBinding inflateDetachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root carries no parent layout params until the caller
        // attaches it.
        return (UserActivityCouponExchangeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.user_activity_coupon_exchange, null, false, dataBindingComponent);
    }

    public static UserActivityCouponExchangeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityCouponExchangeBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The result is cast to this type, so the view must have been inflated from
        // user_activity_coupon_exchange.
        return (UserActivityCouponExchangeBinding) bind(dataBindingComponent, view, R.layout.user_activity_coupon_exchange);
    }
}
