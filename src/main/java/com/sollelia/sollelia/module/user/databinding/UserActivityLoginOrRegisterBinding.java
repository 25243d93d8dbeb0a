/*
 * Holds typed references to nine views of the user_activity_login_or_register layout, along with
 * static factories that produce them. Each inflate overload passes that layout id to
 * DataBindingUtil. The library then builds the concrete subclass, and that subclass hands the
 * views it found to the protected constructor. bind attaches to a view that was already inflated
 * from the same layout. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so every path ends in the same library call.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityLoginOrRegisterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView faqText;

    @NonNull
    public final RoundButton checkPhoneButton;

    @NonNull
    public final TextView userLoginError;

    @NonNull
    public final LinearLayout userLoginQq;

    @NonNull
    public final LinearLayout userLoginWechat;

    @NonNull
    public final ClearEditText phoneEdit;

    @NonNull
    public final TextView userPhoneUnit;

    /**
     * Every view field is assigned only here, from arguments the subclass has already resolved.
     * Callers can therefore read the fields directly without findViewById. _localFieldCount goes
     * to the base class as the number of observable fields it tracks for this binding.
     */
    protected UserActivityLoginOrRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topLayout, LinearLayout bottomLayout, TextView faqText
        , RoundButton checkPhoneButton, TextView userLoginError, LinearLayout userLoginQq
        , LinearLayout userLoginWechat, ClearEditText phoneEdit, TextView userPhoneUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.faqText = faqText;
        this.checkPhoneButton = checkPhoneButton;
        this.userLoginError = userLoginError;
        this.userLoginQq = userLoginQq;
        this.userLoginWechat = userLoginWechat;
        this.phoneEdit = phoneEdit;
        this.userPhoneUnit = userPhoneUnit;
    }

    @NonNull
    public static UserActivityLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any component set through
        // DataBindingUtil.setDefaultComponent also applies to views inflated here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id. With
        // attachToRoot true the new view is added to root; with false, root only supplies layout
        // parameters.
        return (UserActivityLoginOrRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_login_or_register, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching. The root's parent-dependent layout
        // attributes are not resolved, and the caller must add getRoot() to a container itself.
        return (UserActivityLoginOrRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_login_or_register, null, false, component);
    }

    public static UserActivityLoginOrRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityLoginOrRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Resolves through the base class's lookup by layout id. The view must be the root
        // inflated from user_activity_login_or_register, or the library cannot match it to this
        // binding type.
        return (UserActivityLoginOrRegisterBinding)bind(component, view, R.layout.user_activity_login_or_register);
    }
}
