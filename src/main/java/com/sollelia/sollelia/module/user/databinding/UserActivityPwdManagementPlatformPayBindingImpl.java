/*
 * Concrete binding for the platform pay management layout. It maps the view tree into four slots
 * and passes the three rows to the abstract parent in that parent's parameter order. Like the
 * login binding, it tracks no data: the dirty flags only record that a rebind was asked for, and
 * executeBindings clears them.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserActivityPwdManagementPlatformPayBindingImpl extends UserActivityPwdManagementPlatformPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: set 1, update 2, find 3. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.manager_set_platform_pay, 1);
        sViewsWithIds.put(R.id.manager_update_platform_pay, 2);
        sViewsWithIds.put(R.id.manager_find_platform_pay, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityPwdManagementPlatformPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 4-slot array: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityPwdManagementPlatformPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes find, set, update, so the slots go in as 3, 1, 2. For example,
        // manager_find_platform_pay sits in slot 3 and becomes findPlatformPay. Reordering
        // sViewsWithIds needs the same change here.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[2]
            );
        // Clears the root's layout tag, records this binding on the root, then marks the binding
        // dirty.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. There is nothing to apply to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
