/*
 * Base binding for the login layout. It exposes fourteen views: the password row and the code row
 * with their entry fields, the visibility check box, a TimeButton, the login button, a ViewFlipper
 * and the top and bottom containers. It declares no bindable variables. The static inflate and
 * bind overloads all lead into DataBindingUtil with user_activity_login, filling in the default
 * component, a null parent or attachToRoot false.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserActivityLoginBinding extends ViewDataBinding {
    /**
     * Declared before the other views but passed as the last constructor parameter.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bottomLayout;

    // views
    @androidx.annotation.NonNull
    public final android.widget.CheckBox pwdVisibleCheck;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout loginTopContainer;
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText codeEdit;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout userCodeLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView userCodeUnit;
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton loginButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView userLoginCode;
    @androidx.annotation.NonNull
    public final android.widget.TextView userLoginPassword;
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText passwordEdit;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout userPasswordLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView userPasswordUnit;
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.TimeButton timeButton;
    @androidx.annotation.NonNull
    public final android.widget.ViewFlipper loginSwitcher;


    // static methods

    @androidx.annotation.NonNull
    public static UserActivityLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserActivityLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies layout params.
        return androidx.databinding.DataBindingUtil.<UserActivityLoginBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_login, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static UserActivityLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserActivityLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view is neither attached nor given layout params from a parent.
        return androidx.databinding.DataBindingUtil.<UserActivityLoginBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_login, null, false, bindingComponent);
    }
    public static UserActivityLoginBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already-inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityLoginBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from user_activity_login.
        return (UserActivityLoginBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_login);
    }


    // protected constructor
    protected UserActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox pwdVisibleCheck
        , android.widget.LinearLayout loginTopContainer
        , com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText codeEdit
        , android.widget.LinearLayout userCodeLayout
        , android.widget.TextView userCodeUnit
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton loginButton
        , android.widget.TextView userLoginCode
        , android.widget.TextView userLoginPassword
        , com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText passwordEdit
        , android.widget.LinearLayout userPasswordLayout
        , android.widget.TextView userPasswordUnit
        , com.sollelia.sollelia.module.lib.core.widget.button.TimeButton timeButton
        , android.widget.ViewFlipper loginSwitcher, android.widget.LinearLayout bottomLayout
        ) {
        // Subclasses must pass the views in parameter order, with bottomLayout last; this order
        // differs from the order the fields are declared in.
        super(bindingComponent, root, localFieldCount);
        // All fourteen fields are final and set only in this constructor.
        this.bottomLayout = bottomLayout;
        this.pwdVisibleCheck = pwdVisibleCheck;
        this.loginTopContainer = loginTopContainer;
        this.codeEdit = codeEdit;
        this.userCodeLayout = userCodeLayout;
        this.userCodeUnit = userCodeUnit;
        this.loginButton = loginButton;
        this.userLoginCode = userLoginCode;
        this.userLoginPassword = userLoginPassword;
        this.passwordEdit = passwordEdit;
        this.userPasswordLayout = userPasswordLayout;
        this.userPasswordUnit = userPasswordUnit;
        this.timeButton = timeButton;
        this.loginSwitcher = loginSwitcher;
    }

}
