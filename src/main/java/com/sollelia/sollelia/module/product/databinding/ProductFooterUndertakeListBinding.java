/*
 * Abstract binding for the undertake-list footer that exposes its five views as final fields and
 * offers static factories. All inflate overloads reach the four-argument one, which inflates
 * product_footer_undertake_list through DataBindingUtil and casts to this type. bind attaches a
 * binding to a view that was inflated earlier.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

/**
 * Binding for {@code product_footer_undertake_list}. The footer of the undertake list: select all, the selected amount, the original value and the buy button.
 */
public abstract class ProductFooterUndertakeListBinding extends ViewDataBinding {
    /**
     * Resolved from bt_bottom; the later fields come from cb_check_all, tv_check_all,
     * tv_total_amount and tv_total_value.
     */
    @NonNull
    public final android.widget.Button bottomButton;

    @NonNull
    public final android.widget.CheckBox checkAll;

    @NonNull
    public final android.widget.TextView checkAllText;

    @NonNull
    public final android.widget.TextView totalAmount;

    @NonNull
    public final android.widget.TextView totalValue;

    /**
     * The subclass supplies the views in this parameter order, which differs from their slot
     * order, and sets them only here.
     */
    protected ProductFooterUndertakeListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button bottomButton, android.widget.CheckBox checkAll, android.widget.TextView checkAllText, android.widget.TextView totalAmount, android.widget.TextView totalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.checkAll = checkAll;
        this.checkAllText = checkAllText;
        this.totalAmount = totalAmount;
        this.totalValue = totalValue;
    }

    @NonNull
    public static ProductFooterUndertakeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductFooterUndertakeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // Throws ClassCastException if the layout is bound to a different binding class.
        return (ProductFooterUndertakeListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_footer_undertake_list, root, attachToRoot, component);
    }

    @NonNull
    public static ProductFooterUndertakeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root unattached and without parent layout params; the caller must
        // add it to a parent itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFooterUndertakeListBinding bind(@NonNull View view) {
        // Expects the root view of product_footer_undertake_list, and casts the result to this
        // type.
        return (ProductFooterUndertakeListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_footer_undertake_list);
    }
}
