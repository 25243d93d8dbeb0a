/*
 * Exposes the three rows of the login password management layout as typed final fields. It builds
 * them by inflating R.layout.user_activity_pwd_management_login or by binding a root view inflated
 * earlier. Each overload without a component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), so inflation and binding always use this one layout id. A
 * concrete subclass resolves the three views and passes them, in constructor order, to be stored
 * once.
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

public abstract class UserActivityPwdManagementLoginBinding extends ViewDataBinding {

    /**
     * Row for setting the login password. It never changes after construction.
     */
    @NonNull

    public final LeftAndRightLayout loginPwdSetLayout;

    @NonNull

    public final LeftAndRightLayout loginPwdUpdateLayout;

    @NonNull

    public final LeftAndRightLayout loginPwdFindLayout;

    /**
     * The three parameters share the LeftAndRightLayout type, so the caller must keep the set,
     * update, find order. Any swap compiles but wires the wrong row to each field.
     */
    protected UserActivityPwdManagementLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LeftAndRightLayout loginPwdSetLayout, LeftAndRightLayout loginPwdUpdateLayout, LeftAndRightLayout loginPwdFindLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginPwdSetLayout = loginPwdSetLayout;
        this.loginPwdUpdateLayout = loginPwdUpdateLayout;
        this.loginPwdFindLayout = loginPwdFindLayout;
    }

    @NonNull
    public static UserActivityPwdManagementLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated tree becomes a child of
        // root. With false, root only lends layout parameters to the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPwdManagementLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {

        // The cast succeeds only when the layout id is mapped to this binding type.
        return (UserActivityPwdManagementLoginBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_pwd_management_login, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityPwdManagementLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPwdManagementLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view or set it as content.
        return (UserActivityPwdManagementLoginBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_pwd_management_login, null, false, component);
    }

    public static UserActivityPwdManagementLoginBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a tree already inflated from R.layout.user_activity_pwd_management_login instead of
     * inflating a new one. root must be that tree's top view.
     */
    public static UserActivityPwdManagementLoginBinding bindView(@NonNull View root,
                                                     @Nullable DataBindingComponent component) {
        return (UserActivityPwdManagementLoginBinding)bind(component, root, R.layout.user_activity_pwd_management_login);
    }

}
