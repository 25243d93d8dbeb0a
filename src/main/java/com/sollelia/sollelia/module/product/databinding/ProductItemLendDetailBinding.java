/*
 * Declares the view handles and the nullable OrderLoan variable of the lend detail row, plus
 * static factories that inflate or bind product_item_lend_detail through DataBindingUtil and cast
 * the result to this type. The concrete subclass supplies setOrderLoan and the actual view lookup.
 * This class only stores what its constructor is given and returns the stored loan from
 * getOrderLoan.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.OrderLoan;

public abstract class ProductItemLendDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView interestText;

    @NonNull
    public final TextView interestLabelText;

    @NonNull
    public final TextView loanTitleText;

    @NonNull
    public final TextView statusText;

    /**
     * Only the subclass setter assigns this field, so it is null until a loan is set.
     */
    @Bindable
    protected OrderLoan orderLoan;

    /**
     * Each view argument is assigned once and exposed as a final public field, so callers reach
     * the views without findViewById.
     */
    protected ProductItemLendDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , TextView interestText
        , TextView interestLabelText
        , TextView loanTitleText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.interestText = interestText;
        this.interestLabelText = interestLabelText;
        this.loanTitleText = loanTitleText;
        this.statusText = statusText;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind; the views
     * change only when that rebind runs.
     */
    public abstract void setOrderLoan(@Nullable OrderLoan orderLoan);

    @Nullable
    public OrderLoan getOrderLoan() {
        return orderLoan;
    }

    /**
     * Overloads without a component pass DataBindingUtil's default component, so every inflate
     * path ends in the same layout and cast.
     */
    @NonNull
    public static ProductItemLendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemLendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductItemLendDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_item_lend_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductItemLendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemLendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and no
        // parent-generated layout params are applied to it.
        return (ProductItemLendDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_item_lend_detail, null, false, bindingComponent);
    }
    public static ProductItemLendDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProductItemLendDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind wraps a view already inflated from this layout instead of inflating a new one.
        return (ProductItemLendDetailBinding)bind(bindingComponent, view, R.layout.product_item_lend_detail);
    }

}
