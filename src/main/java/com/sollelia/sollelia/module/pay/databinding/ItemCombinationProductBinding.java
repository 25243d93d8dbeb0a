/*
 * Declares public view fields and a bindable product for the combination-product list item, plus
 * static entry points that inflate or bind that layout. Every factory overload ends in one of two
 * DataBindingUtil calls keyed on R.layout.item_combination_product. When the caller gives no
 * DataBindingComponent, the overloads substitute the default one. A subclass supplies setProduct
 * and the step that copies product values into the text views.
 */
package com.sollelia.sollelia.module.pay.databinding;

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

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.widget.progress.HorizontalProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;

public abstract class ItemCombinationProductBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalProgressBar programProgress;

    @NonNull
    public final DimmedText orderAmountText;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView amountRatioLabel;

    @NonNull
    public final DimmedText interestText;

    @NonNull
    public final DimmedText disProportionText;

    @NonNull
    public final DimmedText periodText;

    @Bindable
    protected InvestResult.ProductListBean product;

    /**
     * The subclass must pass the views in exactly this parameter order. localFieldCount tells the
     * parent how many observable fields to track.
     */
    protected ItemCombinationProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, HorizontalProgressBar programProgress, DimmedText orderAmountText, TextView amountLabel, TextView amountRatioLabel, DimmedText interestText, DimmedText disProportionText, DimmedText periodText) {
        super(bindingComponent, root, localFieldCount);
        this.programProgress = programProgress;
        this.orderAmountText = orderAmountText;
        this.amountLabel = amountLabel;
        this.amountRatioLabel = amountRatioLabel;
        this.interestText = interestText;
        this.disProportionText = disProportionText;
        this.periodText = periodText;
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    public static ItemCombinationProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCombinationProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCombinationProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and without attaching, so any layout params that would come
        // from a parent are not applied. Use the root/attachToRoot overloads when they matter.
        return DataBindingUtil.<ItemCombinationProductBinding>inflate(inflater, R.layout.item_combination_product, null, false, component);
    }

    public static ItemCombinationProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Asks ViewDataBinding to create or return the binding for a view of
        // item_combination_product and casts it to this type.
        return (ItemCombinationProductBinding) bind(component, view, R.layout.item_combination_product);
    }

    @NonNull
    public static ItemCombinationProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCombinationProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, root must be non-null for the view to be attached.
        return DataBindingUtil.<ItemCombinationProductBinding>inflate(inflater, R.layout.item_combination_product, root, attachToRoot, component);
    }

    /**
     * Null until a product has been set.
     */
    @Nullable
    public InvestResult.ProductListBean getProduct() {
        return this.product;
    }

    /**
     * Implementations store the bean and schedule a rebind so that the item's text views refresh.
     */
    public abstract void setProduct(@Nullable InvestResult.ProductListBean product);
}
