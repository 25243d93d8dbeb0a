/*
 * Abstract binding type for the section header layout. Its only state is the bound
 * UndertakeListSectionBean. The static inflate overloads inflate item_undertake_section_header
 * through DataBindingUtil and cast the result, while bindView attaches to a view that already
 * exists. Calls without a component use the default one, and subclasses implement setBean.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.UndertakeListSectionBean;

public abstract class ItemUndertakeSectionHeaderBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setBean and read with getBean.
     */
    @Bindable
    protected UndertakeListSectionBean bean;

    /**
     * Takes no view arguments because the header exposes no named views.
     */
    protected ItemUndertakeSectionHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and schedule a rebind, so the header text changes on the next
     * binding pass.
     */
    public abstract void setBean(@Nullable UndertakeListSectionBean bean);

    @Nullable
    public UndertakeListSectionBean getBean() {
        return bean;
    }

    @NonNull
    public static ItemUndertakeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUndertakeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUndertakeSectionHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_undertake_section_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUndertakeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUndertakeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUndertakeSectionHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_undertake_section_header, null, false, bindingComponent);
    }

    /**
     * The view must come from the section header layout, because the result is cast to this
     * binding type.
     */
    public static ItemUndertakeSectionHeaderBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUndertakeSectionHeaderBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUndertakeSectionHeaderBinding)bind(bindingComponent, view, R.layout.item_undertake_section_header);
    }
}
