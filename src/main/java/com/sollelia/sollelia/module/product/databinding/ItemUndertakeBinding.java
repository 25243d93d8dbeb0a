/*
 * Abstract binding type for the item_undertake row layout. It exposes the row's named views as
 * final fields and holds the bound UndertakeListSectionBean. The static inflate overloads inflate
 * that layout through DataBindingUtil and cast the result, while bindView attaches to a view that
 * already exists. Overloads without a component argument use DataBindingUtil's default component,
 * and subclasses implement setBean to store the bean and schedule a rebind.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.UndertakeListSectionBean;

public abstract class ItemUndertakeBinding extends ViewDataBinding {
    @NonNull public final RoundButton btnDiscount;
    @NonNull public final CheckBox cbCheckStatus;
    @NonNull public final Guideline guideline;
    @NonNull public final DimmedText tvAmount;
    @NonNull public final TextView tvAmountLabel;
    @NonNull public final TextView tvAmountUnit;
    @NonNull public final TextView tvCountdown;
    @NonNull public final TextView tvName;
    /**
     * Written by setBean in the subclass and read back by getBean; being bindable lets property
     * change notifications name it.
     */
    @Bindable protected UndertakeListSectionBean bean;

    /**
     * Stores the views that the subclass has already pulled out of the layout; _localFieldCount is
     * the number of observable fields this binding tracks.
     */
    protected ItemUndertakeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RoundButton btnDiscount, CheckBox cbCheckStatus, Guideline guideline, DimmedText tvAmount, TextView tvAmountLabel, TextView tvAmountUnit, TextView tvCountdown, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDiscount = btnDiscount;
        this.cbCheckStatus = cbCheckStatus;
        this.guideline = guideline;
        this.tvAmount = tvAmount;
        this.tvAmountLabel = tvAmountLabel;
        this.tvAmountUnit = tvAmountUnit;
        this.tvCountdown = tvCountdown;
        this.tvName = tvName;
    }

    /**
     * Implementations store the bean and request a rebind, so the views update on the next binding
     * pass rather than at once.
     */
    public abstract void setBean(@Nullable UndertakeListSectionBean bean);

    @Nullable
    public UndertakeListSectionBean getBean() {
        return bean;
    }

    @NonNull
    public static ItemUndertakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUndertakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUndertakeBinding)DataBindingUtil.inflate(inflater, R.layout.item_undertake, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUndertakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUndertakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUndertakeBinding)DataBindingUtil.inflate(inflater, R.layout.item_undertake, null, false, bindingComponent);
    }
    /**
     * The view must come from the item_undertake layout, because the cast assumes a binding of
     * that layout.
     */
    public static ItemUndertakeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUndertakeBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUndertakeBinding)bind(bindingComponent, view, R.layout.item_undertake);
    }
}
