/*
 * Abstract binding for the invest-record fragment layout, which binds no views. It only offers
 * static inflate and bind entry points. Every inflate overload ends in the four-argument one,
 * which casts whatever DataBindingUtil inflates for product_fragment_invest_record.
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
 * Binding for {@code product_fragment_invest_record}. No view is bound.
 */
public abstract class ProductFragmentInvestRecordBinding extends ViewDataBinding {
    /**
     * Has no view parameters and only forwards the component, root and local field count to
     * ViewDataBinding.
     */
    protected ProductFragmentInvestRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProductFragmentInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductFragmentInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast fails with ClassCastException if this layout maps to another binding class.
        return (ProductFragmentInvestRecordBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_invest_record, root, attachToRoot, component);
    }

    @NonNull
    public static ProductFragmentInvestRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFragmentInvestRecordBinding bind(@NonNull View view) {
        // The view passed in must be the root of product_fragment_invest_record.
        return (ProductFragmentInvestRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_fragment_invest_record);
    }
}
