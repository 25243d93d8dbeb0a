/*
 * Declares the view fields and factory methods for the transfer detail layout, and leaves writing
 * data into the views to a subclass through setTransferProductDetail. Every inflate overload ends
 * in DataBindingUtil.inflate with this layout, and the bindView overloads attach to a view already
 * inflated from it. Overloads that take no component use the default one. The constructor sets the
 * view fields once from views located by the subclass, and transferProductDetail holds the bound
 * value that the getter returns.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.TransferProductDetail;

/**
 * Provide a binding class for ProductActivityTransferDetailBinding with
 * {@link com.sollelia.sollelia.module.product.R.layout#product_activity_transfer_detail}
 * .
 */
abstract public class ProductActivityTransferDetailBinding extends ViewDataBinding {
    /**
     * Views exposed to callers; each is final and assigned once in the constructor, so the
     * references stay fixed for the binding's life.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText surplusAmountText;
    @NonNull
    public final TextView remainDaysText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText loanAmountText;
    @NonNull
    public final TextView totalMoneyUnitText;
    @NonNull
    public final TextView riskLevelText;
    @NonNull
    public final TextView projectNameText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar joinPercentProgress;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.core.widget.NestedScrollView topScrollView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout agreementLayout;
    @NonNull
    public final TextView interestUnitText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout interestSummaryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout remainInterestLayout;
    @NonNull
    public final LinearLayout oldProductLayout;
    /**
     * Returns the last value given to the setter, or null before any has been set.
     */
    @Nullable
    public TransferProductDetail getTransferProductDetail() {
        return transferProductDetail;
    }
    @Bindable
    protected TransferProductDetail transferProductDetail;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * view arguments come from the subclass's lookup in a fixed order.
     */
    protected ProductActivityTransferDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText surplusAmountText,
            TextView remainDaysText,
            com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText loanAmountText,
            TextView totalMoneyUnitText,
            TextView riskLevelText,
            TextView projectNameText,
            com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar joinPercentProgress,
            View divider,
            androidx.core.widget.NestedScrollView topScrollView,
            com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout agreementLayout,
            TextView interestUnitText,
            com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout interestSummaryLayout,
            com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout remainInterestLayout,
            LinearLayout oldProductLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surplusAmountText = surplusAmountText;
        this.remainDaysText = remainDaysText;
        this.loanAmountText = loanAmountText;
        this.totalMoneyUnitText = totalMoneyUnitText;
        this.riskLevelText = riskLevelText;
        this.projectNameText = projectNameText;
        this.joinPercentProgress = joinPercentProgress;
        this.divider = divider;
        this.topScrollView = topScrollView;
        this.agreementLayout = agreementLayout;
        this.interestUnitText = interestUnitText;
        this.interestSummaryLayout = interestSummaryLayout;
        this.remainInterestLayout = remainInterestLayout;
        this.oldProductLayout = oldProductLayout;
    }

    /**
     * The implementation in this package stores the value, marks it dirty and schedules a rebind;
     * null is accepted.
     */
    public abstract void setTransferProductDetail(@Nullable TransferProductDetail transferProductDetail);

    /**
     * Uses the default component; when attachToRoot is true the inflated tree is added to root.
     */
    @NonNull
    public static ProductActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes this layout maps to this binding type.
     */
    @NonNull
    public static ProductActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ProductActivityTransferDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_transfer_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied.
     */
    @NonNull
    public static ProductActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ProductActivityTransferDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_transfer_detail, null, false, component);
    }
    /**
     * Binds to an existing view from this layout using the default component.
     */
    public static ProductActivityTransferDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets bind pick the matching binding class for the view.
     */
    public static ProductActivityTransferDetailBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductActivityTransferDetailBinding)bind(component, view, R.layout.product_activity_transfer_detail);
    }
}
