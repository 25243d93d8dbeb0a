/*
 * Concrete binding for the bank payment password management layout. mapBindings fills a four-slot
 * array with the root LinearLayout at slot 0 and the set, update and find rows at slots 1 to 3,
 * following viewIdMap. The constructor casts them into the parent's fields, tags the root and
 * marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share a
 * lock-guarded dirty flag, and executeBindings only clears it because no variables are declared.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityPwdManagementBankPayBindingImpl extends UserActivityPwdManagementBankPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Set, update and find take slots 1, 2 and 3. Adding slot 0 for the root gives the size 4
        // used in the constructor.
        viewIdMap.put(R.id.manager_set_bank_pay, 1);
        viewIdMap.put(R.id.manager_update_bank_pay, 2);
        viewIdMap.put(R.id.manager_find_bank_pay, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityPwdManagementBankPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root places each mapped id at its slot, for example manager_find_bank_pay at
        // index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private UserActivityPwdManagementBankPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots: bindings[3] becomes
        // findBankPayLayout, bindings[1] setBankPayLayout, and bindings[2] updateBankPayLayout.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the lock while writing, because executeBindings reads and clears the same flag.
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
        // With a local field count of 0, nothing can match and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag together, so an invalidation arriving afterwards survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
