/*
 * Binds an OrderLoan to the lend detail row, but only its loan title: the other four text views
 * are located and exposed through the base class yet receive no values here. The setter stores the
 * loan, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears those bits under the instance lock and writes the title if
 * either bit was set, and hasPendingBindings reports whether any bit remains.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductItemLendDetailBindingImpl extends ProductItemLendDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding tag are located through this id-to-slot table: amount,
     * interest label, interest and status go to slots 2 to 5, while slots 0 and 1 come from
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray;
    static {
        viewIdsArray = new android.util.SparseIntArray();
        viewIdsArray.put(R.id.tv_amount, 2);
        viewIdsArray.put(R.id.tv_interest_str, 3);
        viewIdsArray.put(R.id.tv_interest, 4);
        viewIdsArray.put(R.id.tv_status, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ProductItemLendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root LinearLayout at 0, the loan title at 1, and the four
        // id-only views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsArray));
    }
    private ProductItemLendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: amount is slot
        // 2, interest slot 4 and interest label slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root and the title were found by binding tags, so only those two have their
        // tags cleared.
        this.rootLayout.setTag(null);
        this.loanTitleText.setTag(null);
        setRootTag(root);
        // The first pass writes a null title if no loan has been set yet, because the 0x2 bit
        // passes the 0x3 check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can drop a pending 0x1 bit; nothing is lost, since both bits lead
                // to the same title write.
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
        // Unknown ids return false without touching state, and a value of another type fails the
        // cast.
        if (BindingVariables.orderLoan == variableId) {
            setOrderLoan((com.sollelia.sollelia.module.product.model.OrderLoan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderLoan(@Nullable com.sollelia.sollelia.module.product.model.OrderLoan OrderLoan) {
        this.orderLoan = OrderLoan;
        synchronized(this) {
            // OR keeps a pending 0x2, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.orderLoan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs mid-pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderLoanLoanTitle = null;
        com.sollelia.sollelia.module.product.model.OrderLoan orderLoan = this.orderLoan;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null loan leaves the local title null, which clears the text view.
                if (orderLoan != null) {
                    // read orderLoan.loanTitle
                    orderLoanLoanTitle = orderLoan.getLoanTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTitleText, orderLoanLoanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderLoan
        flag 1 (0x2L): null
    flag mapping end*/
}
