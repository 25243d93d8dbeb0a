/*
 * Declares the binding for a finance group row with seven view fields and no bindable variable, so
 * callers fill the views directly through the fields. The constructor stores whatever views its
 * subclass passes. The inflate and bindView helpers tie the class to product_pager_group_finance
 * and cast each result to this type. When no DataBindingComponent is given, they use
 * DataBindingUtil's default one.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerGroupFinanceBinding extends ViewDataBinding {
    /**
     * Filled from the view with id btn_type by the concrete binding.
     */
    @NonNull
    public final RoundButton dispersedDegreeText;
    @NonNull
    public final BaseRelativeLayout labelLayout;
    @NonNull
    public final TagContainerLayout tagContainer;
    /**
     * Filled from the view with id tv_bubble.
     */
    @NonNull
    public final RoundButton rateTitleText;
    /**
     * Filled from tv_product_interest.
     */
    @NonNull
    public final DimmedText expectedRateText;
    @NonNull
    public final DimmedText lockPeriodText;
    /**
     * Filled from tv_project_num.
     */
    @NonNull
    public final TextView productCountText;

    /**
     * The seven views arrive in this parameter order. The subclass must pass matching types in the
     * same order, since each argument lands in the field at its position.
     */
    protected ProductPagerGroupFinanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundButton dispersedDegreeText
            , BaseRelativeLayout labelLayout
            , TagContainerLayout tagContainer
            , RoundButton rateTitleText
            , DimmedText expectedRateText
            , DimmedText lockPeriodText
            , TextView productCountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dispersedDegreeText = dispersedDegreeText;
        this.labelLayout = labelLayout;
        this.tagContainer = tagContainer;
        this.rateTitleText = rateTitleText;
        this.expectedRateText = expectedRateText;
        this.lockPeriodText = lockPeriodText;
        this.productCountText = productCountText;
    }

    @NonNull
    public static ProductPagerGroupFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerGroupFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With false, root, if not
        // null, only supplies layout parameters.
        return (ProductPagerGroupFinanceBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_group_finance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductPagerGroupFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerGroupFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller attaches the returned root view.
        return (ProductPagerGroupFinanceBinding) DataBindingUtil.inflate(inflater, R.layout.product_pager_group_finance, null, false, bindingComponent);
    }


    public static ProductPagerGroupFinanceBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductPagerGroupFinanceBinding bindView(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from product_pager_group_finance instead of
        // inflating again.
        return (ProductPagerGroupFinanceBinding) bind(bindingComponent, view, R.layout.product_pager_group_finance);
    }
}
