/*
 * Abstract binding for the register success layout. It holds the amount text and the action button
 * as public final fields, each set once by the constructor. The static inflate overloads go
 * through DataBindingUtil with this layout, using the default component unless one is given. bind
 * wraps a view that was already inflated from the same layout.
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
 * Binding for {@code user_activity_register_success}. The trial amount won on sign-up and the button to open the depository account.
 */
public abstract class UserActivityRegisterSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView registerSuccessAmount;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton commonButton;

    /**
     * _localFieldCount is the number of observed fields a subclass tracks.
     */
    protected UserActivityRegisterSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView registerSuccessAmount, com.sollelia.sollelia.module.lib.core.widget.button.RoundButton commonButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerSuccessAmount = registerSuccessAmount;
        this.commonButton = commonButton;
    }

    @NonNull
    public static UserActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // DataBindingUtil builds the class registered for this layout, so the cast holds.
        return (UserActivityRegisterSuccessBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_register_success, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller adds the root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class for a view inflated from this layout.
     */
    public static UserActivityRegisterSuccessBinding bind(@NonNull View view) {
        return (UserActivityRegisterSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_register_success);
    }
}
