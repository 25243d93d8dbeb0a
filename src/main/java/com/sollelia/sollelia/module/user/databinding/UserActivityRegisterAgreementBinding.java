/*
 * Abstract binding for the register agreement layout. It holds the close image, the content frame
 * and the agree button as public final fields, each set once by the constructor. The inflate
 * overloads all end in DataBindingUtil.inflate with this layout, using the default component
 * unless one is given. bind wraps a view already inflated from the same layout.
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
 * Binding for {@code user_activity_register_agreement}. The agreement page with its close and agree buttons.
 */
public abstract class UserActivityRegisterAgreementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView registerAgreementClose;

    @NonNull
    public final android.widget.FrameLayout registerAgreementLayout;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton registerAgreementButton;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes
     * 0.
     */
    protected UserActivityRegisterAgreementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView registerAgreementClose, android.widget.FrameLayout registerAgreementLayout, com.sollelia.sollelia.module.lib.core.widget.button.RoundButton registerAgreementButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerAgreementClose = registerAgreementClose;
        this.registerAgreementLayout = registerAgreementLayout;
        this.registerAgreementButton = registerAgreementButton;
    }

    @NonNull
    public static UserActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // DataBindingUtil builds the binding class registered for this layout, which is why the
        // cast to this type holds.
        return (UserActivityRegisterAgreementBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_register_agreement, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for this view.
     */
    public static UserActivityRegisterAgreementBinding bind(@NonNull View view) {
        return (UserActivityRegisterAgreementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_activity_register_agreement);
    }
}
