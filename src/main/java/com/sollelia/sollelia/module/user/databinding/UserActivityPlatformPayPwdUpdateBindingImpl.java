/*
 * Concrete binding for the payment password update layout. mapBindings fills a four-slot array,
 * with the root LinearLayout in slot 0 and the old, new and confirm rows in slots 1 to 3 as set by
 * viewIdMap. The constructor casts these into the parent's fields, tags the root and marks the
 * binding dirty. One dirty flag, always read and written under the object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings. executeBindings only resets the flag,
 * since no variables are bound.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityPlatformPayPwdUpdateBindingImpl extends UserActivityPlatformPayPwdUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Old, new and confirm map to slots 1, 2 and 3. With the root in slot 0, that makes the
        // size 4 passed to mapBindings.
        viewIdMap.put(R.id.update_pay_pwd_old, 1);
        viewIdMap.put(R.id.update_pay_pwd_new, 2);
        viewIdMap.put(R.id.update_pay_pwd_confirm, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityPlatformPayPwdUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of root places each mapped id at its slot, for example update_pay_pwd_new
        // at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private UserActivityPlatformPayPwdUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is reversed relative to the slots: bindings[3], [2] and [1] feed
        // confirmPayPwdLayout, newPayPwdLayout and oldPayPwdLayout, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a bind pending for the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the lock because executeBindings resets this flag concurrently.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so the method returns false for every input.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flag atomically, so a later invalidation triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
