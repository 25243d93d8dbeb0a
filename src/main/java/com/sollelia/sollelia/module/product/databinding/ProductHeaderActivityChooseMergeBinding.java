/*
 * Gives typed access to the single TextView of the product_header_activity_choose_merge layout,
 * through static factories that either inflate that layout or wrap a view already built from it.
 * Each overload without a DataBindingComponent fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload hands the work to DataBindingUtil.inflate
 * or to ViewDataBinding.bind and casts the returned binding to this abstract type.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public abstract class ProductHeaderActivityChooseMergeBinding extends ViewDataBinding {


    @NonNull
    public final TextView chooseMergeText;

    /**
     * localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0 because it
     * observes no fields.
     */
    protected ProductHeaderActivityChooseMergeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView chooseMergeText) {
        super(bindingComponent, root, localFieldCount);
        this.chooseMergeText = chooseMergeText;
    }

    @NonNull
    public static ProductHeaderActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductHeaderActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; root may be null, and then no
        // parent layout params apply.
        return (ProductHeaderActivityChooseMergeBinding)
                DataBindingUtil
                        .inflate(
                                inflater,
                                R.layout.product_header_activity_choose_merge,
                                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductHeaderActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductHeaderActivityChooseMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the view comes back detached and without
        // parent layout params.
        return (ProductHeaderActivityChooseMergeBinding)
                DataBindingUtil
                        .inflate(inflater, R.layout.product_header_activity_choose_merge,
                                null, false, bindingComponent);
    }

    public static ProductHeaderActivityChooseMergeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductHeaderActivityChooseMergeBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the view was inflated from product_header_activity_choose_merge.
        return (ProductHeaderActivityChooseMergeBinding) bind(bindingComponent, view, R.layout.product_header_activity_choose_merge);
    }
}
