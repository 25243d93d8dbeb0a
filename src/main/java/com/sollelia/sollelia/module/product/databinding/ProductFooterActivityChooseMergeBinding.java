/*
 * Abstract binding that holds the merge-list footer's four views as final fields and provides
 * static ways to get an instance. Every inflate overload ends in the four-argument one, which
 * inflates product_footer_activity_choose_merge through DataBindingUtil and casts the result. bind
 * instead wraps a view that is already inflated.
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
 * Binding for {@code product_footer_activity_choose_merge}. The footer of the merge list: select all, the two totals and the submit button.
 */
public abstract class ProductFooterActivityChooseMergeBinding extends ViewDataBinding {
    /**
     * Filled from the view with id bt_bottom; the other fields come from
     * tv_capital_interest_total, tv_capital_total and product_check_all.
     */
    @NonNull
    public final android.widget.Button bottomButton;

    @NonNull
    public final android.widget.TextView capitalInterestTotal;

    @NonNull
    public final android.widget.TextView capitalTotal;

    @NonNull
    public final android.widget.CheckBox checkAll;

    /**
     * The concrete subclass resolves the views and passes them in once, so these references never
     * change; the merge footer's subclass passes a local field count of 0.
     */
    protected ProductFooterActivityChooseMergeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button bottomButton, android.widget.TextView capitalInterestTotal, android.widget.TextView capitalTotal, android.widget.CheckBox checkAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.capitalInterestTotal = capitalInterestTotal;
        this.capitalTotal = capitalTotal;
        this.checkAll = checkAll;
    }

    @NonNull
    public static ProductFooterActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductFooterActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast assumes this layout maps to this binding class; if it maps to another one, a
        // ClassCastException is thrown here.
        return (ProductFooterActivityChooseMergeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_footer_activity_choose_merge, root, attachToRoot, component);
    }

    @NonNull
    public static ProductFooterActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached and gets no layout
        // params from a parent, so the caller has to add it to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFooterActivityChooseMergeBinding bind(@NonNull View view) {
        // The view must be the root of product_footer_activity_choose_merge, and the result is
        // cast in the same way as inflate casts it.
        return (ProductFooterActivityChooseMergeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_footer_activity_choose_merge);
    }
}
