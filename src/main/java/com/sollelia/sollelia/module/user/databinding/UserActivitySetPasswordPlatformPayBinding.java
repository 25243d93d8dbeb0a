/*
 * Typed entry points for the pay-password layout's binding. Every inflate overload ends in the
 * four-argument one, which inflates the layout through DataBindingUtil and casts the result. bind
 * attaches to a view that is already inflated. The class declares no view fields or variables, so
 * callers reach views only through the root.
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

import com.sollelia.sollelia.module.user.R;

/**
 * Binding for {@code user_activity_set_password_platform_pay}. The pay-password set page of the mapper (no screen binds it).
 */
public abstract class UserActivitySetPasswordPlatformPayBinding extends ViewDataBinding {
    protected UserActivitySetPasswordPlatformPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UserActivitySetPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivitySetPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast holds only for R.layout.user_activity_set_password_platform_pay, whose binding
        // class is this type.
        return (UserActivitySetPasswordPlatformPayBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_set_password_platform_pay, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivitySetPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false gives a detached view tree with no parent layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivitySetPasswordPlatformPayBinding bind(@NonNull View view) {
        // The view must come from this layout, or the cast fails.
        return (UserActivitySetPasswordPlatformPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_set_password_platform_pay);
    }
}
