package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.RechargeCenterBean;

/**
 * Base binding for a single recharge center list item, which shows a name and a number for one
 * member.
 */
public abstract class ExploreItemRechargeCenterBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RechargeCenterBean.MemberListBean memberList;

    // views
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;

    protected ExploreItemRechargeCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvName
            , TextView tvNum
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    public @Nullable RechargeCenterBean.MemberListBean getMemberList() {
        return memberList;
    }

    /**
     * Subclasses store the member here. Whether the views refresh depends on the implementation.
     */
    public abstract void setMemberList(@Nullable RechargeCenterBean.MemberListBean memberList);

    /**
     * @param inflater     The LayoutInflater used to inflate the binding.
     * @param root         The root view.
     * @param attachToRoot Whether binding should be attached to root view.
     * @return The generated Binding.
     */
    @NonNull
    public static ExploreItemRechargeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater     The LayoutInflater used to inflate the binding.
     * @param root         The root view.
     * @param attachToRoot Whether binding should be attached to root view.
     * @param component    The DataBindingComponent to use.
     * @return The generated Binding.
     */
    @NonNull
    public static ExploreItemRechargeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root supplies only the layout params and the view is not added
        // to it.
        return DataBindingUtil.<ExploreItemRechargeCenterBinding>inflate(inflater, R.layout.explore_item_recharge_center, root, attachToRoot, component);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The generated Binding.
     */
    @NonNull
    public static ExploreItemRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater  The LayoutInflater used to inflate the binding.
     * @param component The DataBindingComponent to use.
     * @return The generated Binding.
     */
    @NonNull
    public static ExploreItemRechargeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so layout params declared on the item's root are not applied.
        return DataBindingUtil.<ExploreItemRechargeCenterBinding>inflate(inflater, R.layout.explore_item_recharge_center, null, false, component);
    }

    /**
     * @param view The view.
     * @return The generated Binding.
     */
    public static ExploreItemRechargeCenterBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view      The view.
     * @param component The DataBindingComponent to use.
     * @return The generated Binding.
     */
    public static ExploreItemRechargeCenterBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from explore_item_recharge_center. Otherwise the cast
        // to this type can fail.
        return (ExploreItemRechargeCenterBinding) bind(component, view, R.layout.explore_item_recharge_center);
    }

}
