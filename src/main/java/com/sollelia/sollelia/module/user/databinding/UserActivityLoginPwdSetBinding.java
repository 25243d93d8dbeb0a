/*
 * Exposes the three views of the user_activity_login_pwd_set layout, a TextView and two
 * LeftAndEditLayout inputs, as final fields. Static inflate and bind factories reach them through
 * DataBindingUtil with that layout id. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() and delegates onward, so all factories end in one library
 * call that names this layout.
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

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityLoginPwdSetBinding extends ViewDataBinding {

    @NonNull
    public final TextView tipText;

    @NonNull
    public final LeftAndEditLayout passwordInput;

    @NonNull
    public final LeftAndEditLayout rePasswordInput;

    /**
     * The fields are set only here, and the order is fixed: tipText, passwordInput, then
     * rePasswordInput. The subclass passes its mapped views in this order, so reordering the
     * parameters requires changing that call as well.
     */
    protected UserActivityLoginPwdSetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tipText, LeftAndEditLayout passwordInput, LeftAndEditLayout rePasswordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.passwordInput = passwordInput;
        this.rePasswordInput = rePasswordInput;
    }

    @NonNull
    public static UserActivityLoginPwdSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityLoginPwdSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated view joins root. The cast relies on the
        // library choosing the binding class from this layout id.
        return (UserActivityLoginPwdSetBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_login_pwd_set, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityLoginPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityLoginPwdSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and does not attach, so the caller must place getRoot() into a
        // container.
        return (UserActivityLoginPwdSetBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_login_pwd_set, null, false, component);
    }

    public static UserActivityLoginPwdSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityLoginPwdSetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view inflated from user_activity_login_pwd_set can be bound here, because the
        // library resolves the binding class from that layout id.
        return (UserActivityLoginPwdSetBinding)bind(component, view, R.layout.user_activity_login_pwd_set);
    }
}
