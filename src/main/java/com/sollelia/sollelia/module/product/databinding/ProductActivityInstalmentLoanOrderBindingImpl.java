/*
 * Binds an instalment-loan order object to a screen of label/value rows and one text view.
 * setOrder, or setVariable with BR.order, stores the order, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the dirty bits
 * under the object lock. If either bit was set, it reads every string getter of the order and
 * pushes the values into the views. mDirtyFlags is the only mutable state, and both the setters
 * and the binding pass use it, which is why every access synchronizes on this.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.model.InstalmentLoanOrderBean;

public class ProductActivityInstalmentLoanOrderBindingImpl extends ProductActivityInstalmentLoanOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the operation button is located by id, at slot 12 of the 13-slot bindings array.
        // The other slots are filled from the views' binding tags, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_operation, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowBuyTime;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowRepayBankCard;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowOrderId;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowWaitingRepayAmt;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowJoinAmt;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowPeriodAmt;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout rowRepaymentMode;

    public ProductActivityInstalmentLoanOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the array of 13 views that the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductActivityInstalmentLoanOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 12 and the views in slots 8, 9 and 2 are passed up to the base
        // binding. A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use. The same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.rowBuyTime = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[10];
        this.rowBuyTime.setTag(null);
        this.rowRepayBankCard = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[11];
        this.rowRepayBankCard.setTag(null);
        this.rowOrderId = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3];
        this.rowOrderId.setTag(null);
        this.rowWaitingRepayAmt = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[4];
        this.rowWaitingRepayAmt.setTag(null);
        this.rowJoinAmt = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[5];
        this.rowJoinAmt.setTag(null);
        this.rowPeriodAmt = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[6];
        this.rowPeriodAmt.setTag(null);
        this.rowRepaymentMode = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[7];
        this.rowRepaymentMode.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Called last so that every field is assigned before the first bind is scheduled. It
        // replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh covers any pending order change:
                // 0x2 on its own passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setOrder or invalidateAll until executeBindings swaps the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the order variable is known here, and any other id returns false so the caller can
        // tell the variable does not belong to this layout. A non-null value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.order == variableId) {
            setOrder((InstalmentLoanOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable InstalmentLoanOrderBean order) {
        this.order = order;
        synchronized(this) {
            // Bit 0x1 records that the order changed, and ORing keeps a pending 0x2 full refresh
            // intact.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(BR.order);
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
            // The flags are copied and zeroed under the lock. A setOrder that arrives while the
            // views are being updated therefore sets a fresh bit and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollelia.sollelia.module.product.model.InstalmentLoanOrderBean order = this.order;
        java.lang.String buyTime = null;
        java.lang.String joinAmt = null;
        java.lang.String discountAmt = null;
        java.lang.String repayBankCard = null;
        java.lang.String periodAmt = null;
        java.lang.String remark = null;
        java.lang.String withLoanCount = null;
        java.lang.String waitingRepayAmt = null;
        java.lang.String orderId = null;
        java.lang.String repaymentMode = null;

        // 0x3 covers both bits. After setOrder the flags are 0x1 and 0x1 & 0x3 = 0x1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 0x2. Either way the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order every local stays null. The block below still runs and hands
                // null to each view in place of the previous order's values.
                if (order != null) {
                    // read order.periodAmt
                    periodAmt = order.getPeriodAmt();
                    // read order.joinAmt
                    joinAmt = order.getJoinAmt();
                    // read order.repaymentMode
                    repaymentMode = order.getRepaymentMode();
                    // read order.discountAmt
                    discountAmt = order.getDiscountAmt();
                    // read order.remark
                    remark = order.getRemark();
                    // read order.withLoanCount
                    withLoanCount = order.getWithLoanCount();
                    // read order.buyTime
                    buyTime = order.getBuyTime();
                    // read order.waitingRepayAmt
                    waitingRepayAmt = order.getWaitingRepayAmt();
                    // read order.orderId
                    orderId = order.getOrderId();
                    // read order.repayBankCard
                    repayBankCard = order.getRepayBankCard();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label/value rows receive their right-hand text through BindingUtil.setRightText.
            // The withLoanCount and remark values go to the two rows held by the base class.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowBuyTime, buyTime);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowRepayBankCard, repayBankCard);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowOrderId, orderId);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowWaitingRepayAmt, waitingRepayAmt);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowJoinAmt, joinAmt);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowPeriodAmt, periodAmt);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.rowRepaymentMode, repaymentMode);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.firstLayout, withLoanCount);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.secondLayout, remark);
            // The discount amount is the only value shown in a plain TextView, through the
            // standard data binding text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, discountAmt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
