/*
 * Abstract binding for the user_activity_red_bag_send layout. It exposes two EditText inputs, a
 * RoundButton and a TextView as final fields, set once by the subclass through the constructor.
 * The static inflate and bindView overloads resolve the layout through DataBindingUtil or
 * ViewDataBinding.bind and cast the returned binding to this type. Overloads without a component
 * use the default one.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityRedBagSendBinding extends ViewDataBinding {

    /**
     * Input fields. Reading their text is left to the code that owns this binding, since nothing
     * is bound to them here.
     */
    @NonNull
    public final EditText redBagAmountEdit;
    @NonNull
    public final EditText redBagCountEdit;
    /**
     * Typed as the custom RoundButton, so the subclass must pass that type.
     */
    @NonNull
    public final RoundButton redBagSendButton;
    @NonNull
    public final TextView redBagBalanceTv;

    /**
     * The parameter order is redBagSendButton, amount, note, tip. A subclass must pass its views in this
     * order, or fields hold the wrong view or the cast fails.
     */
    protected UserActivityRedBagSendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundButton redBagSendButton
        , EditText redBagAmountEdit
        , EditText redBagCountEdit
        , TextView redBagBalanceTv
    ) {
        // Fields are assigned in the constructor's parameter order, not the declaration order. The
        // values are the same either way, because each field is final and set once.
        super(bindingComponent, root, localFieldCount);
        this.redBagSendButton = redBagSendButton;
        this.redBagAmountEdit = redBagAmountEdit;
        this.redBagCountEdit = redBagCountEdit;
        this.redBagBalanceTv = redBagBalanceTv;
    }

    @NonNull
    public static UserActivityRedBagSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRedBagSendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and no attach: the returned root is free-standing.
        return (UserActivityRedBagSendBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_red_bag_send, null, false, component);
    }

    @NonNull
    public static UserActivityRedBagSendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRedBagSendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true, the inflated root is added to parent.
        return (UserActivityRedBagSendBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_red_bag_send, parent, attachToParent, bindingComponent);
    }

    public static UserActivityRedBagSendBinding bindView(@NonNull View view) {
        // Binds an existing view with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityRedBagSendBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from user_activity_red_bag_send.
        return (UserActivityRedBagSendBinding)bind(bindingComponent, view, R.layout.user_activity_red_bag_send);
    }

}
