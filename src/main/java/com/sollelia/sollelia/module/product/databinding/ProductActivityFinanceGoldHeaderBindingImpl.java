/*
 * Binds a FinancingRecodingBean to a header layout. setFinancingRecord stores the record, sets a
 * dirty bit and schedules a rebind. The data-binding framework later runs executeBindings, which
 * copies the coupon count, yesterday's income and total income into three DimmedText views. The
 * dirty-flag word is shared by the setter, invalidateAll and executeBindings, and it changes only
 * under the object's lock. Views that the layout names by id alone go to the base class, while the
 * root and the three text targets are kept here.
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
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FinancingRecodingBean;

public class ProductActivityFinanceGoldHeaderBindingImpl extends ProductActivityFinanceGoldHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 4 to 9, after the four tagged views in slots 0 to 3, so mapBindings
        // fills one array of 10 with both kinds; each slot here must match the cast the private
        // constructor applies to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money_name, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.rl_header_go, 6);
        sViewsWithIds.put(R.id.gold_come_tip, 7);
        sViewsWithIds.put(R.id.gold_come, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DimmedText mboundView1;
    @NonNull
    private final DimmedText mboundView2;
    @NonNull
    private final DimmedText mboundView3;

    public ProductActivityFinanceGoldHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 10-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductActivityFinanceGoldHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slots 8, 7, 6, 5, 4 and 9 must line up with the base
        // constructor's parameter order, and the 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (DimmedText) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tagged views carry a binding marker from the layout, and it is reset to null once the
        // view is stored; the six id-only views passed to the base class are not reset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (DimmedText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DimmedText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DimmedText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Without this first invalidation the views would keep their layout text until a record is
        // set; with it, the first rebind runs even while the record is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the initial all-ones value rather than OR-ing into it,
                // leaving only flag 1, the rebind-everything flag, which executeBindings tests
                // through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag is set and not yet consumed by executeBindings,
            // including the flag left by the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BindingVariables.financingRecord is accepted, and any other id returns false and
        // changes nothing; an object of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.financingRecord == variableId) {
            setFinancingRecord((FinancingRecodingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinancingRecord(@Nullable FinancingRecodingBean FinancingRecord) {
        this.financingRecord = FinancingRecord;
        synchronized(this) {
            // Flag 0 records that the record changed, but the views are not touched until the
            // scheduled rebind runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners watching this binding's financingRecord property are told of the new value
        // before the views are refreshed.
        notifyPropertyChanged(BindingVariables.financingRecord);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter call that arrives
            // during the rebind sets a fresh flag and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String financingRecordCouponCount = null;
        String financingRecordSumYesterdayIncome = null;
        FinancingRecodingBean financingRecord = this.financingRecord;
        String financingRecordSumTotalIncome = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record all three strings stay null, and the text views are given
                // null, which TextView shows as empty text.
                if (financingRecord != null) {
                    // read financingRecord.sumTotalIncome
                    financingRecordSumTotalIncome = financingRecord.getSumTotalIncome();
                    // read financingRecord.sumYesterdayIncome
                    financingRecordSumYesterdayIncome = financingRecord.getSumYesterdayIncome();
                    // read financingRecord.couponCount
                    financingRecordCouponCount = financingRecord.getCouponCount();
                }
        }
        // Either flag, 0x1 from the setter or 0x2 from invalidateAll, pushes all three values; for
        // example, after setFinancingRecord dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so every text is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, financingRecordCouponCount);
            TextViewBindingAdapter.setText(this.mboundView2, financingRecordSumYesterdayIncome);
            TextViewBindingAdapter.setText(this.mboundView3, financingRecordSumTotalIncome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financingRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
