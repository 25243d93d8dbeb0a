/*
 * Abstract typed binding for the user_activity_pwd_management_platform_pay layout. It exposes
 * three LeftAndRightLayout rows as final fields that the concrete subclass fills at construction.
 * Every static factory routes through DataBindingUtil.inflate or ViewDataBinding.bind with this
 * layout id. The binding object they return is cast down to this type. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityPwdManagementPlatformPayBinding extends ViewDataBinding {

    @NonNull
    public final LeftAndRightLayout findPlatformPay;
    @NonNull
    public final LeftAndRightLayout setPlatformPay;
    @NonNull
    public final LeftAndRightLayout updatePlatformPay;

    /**
     * Parameter order is find, set, update, which differs from the field declaration order. A
     * subclass must pass its views in this order, or each field holds the wrong row.
     */
    protected UserActivityPwdManagementPlatformPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LeftAndRightLayout findPlatformPay
        , LeftAndRightLayout setPlatformPay
        , LeftAndRightLayout updatePlatformPay
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        // The subclass in this module passes 0.
        super(bindingComponent, root, localFieldCount);
        this.findPlatformPay = findPlatformPay;
        this.setPlatformPay = setPlatformPay;
        this.updatePlatformPay = updatePlatformPay;
    }

    @NonNull
    public static UserActivityPwdManagementPlatformPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPwdManagementPlatformPayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and false for attach mean the root is not added to any ViewGroup. Its
        // layout_ attributes are not resolved against a parent until the caller adds it.
        return (UserActivityPwdManagementPlatformPayBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_pwd_management_platform_pay, null, false, component);
    }

    @NonNull
    public static UserActivityPwdManagementPlatformPayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, keeping parent and attach as given.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPwdManagementPlatformPayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToParent is true, LayoutInflater adds the inflated root to parent. The
        // returned binding still wraps the inflated layout.
        return (UserActivityPwdManagementPlatformPayBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_pwd_management_platform_pay, parent, attachToParent, bindingComponent);
    }

    public static UserActivityPwdManagementPlatformPayBinding bindView(@NonNull View view) {
        // Binds an existing view with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityPwdManagementPlatformPayBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view inflated from this layout, since bind looks it up by
        // this layout id.
        return (UserActivityPwdManagementPlatformPayBinding)bind(bindingComponent, view, R.layout.user_activity_pwd_management_platform_pay);
    }

}
