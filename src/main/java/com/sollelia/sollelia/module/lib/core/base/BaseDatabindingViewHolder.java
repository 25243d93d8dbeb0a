/*
 * Gives each list row holder its view's data binding, made once in the constructor and returned
 * typed by getBinding.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder whose item layout is a data-binding layout; the binding is made once per row view.
 */
public class BaseDatabindingViewHolder extends BaseViewHolder {
    private final ViewDataBinding binding;

    public BaseDatabindingViewHolder(View view) {
        super(view);
        // Only a view still carrying its layout's String tag is bound. The bindings in this
        // package clear that tag on their root with setTag(null), so any other view yields null,
        // which both adapters check for.
        binding = view.getTag() instanceof String ? DataBindingUtil.bind(view) : null;
    }

    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding() {
        return (B) binding;
    }
}
