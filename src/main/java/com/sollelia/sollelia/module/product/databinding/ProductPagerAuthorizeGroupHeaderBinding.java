/*
 * Declares the binding for the group header layout: one label TextView and a bindable group title
 * string. Static helpers either inflate the layout or attach to an already inflated view. Each
 * helper without a DataBindingComponent forwards to its twin with DataBindingUtil's default
 * component, and every result is cast to this type.
 */
package com.sollelia.sollelia.module.product.databinding;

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

import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerAuthorizeGroupHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupLabel;

    /**
     * Held here so getGroupTitle can return it. Only a subclass writes it, through setGroupTitle.
     */
    @Bindable
    protected String groupTitle;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The label view comes
     * from the subclass's slot array.
     */
    protected ProductPagerAuthorizeGroupHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView groupLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.groupLabel = groupLabel;
    }

    public abstract void setGroupTitle(@Nullable String groupTitle);

    @Nullable
    public String getGroupTitle() {
        return groupTitle;
    }

    @NonNull
    public static ProductPagerAuthorizeGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerAuthorizeGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductPagerAuthorizeGroupHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_authorize_group_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductPagerAuthorizeGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerAuthorizeGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ProductPagerAuthorizeGroupHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_authorize_group_header, null, false, bindingComponent);
    }


    public static ProductPagerAuthorizeGroupHeaderBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductPagerAuthorizeGroupHeaderBinding bindView(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view rather than inflating a new one. The cast expects that view to
        // come from product_pager_authorize_group_header.
        return (ProductPagerAuthorizeGroupHeaderBinding) bind(bindingComponent, view, R.layout.product_pager_authorize_group_header);
    }
}
