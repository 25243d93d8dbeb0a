/*
 * Concrete binding for the login-password recovery layout. It finds the root and two rows in one
 * walk of the tree, hands the rows to the abstract parent, and tracks pending work in a dirty-flag
 * word guarded by the instance lock. Construction marks the binding dirty and schedules a rebind.
 * executeBindings only clears the flags, since there are no variables or observed fields.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityFindPasswordLoginBindingImpl extends UserActivityFindPasswordLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The phone row takes slot 1 and the code row slot 2; slot 0 belongs to the root that
        // mapBindings finds.
        sViewsWithIds.put(R.id.find_login_pwd_original_phone, 1);
        sViewsWithIds.put(R.id.find_login_pwd_code_time, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityFindPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserActivityFindPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the views at these ids are LeftAndEditLayout; any other type in the
        // layout fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag used to find the root during mapping before setRootTag links root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to one bit, so hasPendingBindings stays true until
                // executeBindings zeroes them.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
