/*
 * Declares the binding for a repayment row that exposes no view fields, only a bindable repayment
 * plan of type SubjectProduct.RepayPlanBean. A subclass supplies setRepayPlan. The static helpers
 * inflate product_pager_repayment_item or attach to an existing view, using DataBindingUtil's
 * default component when none is passed.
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

import com.sollelia.sollelia.module.pay.model.SubjectProduct;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerRepaymentItemBinding extends ViewDataBinding {
    /**
     * Written only through a subclass's setRepayPlan and read back unchanged by getRepayPlan. It
     * is null until set.
     */
    @Bindable
    protected SubjectProduct.RepayPlanBean mRepayPlan;

    /**
     * No view is handed to the base class, so callers reach child views only through the root.
     */
    protected ProductPagerRepaymentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract, so the concrete binding decides how a new plan reaches the row.
     */
    public abstract void setRepayPlan(@Nullable SubjectProduct.RepayPlanBean repayPlan);

    @Nullable
    public SubjectProduct.RepayPlanBean getRepayPlan() {
        return mRepayPlan;
    }

    @NonNull
    public static ProductPagerRepaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerRepaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the layout id must map to a subclass of this
        // binding.
        return (ProductPagerRepaymentItemBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_repayment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductPagerRepaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerRepaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view to a
        // container.
        return (ProductPagerRepaymentItemBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_repayment_item, null, false, bindingComponent);
    }


    public static ProductPagerRepaymentItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductPagerRepaymentItemBinding bindView(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from product_pager_repayment_item.
        return (ProductPagerRepaymentItemBinding) bind(bindingComponent, view, R.layout.product_pager_repayment_item);
    }
}
