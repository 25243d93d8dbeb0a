/*
 * Declares the binding for the special project order item: three public views (the content layout
 * and the total and yesterday name labels) and a bindable SpecialProjectOrderBean. Each static
 * bind or inflate overload ends on the same layout resource and casts to this type.
 * setSpecialProjectOrder is implemented by the subclass, which writes the bean's values into its
 * own private views.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.SpecialProjectOrderBean;

public abstract class ProductItemActivitySpecialProjectOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView totalNameText;
    @NonNull
    public final TextView yesterdayNameText;
    /**
     * Holds whatever setSpecialProjectOrder last received, null included, and is returned by
     * getSpecialProjectOrder.
     */
    @Bindable
    protected SpecialProjectOrderBean specialProjectOrder;

    /**
     * The three views arrive already located by the implementation's bindings array;
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ProductItemActivitySpecialProjectOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView totalNameText, TextView yesterdayNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.totalNameText = totalNameText;
        this.yesterdayNameText = yesterdayNameText;
    }

    public static ProductItemActivitySpecialProjectOrderBinding bind(@NonNull View view) {
        // The default component is null unless one was installed through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductItemActivitySpecialProjectOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductItemActivitySpecialProjectOrderBinding) bind(component, view, R.layout.product_item_activity_special_project_order);
    }

    @NonNull
    public static ProductItemActivitySpecialProjectOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductItemActivitySpecialProjectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent and false attach return an unattached root, with no layout parameters
        // from a container.
        return (ProductItemActivitySpecialProjectOrderBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_activity_special_project_order, null, false, component);
    }

    @NonNull
    public static ProductItemActivitySpecialProjectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductItemActivitySpecialProjectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root supplies layout parameters and, if attachToRoot is true, receives the inflated view
        // as a child.
        return (ProductItemActivitySpecialProjectOrderBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_activity_special_project_order, root, attachToRoot, component);
    }

    /**
     * The implementation stores the bean, raises a dirty bit and schedules a rebind. Null blanks
     * the three amount texts on the next pass.
     */
    public abstract void setSpecialProjectOrder(@Nullable SpecialProjectOrderBean specialProjectOrderBean);

    @Nullable
    public SpecialProjectOrderBean getSpecialProjectOrder() {
        return this.specialProjectOrder;
    }
}
