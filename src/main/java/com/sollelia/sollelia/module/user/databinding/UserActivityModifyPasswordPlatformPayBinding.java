/*
 * Gives typed access to the user_activity_modify_password_platform_pay layout, which exposes no
 * child views as fields, so a caller works only with the binding and its root. The inflate
 * overloads create the view tree through DataBindingUtil. bindView attaches a binding to a tree
 * inflated elsewhere. Overloads that omit the DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so only the explicit-component inflate
 * overloads and the explicit-component bindView reach the library.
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

public abstract class UserActivityModifyPasswordPlatformPayBinding extends ViewDataBinding {
    /**
     * Takes no view arguments because no child of this layout is held as a field; it only forwards
     * to ViewDataBinding.
     */
    protected UserActivityModifyPasswordPlatformPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static UserActivityModifyPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id selects which binding class DataBindingUtil
        // creates; with attachToRoot true the tree is added to root.
        return (UserActivityModifyPasswordPlatformPayBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_modify_password_platform_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserActivityModifyPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserActivityModifyPasswordPlatformPayBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree that the caller must place
        // in a hierarchy, without layout params from a parent.
        return (UserActivityModifyPasswordPlatformPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_modify_password_platform_pay, null, false, bindingComponent);
    }
    public static UserActivityModifyPasswordPlatformPayBinding bindView( @NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityModifyPasswordPlatformPayBinding bindView( @NonNull View view,
         @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view rather than inflating; the layout id lets the library choose the
        // matching binding class.
        return (UserActivityModifyPasswordPlatformPayBinding)bind(bindingComponent, view, R.layout.user_activity_modify_password_platform_pay);
    }
}
