/*
 * Declares the typed binding for the finance gold info layout. It exposes the status button and
 * income text to callers, holds the FinanceGoldInfoBean that the concrete binding renders, and
 * offers static factories. The inflate overloads create the layout through DataBindingUtil, with
 * or without a parent, while bindView wraps a view that has already been inflated. The overloads
 * that take no component fall back to DataBindingUtil's default component.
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

import com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FinanceGoldInfoBean;

public abstract class ProductActivityFinanceGoldInfoBinding extends ViewDataBinding {

    @NonNull
    public final RoundShadowButton statusButton;
    @NonNull
    public final DimmedText incomeText;

    /**
     * Receives views that the subclass has already found in the layout; localFieldCount tells the
     * base class how many observable fields it must track.
     */
    protected ProductActivityFinanceGoldInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundShadowButton statusButton
        , DimmedText incomeText) {
        super(bindingComponent, root, localFieldCount);
        this.statusButton = statusButton;
        this.incomeText = incomeText;
    }
    /**
     * The implementation must store the bean and also mark the binding dirty, otherwise the views
     * would keep showing the old values.
     */
    public abstract void setFinanceGoldInfo(@Nullable FinanceGoldInfoBean financeGoldInfo);

    @Nullable
    public FinanceGoldInfoBean getFinanceGoldInfo() {
        // Returns the last bean passed to the setter, or null before any call; the views are not
        // read.
        return financeGoldInfo;
    }

    @Bindable
    protected FinanceGoldInfoBean financeGoldInfo;

    @NonNull
    public static ProductActivityFinanceGoldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityFinanceGoldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return DataBindingUtil.<ProductActivityFinanceGoldInfoBinding>inflate(inflater, R.layout.product_activity_finance_gold_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductActivityFinanceGoldInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityFinanceGoldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false inflates the layout on its own, so no parent layout params
        // apply.
        return DataBindingUtil.<ProductActivityFinanceGoldInfoBinding>inflate(inflater, R.layout.product_activity_finance_gold_info, null, false, bindingComponent);
    }
    public static ProductActivityFinanceGoldInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductActivityFinanceGoldInfoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind looks up the binding class registered for this layout id and builds it over the
        // view; the cast assumes the view was inflated from this layout.
        return (ProductActivityFinanceGoldInfoBinding) bind(bindingComponent, view, R.layout.product_activity_finance_gold_info);
    }
}
