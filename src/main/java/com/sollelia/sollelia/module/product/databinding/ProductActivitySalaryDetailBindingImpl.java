/*
 * Binds a SalaryFinanceDetail model onto the salary detail screen: eight label/value rows, a
 * submit button and a title text. Setting the model, or invalidating everything, records a bit in
 * mDirtyFlags and asks the framework to rebind. executeBindings later snapshots and clears those
 * bits, reads each getter of the model once, and pushes the values into the views. The views reach
 * the superclass fields through mapBindings, which fills a 13-slot array from the inflated layout.
 * No fields are observed, so changes inside the model only show after the model is set again or
 * invalidateAll is called.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.model.SalaryFinanceDetail;

public class ProductActivitySalaryDetailBindingImpl extends ProductActivitySalaryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    // all bits set: every binding starts out dirty
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only goods_introduction is looked up by id, and it lands in slot 12; the other slots are
        // filled from the binding tags the layout puts on its views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_introduction, 12);
    }

    public ProductActivitySalaryDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 13 is the slot count, so indices 0 to 12 are valid; the private constructor casts slot 0
        // to the root RelativeLayout and slot 1 to the inner LinearLayout.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    private ProductActivitySalaryDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LeftAndRightLayout) bindings[8], (LeftAndRightLayout) bindings[3], (LeftAndRightLayout) bindings[7], (LeftAndRightLayout) bindings[12], (LeftAndRightLayout) bindings[5], (LeftAndRightLayout) bindings[10], (LeftAndRightLayout) bindings[6], (LeftAndRightLayout) bindings[9], (LeftAndRightLayout) bindings[4], (RoundButton) bindings[11], (TextView) bindings[2]);
        // Clearing each view's tag removes the binding marker that mapBindings used to find it.
        this.loanCountRow.setTag(null);
        this.yesterdayIncomeRow.setTag(null);
        this.expectedRateRow.setTag(null);
        this.deductDetailsRow.setTag(null);
        this.invalidTimeRow.setTag(null);
        this.repaymentTypeRow.setTag(null);
        this.createTimeRow.setTag(null);
        this.sumDeductAmtRow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.btnSubmit.setTag(null);
        this.tvSalaryTitle.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything and replaces the initial -1L; executeBindings
            // treats it like a model change because both bits fall inside mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the salaryFinanceDetail id is accepted, and a value of another type under that id
        // fails the cast with ClassCastException; any other id changes nothing and returns false.
        if (BR.salaryFinanceDetail == variableId) {
            setSalaryFinanceDetail((SalaryFinanceDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSalaryFinanceDetail(@Nullable SalaryFinanceDetail SalaryFinanceDetail) {
        this.mSalaryFinanceDetail = SalaryFinanceDetail;
        synchronized (this) {
            // Bit 0x1 marks the model as changed; OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed before the rebind is requested;
        // repeated sets before the next pass still lead to a single executeBindings run that uses
        // the latest model.
        notifyPropertyChanged(BR.salaryFinanceDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field can trigger a
        // rebind here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a set made
        // while binding runs leaves a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bottonValue = null;
        SpannableStringBuilder sumTotalIncome = null;
        boolean bottonEnable = false;
        String repaymentType = null;
        String invalidTime = null;
        String deductDetails = null;
        String sumDeductAmt = null;
        String createTime = null;
        String loanCount = null;
        String yesterdayIncome = null;
        int buttonColor = 0;
        String expectedRate = null;
        // Reading the model once into a local means every view is filled from the same instance,
        // even if the model is replaced during the bind.
        SalaryFinanceDetail salaryFinanceDetail = this.mSalaryFinanceDetail;

        // Example: after only setSalaryFinanceDetail the flags are 0x1, and after invalidateAll
        // they are 0x2; either one ANDed with 0x3 is nonzero, so every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the locals keep their defaults: null texts, a disabled button and
            // text color 0, which is fully transparent.
            if (salaryFinanceDetail != null) {
                // read salaryFinanceDetail.bottonValue
                bottonValue = salaryFinanceDetail.getBottonValue();
                // read salaryFinanceDetail.sumTotalIncome
                sumTotalIncome = salaryFinanceDetail.getSumTotalIncome();
                // read salaryFinanceDetail.bottonEnable
                bottonEnable = salaryFinanceDetail.isBottonEnable();
                // read salaryFinanceDetail.repaymentType
                repaymentType = salaryFinanceDetail.getRepaymentType();
                // read salaryFinanceDetail.invalidTime
                invalidTime = salaryFinanceDetail.getInvalidTime();
                // read salaryFinanceDetail.deductDetails
                deductDetails = salaryFinanceDetail.getDeductDetails();
                // read salaryFinanceDetail.sumDeductAmt
                sumDeductAmt = salaryFinanceDetail.getSumDeductAmt();
                // read salaryFinanceDetail.createTime
                createTime = salaryFinanceDetail.getCreateTime();
                // read salaryFinanceDetail.loanCount
                loanCount = salaryFinanceDetail.getLoanCount();
                // read salaryFinanceDetail.yesterdayIncome
                yesterdayIncome = salaryFinanceDetail.getYesterdayIncome();
                // read salaryFinanceDetail.buttonColor
                buttonColor = salaryFinanceDetail.getButtonColor();
                // read salaryFinanceDetail.expectedRate
                expectedRate = salaryFinanceDetail.getExpectedRate();
            }
        }
        // There is no bit for each field, so any change rewrites every row, the button and the
        // title together.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.setRightText(this.loanCountRow, loanCount);
            BindingUtil.setRightText(this.yesterdayIncomeRow, yesterdayIncome);
            BindingUtil.setRightText(this.expectedRateRow, expectedRate);
            BindingUtil.setRightText(this.deductDetailsRow, deductDetails);
            BindingUtil.setRightText(this.invalidTimeRow, invalidTime);
            BindingUtil.setRightText(this.repaymentTypeRow, repaymentType);
            BindingUtil.setRightText(this.createTimeRow, createTime);
            BindingUtil.setRightText(this.sumDeductAmtRow, sumDeductAmt);
            this.btnSubmit.setEnabled(bottonEnable);
            TextViewBindingAdapter.setText(this.btnSubmit, bottonValue);
            // setTextColor treats buttonColor as an ARGB color value, not as a resource id.
            this.btnSubmit.setTextColor(buttonColor);
            TextViewBindingAdapter.setText(this.tvSalaryTitle, sumTotalIncome);
        }
    }
}
