/*
 * Declares the typed view holder for the recharge center layout: an amount input, a list, a
 * container layout, six text views and a divider. It holds no bindable variables, so it only gives
 * callers typed access to these views. The static inflate and bind helpers pass the
 * explore_fragment_recharge_center layout id to the data binding library. That library returns the
 * concrete subclass, which fills the fields through the constructor.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;

public abstract class ExploreFragmentRechargeCenterBinding extends ViewDataBinding {
  
    @NonNull
    public final ClearEditText amountEdit;
  
    @NonNull
    public final RecyclerView recyclerView;
  
    @NonNull
    public final RelativeLayout layout;
  
    /**
     * firstText to sixthText are six separate views. The layout decides their roles, not this
     * class.
     */
    @NonNull
    public final TextView firstText;
  
    @NonNull
    public final TextView secondText;
  
    @NonNull
    public final TextView thirdText;
  
    @NonNull
    public final TextView fourthText;
  
    @NonNull
    public final TextView fifthText;
  
    @NonNull
    public final TextView sixthText;
  
    @NonNull
    public final View divider;
  /**
   * Subclasses must pass the views in this order. The six TextView arguments share a type, so a
   * swap would still compile but bind the wrong view.
   */
  protected ExploreFragmentRechargeCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ClearEditText amountEdit, RecyclerView recyclerView, RelativeLayout layout
        , TextView firstText, TextView secondText, TextView thirdText, TextView fourthText
        , TextView fifthText, TextView sixthText, View divider
    ) {
        // _localFieldCount tells the base class how many observed local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEdit = amountEdit;
        this.recyclerView = recyclerView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.divider = divider;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the result stays detached.
     */
    @NonNull
    public static ExploreFragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentRechargeCenterBinding>inflate(inflater, R.layout.explore_fragment_recharge_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExploreFragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root receives no parent-derived layout parameters.
     */
    @NonNull
    public static ExploreFragmentRechargeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentRechargeCenterBinding>inflate(inflater, R.layout.explore_fragment_recharge_center, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from explore_fragment_recharge_center instead of
     * inflating a new one.
     */
    public static ExploreFragmentRechargeCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExploreFragmentRechargeCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExploreFragmentRechargeCenterBinding)bind(bindingComponent, view, R.layout.explore_fragment_recharge_center);
    }
}
