/*
 * Concrete binding for the coupon-recharge layout. mapBindings scans the RelativeLayout root once
 * into a five-slot array: the root goes in slot 0 and the four views with ids go in slots 1 to 4
 * from the static table. The private constructor casts those slots into the base fields. As in the
 * other bindings here, one lock-guarded long holds the pending state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. No variables or observed fields exist
 * to bind.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserFragmentCouponRechargeBindingImpl extends UserFragmentCouponRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.view_line, 2);
        viewsWithIds.put(R.id.btn_center, 3);
        // For example, btn_center goes in slot 3 and becomes the first constructor argument below,
        // because the base constructor lists btnCenter first.
        viewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public UserFragmentCouponRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private UserFragmentCouponRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
