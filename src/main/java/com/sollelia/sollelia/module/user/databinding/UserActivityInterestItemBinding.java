/*
 * Base binding for the interest item layout. It keeps a bindable MineAssetsBean and public
 * references to six views: a round button, two dividers, a tip image, the interest text and the
 * title. The static inflate and bind overloads all lead into DataBindingUtil with
 * user_activity_interest_item. The shorter overloads fill in the default DataBindingComponent, a
 * null parent or attachToRoot false. Subclasses implement setAssets, and
 * UserActivityInterestItemBindingImpl uses it to write the bean's color to the button and its
 * texts to the two text views.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.model.MineAssetsBean;

public abstract class UserActivityInterestItemBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected MineAssetsBean mAssets;

    // views
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton button;
    @androidx.annotation.NonNull
    public final android.view.View dividerHorizontal;
    @androidx.annotation.NonNull
    public final android.view.View dividerVertical;
    @androidx.annotation.NonNull
    public final android.widget.ImageView titleTip;
    @androidx.annotation.NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText withInterest;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;


    // variable getters

    @Nullable
    public MineAssetsBean getAssets() {
        // Returns the bean last stored by a subclass's setAssets, or null if none has been set.
        return mAssets;
    }

    // variable setters
    public abstract void setAssets(@Nullable MineAssetsBean assets);

    // static methods

    @androidx.annotation.NonNull
    public static UserActivityInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserActivityInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies layout params. The generic cast assumes this layout's binding type.
        return androidx.databinding.DataBindingUtil.<UserActivityInterestItemBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_interest_item, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static UserActivityInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserActivityInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view is neither attached nor given layout params from a parent.
        return androidx.databinding.DataBindingUtil.<UserActivityInterestItemBinding>inflate(inflater, com.sollelia.sollelia.module.user.R.layout.user_activity_interest_item, null, false, bindingComponent);
    }
    public static UserActivityInterestItemBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps an already-inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserActivityInterestItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from user_activity_interest_item.
        return (UserActivityInterestItemBinding)bind(bindingComponent, view, com.sollelia.sollelia.module.user.R.layout.user_activity_interest_item);
    }


    // protected constructor
    protected UserActivityInterestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton button
        , android.view.View dividerHorizontal
        , android.view.View dividerVertical
        , android.widget.ImageView titleTip
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText withInterest
        , android.widget.TextView title
        ) {
        // Subclasses must pass the views in this parameter order, which is not the slot order in
        // the bindings array.
        super(bindingComponent, root, localFieldCount);
        // All six view references are final and set only here.
        this.button = button;
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        this.titleTip = titleTip;
        this.withInterest = withInterest;
        this.title = title;
    }

}
