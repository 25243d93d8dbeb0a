/*
 * Abstract binding for the lend-detail layout that exposes its single RecyclerView as a public
 * final field. The inflate overloads inflate that layout through DataBindingUtil, with or without
 * a parent and attach choice. The bind overloads wrap a view already inflated from it. Overloads
 * that take no DataBindingComponent use the default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityLendDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The concrete subclass passes in the list view it found while mapping the layout.
     */
    protected ProductActivityLendDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ProductActivityLendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityLendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ProductActivityLendDetailBinding>inflate(inflater, R.layout.product_activity_lend_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductActivityLendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityLendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the view is neither attached nor given layout parameters from a
        // container.
        return androidx.databinding.DataBindingUtil.<ProductActivityLendDetailBinding>inflate(inflater, R.layout.product_activity_lend_detail, null, false, bindingComponent);
    }
    public static ProductActivityLendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductActivityLendDetailBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Binds by this layout's id and casts the result to this type.
        return (ProductActivityLendDetailBinding)bind(bindingComponent, view, R.layout.product_activity_lend_detail);
    }
}
