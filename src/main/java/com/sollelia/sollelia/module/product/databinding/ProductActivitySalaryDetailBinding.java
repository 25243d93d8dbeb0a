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

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.SalaryFinanceDetail;

/**
 * Binding for the salary detail layout; unlike the others it holds one bound SalaryFinanceDetail
 * variable.
 */
public abstract class ProductActivitySalaryDetailBinding extends ViewDataBinding {

    @NonNull
    public final LeftAndRightLayout firstDetailRow;

    @NonNull
    public final LeftAndRightLayout secondDetailRow;

    @NonNull
    public final LeftAndRightLayout thirdDetailRow;

    @NonNull
    public final LeftAndRightLayout fourthDetailRow;

    @NonNull
    public final LeftAndRightLayout fifthDetailRow;

    @NonNull
    public final LeftAndRightLayout sixthDetailRow;

    @NonNull
    public final LeftAndRightLayout seventhDetailRow;

    @NonNull
    public final LeftAndRightLayout eighthDetailRow;

    @NonNull
    public final LeftAndRightLayout ninthDetailRow;

    @NonNull
    public final RoundButton btnSubmit;

    /**
     * Written only by the subclass setter; the getter reads it without a lock.
     */
    @Bindable
    protected SalaryFinanceDetail mSalaryFinanceDetail;

    @NonNull
    public final TextView tvSalaryTitle;

    /**
     * Nine rows of the same type are passed in order, so any reordering compiles but swaps rows.
     */
    protected ProductActivitySalaryDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LeftAndRightLayout firstDetailRow, LeftAndRightLayout secondDetailRow, LeftAndRightLayout thirdDetailRow
        , LeftAndRightLayout fourthDetailRow , LeftAndRightLayout fifthDetailRow, LeftAndRightLayout sixthDetailRow, LeftAndRightLayout
        seventhDetailRow, LeftAndRightLayout eighthDetailRow, LeftAndRightLayout ninthDetailRow, RoundButton btnSubmit, TextView tvSalaryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.firstDetailRow = firstDetailRow;
        this.secondDetailRow = secondDetailRow;
        this.thirdDetailRow = thirdDetailRow;
        this.fourthDetailRow = fourthDetailRow;
        this.fifthDetailRow = fifthDetailRow;
        this.sixthDetailRow = sixthDetailRow;
        this.seventhDetailRow = seventhDetailRow;
        this.eighthDetailRow = eighthDetailRow;
        this.ninthDetailRow = ninthDetailRow;
        this.btnSubmit = btnSubmit;
        this.tvSalaryTitle = tvSalaryTitle;
    }

    /**
     * Implemented by the generated subclass, which stores the value and requests a rebind; null is
     * allowed.
     */
    public abstract void setSalaryFinanceDetail(@Nullable SalaryFinanceDetail salaryFinanceDetail);

    @Nullable
    public SalaryFinanceDetail getSalaryFinanceDetail() {
        // Returns null until a detail has been set.
        return mSalaryFinanceDetail;
    }

    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on this layout's generated binding being this type.
        return (ProductActivitySalaryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_salary_detail,
        root, attachToRoot, component);
    }

    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates detached; the caller must attach the returned root.
        return (ProductActivitySalaryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_salary_detail,
        null, false, component);
    }

    public static ProductActivitySalaryDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivitySalaryDetailBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Fails if the view is not the root of a salary detail layout.
        return (ProductActivitySalaryDetailBinding)bind(component, view, R.layout.product_activity_salary_detail);
    }
}
