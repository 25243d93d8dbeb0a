/*
 * Base binding for the interest dialog item layout. It keeps one bindable
 * MineAssetsBean.Composition and a public reference to the layout's RoundButton. The static
 * inflate and bind overloads all lead into DataBindingUtil with
 * user_activity_interest_dialog_item. The shorter overloads fill in the default
 * DataBindingComponent, a null parent or attachToRoot false. Subclasses implement setComposition,
 * and UserActivityInterestDialogItemBindingImpl uses it to push the composition's color, title and
 * interest text into the views.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.model.MineAssetsBean;

public abstract class UserActivityInterestDialogItemBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected MineAssetsBean.Composition mComposition;

    // views
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton roundButton;


    // variable getters

    @Nullable
    public MineAssetsBean.Composition getComposition() {
        // Returns the value last stored by a subclass's setComposition, or null if none has been
        // set; the views are not read.
        return mComposition;
    }

    // variable setters
    public abstract void setComposition(@Nullable MineAssetsBean.Composition composition);

    // static methods

    @androidx.annotation.NonNull
    public static UserActivityInterestDialogItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserActivityInterestDialogItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With attachToRoot false,
        // root only supplies layout params. The generic cast assumes the layout's binding type is
        // this class.
        return androidx.databinding.DataBindingUtil.<UserActivityInterestDialogItemBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_interest_dialog_item, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static UserActivityInterestDialogItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserActivityInterestDialogItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the view is not attached, and its root
        // layout params are not resolved against any container.
        return androidx.databinding.DataBindingUtil.<UserActivityInterestDialogItemBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_interest_dialog_item, null, false, bindingComponent);
    }
    public static UserActivityInterestDialogItemBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already-inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityInterestDialogItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view from this layout. The cast assumes the view was inflated from
        // user_activity_interest_dialog_item.
        return (UserActivityInterestDialogItemBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_interest_dialog_item);
    }


    // protected constructor
    protected UserActivityInterestDialogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton roundButton
        ) {
        // localFieldCount is passed through unchanged; the Impl subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        // The button reference is fixed for the life of the binding and cannot be reassigned.
        this.roundButton = roundButton;
    }

}
