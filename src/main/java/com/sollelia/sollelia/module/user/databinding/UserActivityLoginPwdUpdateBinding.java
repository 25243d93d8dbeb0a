/*
 * Gives typed access to the three LeftAndEditLayout inputs of user_activity_login_pwd_update: the
 * old password, the new password and the repeated password. Static factories inflate or bind that
 * layout through DataBindingUtil. Factories that take no component fall back to the default one,
 * and every factory casts the library's result to this type.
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

public abstract class UserActivityLoginPwdUpdateBinding extends ViewDataBinding {

    @NonNull
    public final LeftAndEditLayout rePasswordInput;

    @NonNull
    public final LeftAndEditLayout newPasswordInput;

    @NonNull
    public final LeftAndEditLayout oldPasswordInput;

    /**
     * The parameters arrive as repeat, new, old, which is the reverse of the subclass's slot
     * numbers. Adding or reordering a view requires keeping this list and the subclass's super
     * call in step.
     */
    protected UserActivityLoginPwdUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LeftAndEditLayout rePasswordInput, LeftAndEditLayout newPasswordInput, LeftAndEditLayout oldPasswordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rePasswordInput = rePasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
    }

    @NonNull
    public static UserActivityLoginPwdUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityLoginPwdUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot controls whether the view is added to root. The cast holds because the
        // binding class is chosen from this layout id.
        return (UserActivityLoginPwdUpdateBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_login_pwd_update, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityLoginPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityLoginPwdUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached with no parent, so the caller must add getRoot() somewhere.
        return (UserActivityLoginPwdUpdateBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_login_pwd_update, null, false, component);
    }

    public static UserActivityLoginPwdUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityLoginPwdUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from user_activity_login_pwd_update for the lookup by layout id to
        // yield this type.
        return (UserActivityLoginPwdUpdateBinding)bind(component, view, R.layout.user_activity_login_pwd_update);
    }
}
