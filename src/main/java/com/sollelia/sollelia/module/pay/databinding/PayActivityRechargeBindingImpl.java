/*
 * Concrete binding for pay_activity_recharge. It maps two views: the root LinearLayout at slot 0
 * and the pager at slot 1, found through its id. It runs no expressions. Its dirty mask has one
 * bit, set by invalidateAll and cleared by executeBindings, which does nothing else, and
 * hasPendingBindings reports that bit.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;

public class PayActivityRechargeBindingImpl extends PayActivityRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // recharge_viewpager fills slot 1. The root at slot 0 has no id entry and is found by its
        // tag, so mapBindings is given a two-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recharge_viewpager, 1);
    }
    // pending-rebind bits, see the flag mapping below
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public PayActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PayActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.viewpager.DragViewPager) bindings[1]
            );
        // Kept privately because the parent exposes no field for the root; its tag is cleared once
        // the view is mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set until the first pass, which has nothing to bind and only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * There are no variable fields here, so any id returns true and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask; no view is written, because the layout has no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
