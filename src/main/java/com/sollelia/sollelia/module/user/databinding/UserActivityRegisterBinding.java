/*
 * Abstract binding for the register layout. It holds the code field, the countdown button, the
 * agreement section, the sign-up button and the bottom layout as public final fields, each set
 * once by the constructor. The static inflate overloads go through DataBindingUtil with this
 * layout, using the default component unless one is given. bind wraps a view that was already
 * inflated from the same layout.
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
 * Binding for {@code user_activity_register}. The SMS code, its send button, the agreement and the sign-up button.
 */
public abstract class UserActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText registerCodeEdit;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.TimeButton userTimeButton;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection registerAgreementView;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton userRegister;

    @NonNull
    public final android.widget.LinearLayout registerBottomLayout;

    /**
     * The views arrive in slot order 1 to 5. _localFieldCount is passed as 0 because no fields are
     * observed.
     */
    protected UserActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText registerCodeEdit, com.sollelia.sollelia.module.lib.core.widget.button.TimeButton userTimeButton, com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection registerAgreementView, com.sollelia.sollelia.module.lib.core.widget.button.RoundButton userRegister, android.widget.LinearLayout registerBottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerCodeEdit = registerCodeEdit;
        this.userTimeButton = userTimeButton;
        this.registerAgreementView = registerAgreementView;
        this.userRegister = userRegister;
        this.registerBottomLayout = registerBottomLayout;
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // DataBindingUtil builds the class registered for user_activity_register, so the cast
        // holds.
        return (UserActivityRegisterBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller adds the root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works only on a view inflated from this layout; the id selects the binding class.
     */
    public static UserActivityRegisterBinding bind(@NonNull View view) {
        return (UserActivityRegisterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_register);
    }
}
