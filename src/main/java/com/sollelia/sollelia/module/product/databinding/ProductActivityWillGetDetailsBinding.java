/*
 * Declares the binding for the will-get details layout, which exposes a single
 * PinnedSectionListView and declares no bound variables, so no setter is present. Every inflate
 * overload reaches DataBindingUtil.inflate with this layout, and overloads without a component use
 * the default one. bindView attaches to a view already inflated from the layout.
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
 * Provide a binding class for ProductActivityWillGetDetailsBinding with
 * {@link com.sollelia.sollelia.module.product.R.layout#product_activity_will_get_details}
 * .
 */
abstract public class ProductActivityWillGetDetailsBinding extends ViewDataBinding {
    /**
     * Final, and assigned once from the view passed to the constructor.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView listView;

    protected ProductActivityWillGetDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    @NonNull
    public static ProductActivityWillGetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated tree is added to root; the cast assumes this layout
     * maps to this binding type.
     */
    @NonNull
    public static ProductActivityWillGetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ProductActivityWillGetDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_will_get_details, root, attachToRoot, component);
    }
    @NonNull
    public static ProductActivityWillGetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ProductActivityWillGetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ProductActivityWillGetDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_will_get_details, null, false, component);
    }
    public static ProductActivityWillGetDetailsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets bind choose the binding class for the given view.
     */
    public static ProductActivityWillGetDetailsBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductActivityWillGetDetailsBinding)bind(component, view, R.layout.product_activity_will_get_details);
    }
}
