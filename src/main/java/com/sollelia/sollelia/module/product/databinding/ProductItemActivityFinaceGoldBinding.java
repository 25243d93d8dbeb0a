/*
 * Declares the binding for the gold financing record item: two public views, the final amount text
 * and the money label, plus a bindable FinancingRecodingBean.OrdersBean. The static bind and
 * inflate overloads all end on the same layout resource and return this type. setOrders is left to
 * the implementation, which writes the bean's fields into the views.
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

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FinancingRecodingBean;

public abstract class ProductItemActivityFinaceGoldBinding extends ViewDataBinding {
    @NonNull
    public final DimmedText finalAmountText;
    @NonNull
    public final TextView moneyNameText;
    /**
     * Last bean passed to setOrders and returned by getOrders; it is null until set.
     */
    @Bindable
    protected FinancingRecodingBean.OrdersBean orders;

    /**
     * Keeps the two views that the implementation passes up from its bindings array, and forwards
     * _localFieldCount unchanged to ViewDataBinding.
     */
    protected ProductItemActivityFinaceGoldBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, DimmedText finalAmountText, TextView moneyNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finalAmountText = finalAmountText;
        this.moneyNameText = moneyNameText;
    }

    /**
     * The default DataBindingComponent is null unless one was installed through DataBindingUtil.
     */
    public static ProductItemActivityFinaceGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductItemActivityFinaceGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductItemActivityFinaceGoldBinding) bind(component, view, R.layout.product_item_activity_finace_gold);
    }

    @NonNull
    public static ProductItemActivityFinaceGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductItemActivityFinaceGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and false attach: the root comes back unattached, with no layout parameters
        // from a container.
        return (ProductItemActivityFinaceGoldBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_activity_finace_gold, null, false, component);
    }

    @NonNull
    public static ProductItemActivityFinaceGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductItemActivityFinaceGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return (ProductItemActivityFinaceGoldBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_activity_finace_gold, root, attachToRoot, component);
    }

    /**
     * The implementation stores the bean, raises a dirty bit and schedules a rebind. Null clears
     * all four texts on the next pass.
     */
    public abstract void setOrders(@Nullable FinancingRecodingBean.OrdersBean ordersBean);

    @Nullable
    public FinancingRecodingBean.OrdersBean getOrders() {
        return this.orders;
    }
}
