/*
 * Binds each list row to its item through one data-binding layout. createBaseViewHolder makes
 * holders that carry the row's binding, and convert sets the item under variableId and flushes it
 * at once. The optional listener then runs, so it can change what the binding set. A row whose
 * view has no binding skips the binding step but still reaches the listener.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * List adapter over one data-binding item layout: each row's binding gets its item under the given binding
 * variable, then the custom item listener may add to the row.
 */
public class BaseDatabindingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final int variableId;
    private CustomAdapterItemListener customItemListener;

    public BaseDatabindingAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    public void setCustomItemListener(CustomAdapterItemListener customItemListener) {
        this.customItemListener = customItemListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseDatabindingViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The cast holds because createBaseViewHolder makes every holder, and it also selects the
        // typed overload, where an uncast call would recurse into this method.
        convert((BaseDatabindingViewHolder) helper, item);
    }

    protected void convert(BaseDatabindingViewHolder helper, T item) {
        ViewDataBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setVariable(variableId, item);
            binding.executePendingBindings();
        }
        if (customItemListener != null) {
            customItemListener.doItemAction(helper, item);
        }
    }
}
