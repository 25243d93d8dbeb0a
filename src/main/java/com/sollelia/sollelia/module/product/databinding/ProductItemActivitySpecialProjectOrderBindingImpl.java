/*
 * Concrete binding for the special project order item that shows a SpecialProjectOrderBean's
 * funds, yesterday income and total income in three private texts. mapBindings fills a seven-slot
 * array: tagged views in slots 0 to 3 and id-mapped views in slots 4 to 6. setSpecialProjectOrder
 * and invalidateAll raise bits in dirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears the bits and then writes all three texts at once.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.SpecialProjectOrderBean;

public class ProductItemActivitySpecialProjectOrderBindingImpl extends ProductItemActivitySpecialProjectOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    /**
     * The root is cast to ConstraintLayout, so the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final DimmedText fundsText;
    @NonNull
    private final DimmedText yesterdayIncomeText;
    @NonNull
    private final DimmedText totalIncomeText;

    static {
        // These three views have ids but no binding expression. Their slots must match the super
        // call, where slot 4 is contentLayout, 6 is totalNameText and 5 is yesterdayNameText.
        viewIdMap.put(R.id.rl_content, 4);
        viewIdMap.put(R.id.tv_yesterday_name, 5);
        viewIdMap.put(R.id.tv_total_name, 6);
    }

    public ProductItemActivitySpecialProjectOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ProductItemActivitySpecialProjectOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 5 are passed in that order, because the base constructor takes totalNameText
        // before yesterdayNameText.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fundsText = (DimmedText) bindings[1];
        this.fundsText.setTag(null);
        this.yesterdayIncomeText = (DimmedText) bindings[2];
        this.yesterdayIncomeText.setTag(null);
        this.totalIncomeText = (DimmedText) bindings[3];
        this.totalIncomeText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the three texts, with null if no bean
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone passes the mask of 3, so overwriting a pending bit 0 loses nothing.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending, including the all-ones value the field starts with.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false and change nothing. A matching id with a value of the wrong type
        // fails at the cast.
        if (BR.specialProjectOrder != variableId) {
            return false;
        }
        setSpecialProjectOrder((SpecialProjectOrderBean) variable);
        return true;
    }

    @Override
    public void setSpecialProjectOrder(@Nullable SpecialProjectOrderBean specialProjectOrder) {
        // The bean is stored before the bit is raised under the lock; property callbacks are
        // notified, then the rebind is scheduled.
        this.specialProjectOrder = specialProjectOrder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.specialProjectOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String totalIncome;
        String yesterdayIncome;
        String funds;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a concurrent setter raise a fresh
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpecialProjectOrderBean specialProjectOrderBean = this.specialProjectOrder;
        // Example: after setSpecialProjectOrder the flags are 1, and 1 & 3 = 1, so the three
        // getters are read. A null bean gives null for all three.
        if ((dirtyFlags & 3) == 0 || specialProjectOrderBean == null) {
            totalIncome = null;
            yesterdayIncome = null;
            funds = null;
        } else {
            totalIncome = specialProjectOrderBean.getTotalIncome();
            funds = specialProjectOrderBean.getFunds();
            yesterdayIncome = specialProjectOrderBean.getYesterdayIncome();
        }
        // A pass with no bits set leaves the texts as they were.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.fundsText, funds);
            TextViewBindingAdapter.setText(this.yesterdayIncomeText, yesterdayIncome);
            TextViewBindingAdapter.setText(this.totalIncomeText, totalIncome);
        }
    }
}
