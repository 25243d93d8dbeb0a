/*
 * Abstract binding for a list item that shows one Investor. It exposes the avatar ImageView and a
 * bindable investor field whose setter a subclass implements. Callers create it through one of
 * three inflate overloads, all of which end in the four-argument one, or wrap an existing view
 * with bind.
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

/**
 * Binding for {@code product_detail_join_item}. One join record of a loan subject: avatar, name, amount and time.
 */
public abstract class ProductDetailJoinItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;

    /**
     * Holds whatever setInvestorItem last received, possibly null, and getInvestorItem returns it
     * unchanged.
     */
    @Bindable
    protected com.sollelia.sollelia.module.product.model.Investor mInvestorItem;

    protected ProductDetailJoinItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setInvestorItem(@Nullable com.sollelia.sollelia.module.product.model.Investor investorItem);

    @Nullable
    public com.sollelia.sollelia.module.product.model.Investor getInvestorItem() {
        return mInvestorItem;
    }

    @NonNull
    public static ProductDetailJoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and is otherwise identical to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailJoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return (ProductDetailJoinItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_detail_join_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDetailJoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the item is inflated detached and without parent layout
        // parameters; whoever uses it must attach it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProductDetailJoinItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from product_detail_join_item, and the cast relies on that
        // layout id.
        return (ProductDetailJoinItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_detail_join_item);
    }
}
