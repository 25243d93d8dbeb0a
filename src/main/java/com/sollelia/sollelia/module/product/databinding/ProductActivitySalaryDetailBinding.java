/*
 * Holds typed references to the views of the salary detail layout, namely nine LeftAndRightLayout
 * rows, a RoundButton and a TextView. It also declares one bindable SalaryFinanceDetail variable
 * for layout expressions. Static factories inflate product_activity_salary_detail or bind an
 * existing tree of it through DataBindingUtil, and cast the result to this abstract type. The
 * concrete subclass supplies the views through the protected constructor and must implement
 * setSalaryFinanceDetail. Reads of the variable go through getSalaryFinanceDetail, which returns
 * the protected field directly.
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

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.SalaryFinanceDetail;

public abstract class ProductActivitySalaryDetailBinding extends ViewDataBinding {

    @NonNull
    public final LeftAndRightLayout createTimeRow;

    @NonNull
    public final LeftAndRightLayout deductDetailsRow;

    @NonNull
    public final LeftAndRightLayout expectedRateRow;

    @NonNull
    public final LeftAndRightLayout goodsIntroductionRow;

    @NonNull
    public final LeftAndRightLayout invalidTimeRow;

    @NonNull
    public final LeftAndRightLayout loanCountRow;

    @NonNull
    public final LeftAndRightLayout repaymentTypeRow;

    @NonNull
    public final LeftAndRightLayout sumDeductAmtRow;

    @NonNull
    public final LeftAndRightLayout yesterdayIncomeRow;

    @NonNull
    public final RoundButton btnSubmit;

    @Bindable
    protected SalaryFinanceDetail mSalaryFinanceDetail;

    @NonNull
    public final TextView tvSalaryTitle;

    /**
     * Views arrive in the listed order, which is not fully alphabetical: btnSubmit and
     * tvSalaryTitle follow the nine rows, so a subclass must match this exact sequence.
     */
    protected ProductActivitySalaryDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LeftAndRightLayout createTimeRow, LeftAndRightLayout deductDetailsRow, LeftAndRightLayout expectedRateRow
        , LeftAndRightLayout goodsIntroductionRow , LeftAndRightLayout invalidTimeRow, LeftAndRightLayout loanCountRow, LeftAndRightLayout
        repaymentTypeRow, LeftAndRightLayout sumDeductAmtRow, LeftAndRightLayout yesterdayIncomeRow, RoundButton btnSubmit, TextView tvSalaryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.createTimeRow = createTimeRow;
        this.deductDetailsRow = deductDetailsRow;
        this.expectedRateRow = expectedRateRow;
        this.goodsIntroductionRow = goodsIntroductionRow;
        this.invalidTimeRow = invalidTimeRow;
        this.loanCountRow = loanCountRow;
        this.repaymentTypeRow = repaymentTypeRow;
        this.sumDeductAmtRow = sumDeductAmtRow;
        this.yesterdayIncomeRow = yesterdayIncomeRow;
        this.btnSubmit = btnSubmit;
        this.tvSalaryTitle = tvSalaryTitle;
    }

    /**
     * Abstract, so each concrete binding decides how the value is stored and when the views are
     * refreshed; null is allowed.
     */
    public abstract void setSalaryFinanceDetail(@Nullable SalaryFinanceDetail salaryFinanceDetail);

    @Nullable
    public SalaryFinanceDetail getSalaryFinanceDetail() {
        // Returns the stored value as is, or null if nothing has been stored yet.
        return mSalaryFinanceDetail;
    }

    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Attached to root only when attachToRoot is true; with a null root, the XML layout
        // parameters of the top view are not resolved.
        return (ProductActivitySalaryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_salary_detail,
        root, attachToRoot, component);
    }

    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the next overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    @NonNull
    public static ProductActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must add binding.getRoot() to a container.
        return (ProductActivitySalaryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_salary_detail,
        null, false, component);
    }

    public static ProductActivitySalaryDetailBinding bindView(@NonNull View view) {
        // Delegates with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivitySalaryDetailBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Expects the root of a tree inflated from product_activity_salary_detail, because bind
        // resolves the binding by that layout id.
        return (ProductActivitySalaryDetailBinding)bind(component, view, R.layout.product_activity_salary_detail);
    }
}
