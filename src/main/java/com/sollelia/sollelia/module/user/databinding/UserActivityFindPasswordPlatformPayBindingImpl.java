/*
 * Concrete binding for the payment-password recovery layout. A single walk of the view tree finds
 * the root and two rows, and the rows go to the abstract parent. A dirty-flag word guarded by the
 * instance lock records pending rebinds. The constructor leaves the binding dirty and requests a
 * rebind; executeBindings clears the flags without touching any view.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityFindPasswordPlatformPayBindingImpl extends UserActivityFindPasswordPlatformPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these ids fill slots 1 and 2, and mapBindings needs an array of
        // 3.
        sViewsWithIds.put(R.id.find_pay_pwd_original_phone, 1);
        sViewsWithIds.put(R.id.find_pay_pwd_code_time, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityFindPasswordPlatformPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserActivityFindPasswordPlatformPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the code row before the phone row to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag from mapping before setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit keeps hasPendingBindings true until the next pass.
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
            // Reading and zeroing under one lock means an invalidateAll that races with this pass
            // is either consumed here or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
