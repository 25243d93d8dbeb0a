/*
 * Concrete binding for the gold financing item that shows an OrdersBean's name, current income,
 * end time and final amount. mapBindings fills a six-slot array: slots 0 to 4 come from binding
 * tags, and slot 5 from the single id in viewIdMap. Setters and invalidateAll raise bits in
 * dirtyFlags under the instance lock and request a rebind. executeBindings then takes and clears
 * the bits, reads the bean once and sets all four texts together.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FinancingRecodingBean;

public class ProductItemActivityFinaceGoldBindingImpl extends ProductItemActivityFinaceGoldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final DimmedText currentIncomeText;
    @NonNull
    private final TextView endTimeText;

    static {
        // Only the money-name label has no binding expression, so it is the one view found by id.
        // Its slot 5 must match the moneyNameText cast in the private constructor.
        viewIdMap.put(R.id.tv_money_name, 5);
    }

    public ProductItemActivityFinaceGoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ProductItemActivityFinaceGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the final amount text, is exposed publicly by the base class. Slots 1, 3 and 4
        // stay in private fields here.
        super(bindingComponent, root, 0, (DimmedText) bindings[2], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.currentIncomeText = (DimmedText) bindings[3];
        this.currentIncomeText.setTag(null);
        this.endTimeText = (TextView) bindings[4];
        this.endTimeText.setTag(null);
        // finalAmountText is assigned by the super call, so its tag can only be cleared after it.
        this.finalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit. A pending bit 0 is still
            // covered, because either bit passes the mask of 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is ignored and reported as false. A matching id with a value that
        // is not an OrdersBean fails at the cast.
        if (BR.orders != variableId) {
            return false;
        }
        setOrders((FinancingRecodingBean.OrdersBean) variable);
        return true;
    }

    @Override
    public void setOrders(@Nullable FinancingRecodingBean.OrdersBean orders) {
        // The bean is stored, then the bit is raised under the lock, then listeners are told, then
        // a rebind is requested.
        this.orders = orders;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.orders);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so this reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String finalAmount;
        String currentIncome;
        String name;
        String endTime;
        synchronized (this) {
            // Snapshot and clear under the lock. A setOrders that races with this pass raises bit
            // 0 again and is handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FinancingRecodingBean.OrdersBean ordersBean = this.orders;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so a non-null bean's four
        // getters are read. A null bean yields four nulls and blank texts.
        if ((dirtyFlags & 3) == 0 || ordersBean == null) {
            currentIncome = null;
            name = null;
            finalAmount = null;
            endTime = null;
        } else {
            endTime = ordersBean.getEndTime();
            finalAmount = ordersBean.getFinalAmount();
            name = ordersBean.getName();
            currentIncome = ordersBean.getCurrentIncome();
        }
        // All four texts are written together. With no observed fields, a change inside the bean
        // shows only after another setOrders or invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.currentIncomeText, currentIncome);
            TextViewBindingAdapter.setText(this.endTimeText, endTime);
            TextViewBindingAdapter.setText(this.finalAmountText, finalAmount);
        }
    }
}
