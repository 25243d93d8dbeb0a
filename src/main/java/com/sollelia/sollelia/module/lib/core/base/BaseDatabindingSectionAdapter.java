/*
 * Binds a sectioned list in which rows and section headers each use their own data-binding layout
 * and binding variable. Headers go through convertHead, and rows through the protected convert
 * that a subclass's own convert override must call. Both share bind, then pass the row to the
 * matching listener callback: doItemAction for rows, doItemHeaderAction for headers.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Sectioned list adapter over two data-binding layouts (rows and section headers), each bound to its
 * binding variable. Subclasses bind the rows through {@link #convert(BaseDatabindingViewHolder, SectionEntity)}.
 */
public abstract class BaseDatabindingSectionAdapter<T extends SectionEntity> extends BaseSectionQuickAdapter<T, BaseViewHolder> {
    private final int variableId;
    private final int headerVariableId;
    private CustomAdapterItemListener customItemListener;

    public BaseDatabindingSectionAdapter(int layoutResId, int sectionHeadResId, int variableId, int headerVariableId) {
        // The list starts with no items.
        super(layoutResId, sectionHeadResId, null);
        this.variableId = variableId;
        this.headerVariableId = headerVariableId;
    }

    public void setCustomItemListener(CustomAdapterItemListener customItemListener) {
        this.customItemListener = customItemListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseDatabindingViewHolder(view);
    }

    protected void convert(BaseDatabindingViewHolder helper, T item) {
        bind(helper, variableId, item);
        if (customItemListener != null) {
            customItemListener.doItemAction(helper, item);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, T item) {
        // The cast holds because createBaseViewHolder makes every holder, and the header item goes
        // in under headerVariableId, not variableId.
        bind((BaseDatabindingViewHolder) helper, headerVariableId, item);
        if (customItemListener != null) {
            customItemListener.doItemHeaderAction(helper, item);
        }
    }

    private static void bind(BaseDatabindingViewHolder helper, int variableId, Object item) {
        ViewDataBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setVariable(variableId, item);
            // Flushed now so the recycled row shows this item's values before it is laid out; a
            // row without a binding is left as it is.
            binding.executePendingBindings();
        }
    }
}
