/*
 * Binds one repayment-plan row, showing the loan term, principal, interest, amount due and
 * repayment date from a RepayPlanBean in five text views. setRepayPlan, or setVariable with the
 * repayPlan id, stores the bean and raises dirty bit 0x1, while invalidateAll raises bit 0x2.
 * Either bit leads to executeBindings, which takes and clears the bits under the object's lock and
 * then copies the bean's strings into the views. Every read and write of the dirty flags happens
 * inside synchronized(this), so a bean set while a pass runs is picked up by the next pass.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.product.BindingVariables;

public class ProductPagerRepaymentItemBindingImpl extends ProductPagerRepaymentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView loanTermsText;
    @NonNull
    private final android.widget.TextView repayPrincipalText;
    @NonNull
    private final android.widget.TextView repayInterestText;
    @NonNull
    private final android.widget.TextView mustAmountText;
    @NonNull
    private final android.widget.TextView repayDateText;

    public ProductPagerRepaymentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned for six views, with no included layouts and no id-keyed views, so
        // the array holds the tagged views at indexes 0 to 5 in the order the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductPagerRepaymentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is held, so no view keeps a binding marker after
        // mapping.
        this.rootLayout.setTag(null);
        this.loanTermsText = (android.widget.TextView) bindings[1];
        this.loanTermsText.setTag(null);
        this.repayPrincipalText = (android.widget.TextView) bindings[2];
        this.repayPrincipalText.setTag(null);
        this.repayInterestText = (android.widget.TextView) bindings[3];
        this.repayInterestText.setTag(null);
        this.mustAmountText = (android.widget.TextView) bindings[4];
        this.mustAmountText.setTag(null);
        this.repayDateText = (android.widget.TextView) bindings[5];
        this.repayDateText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit. It replaces those bits with the
        // single 0x2 bit and schedules the first pass, so the views are filled even if no plan is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. The 0x3 mask in
                // executeBindings still rebinds every view from the current mRepayPlan, so nothing
                // is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the repayPlan id is accepted; for any other id the method returns false and changes
        // no state.
        if (BindingVariables.repayPlan == variableId) {
            setRepayPlan((com.sollelia.sollelia.module.pay.model.SubjectProduct.RepayPlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepayPlan(@Nullable com.sollelia.sollelia.module.pay.model.SubjectProduct.RepayPlanBean RepayPlan) {
        // The field is written before the flag is raised, so a pass started by that flag reads the
        // new bean.
        this.mRepayPlan = RepayPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.repayPlan);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repayPlanLoanTerms = null;
        java.lang.String repayPlanRepayInterest = null;
        java.lang.String repayPlanMustAmount = null;
        java.lang.String repayPlanRepayPrincipal = null;
        com.sollelia.sollelia.module.pay.model.SubjectProduct.RepayPlanBean repayPlan = mRepayPlan;
        java.lang.String repayPlanRepayDate = null;

        // Both bits lead to the same work. With a null plan every local stays null and each text
        // view is given null, which clears text left by an earlier plan.
        if ((dirtyFlags & 0x3L) != 0) {



                if (repayPlan != null) {
                    // read repayPlan.loanTerms
                    repayPlanLoanTerms = repayPlan.getLoanTerms();
                    // read repayPlan.repayInterest
                    repayPlanRepayInterest = repayPlan.getRepayInterest();
                    // read repayPlan.mustAmount
                    repayPlanMustAmount = repayPlan.getMustAmount();
                    // read repayPlan.repayPrincipal
                    repayPlanRepayPrincipal = repayPlan.getRepayPrincipal();
                    // read repayPlan.repayDate
                    repayPlanRepayDate = repayPlan.getRepayDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTermsText, repayPlanLoanTerms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repayInterestText, repayPlanRepayInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mustAmountText, repayPlanMustAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repayPrincipalText, repayPlanRepayPrincipal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repayDateText, repayPlanRepayDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repayPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
