/*
 * Declares the typed view holder for one information list item: a public icon view and a bindable
 * ExploreInformationBean. The static inflate and bind helpers pass the
 * explore_fragment_information_item layout id to the data binding library, which returns the
 * concrete subclass. Callers then supply the bean through setInformation, and getInformation
 * returns whatever was last set.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.ExploreInformationBean;

public abstract class ExploreFragmentInformationItemBinding extends ViewDataBinding {
  
    @NonNull
    public final ImageView icon;
    /**
     * Written by the subclass in setInformation, and null until a value is set.
     */
    @Bindable
    protected ExploreInformationBean information;
  /**
   * Only the icon is exposed publicly; the subclass keeps the item's text views privately.
   */
  protected ExploreFragmentInformationItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    /**
     * The subclass stores the value and schedules a rebind that refreshes the icon and texts.
     */
    public abstract void setInformation(@Nullable ExploreInformationBean information);

    @Nullable
    public ExploreInformationBean getInformation() {
        return information;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the item stays detached.
     */
    @NonNull
    public static ExploreFragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentInformationItemBinding>inflate(inflater, R.layout.explore_fragment_information_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExploreFragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentInformationItemBinding>inflate(inflater, R.layout.explore_fragment_information_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from explore_fragment_information_item.
     */
    public static ExploreFragmentInformationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExploreFragmentInformationItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExploreFragmentInformationItemBinding)bind(bindingComponent, view, R.layout.explore_fragment_information_item);
    }
}
