/*
 * Exposes the three entry rows of the payment password update layout as typed final fields. It
 * builds them by inflating R.layout.user_activity_platform_pay_pwd_update or by binding an
 * existing root view. Every overload without a component delegates to its sibling with
 * DataBindingUtil.getDefaultComponent(), so all routes reach DataBindingUtil.inflate or
 * ViewDataBinding.bind with this one layout id. The subclass resolves the views and hands them to
 * the protected constructor, which assigns each field once.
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

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityPlatformPayPwdUpdateBinding extends ViewDataBinding {

    /**
     * Taken from slot 3 (update_pay_pwd_confirm) of the subclass's bindings array.
     */
    @NonNull

    public final LeftAndEditLayout confirmPayPwdLayout;

    /**
     * Taken from slot 2 (update_pay_pwd_new).
     */
    @NonNull

    public final LeftAndEditLayout newPayPwdLayout;

    /**
     * Taken from slot 1 (update_pay_pwd_old).
     */
    @NonNull

    public final LeftAndEditLayout oldPayPwdLayout;

    /**
     * All three rows share the LeftAndEditLayout type. The order confirm, new, old must match the
     * subclass's casts, or the old and new inputs would be swapped without any compile error.
     */
    protected UserActivityPlatformPayPwdUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LeftAndEditLayout confirmPayPwdLayout, LeftAndEditLayout newPayPwdLayout, LeftAndEditLayout oldPayPwdLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPayPwdLayout = confirmPayPwdLayout;
        this.newPayPwdLayout = newPayPwdLayout;
        this.oldPayPwdLayout = oldPayPwdLayout;
    }

    @NonNull
    public static UserActivityPlatformPayPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // A non-null root with attachToRoot true receives the inflated tree. With false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPlatformPayPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {

        return (UserActivityPlatformPayPwdUpdateBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_platform_pay_pwd_update, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityPlatformPayPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPlatformPayPwdUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent or attachment, so the returned root needs to be added to a
        // hierarchy by the caller.
        return (UserActivityPlatformPayPwdUpdateBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_platform_pay_pwd_update, null, false, component);
    }

    public static UserActivityPlatformPayPwdUpdateBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a tree already inflated from R.layout.user_activity_platform_pay_pwd_update instead of
     * creating one.
     */
    public static UserActivityPlatformPayPwdUpdateBinding bindView(@NonNull View root,
                                                     @Nullable DataBindingComponent component) {
        return (UserActivityPlatformPayPwdUpdateBinding)bind(component, root, R.layout.user_activity_platform_pay_pwd_update);
    }

}
