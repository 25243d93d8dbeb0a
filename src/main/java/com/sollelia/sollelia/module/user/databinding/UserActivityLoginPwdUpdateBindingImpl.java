/*
 * Implements the password-update binding. Three view ids map to slots 1 to 3, mapBindings gathers
 * them with the root in slot 0, and the parent receives them in reverse slot order. Construction
 * raises the dirty flag and executeBindings clears it. With no variables or observed fields,
 * nothing is written to the views.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public class UserActivityLoginPwdUpdateBindingImpl extends UserActivityLoginPwdUpdateBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Any non-zero value means pending. After the constructor's invalidateAll the value is 1, and
     * executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The old, new and confirm inputs take slots 1, 2 and 3, in that order.
        viewIdMap.put(R.id.update_login_pwd_old, 1);
        viewIdMap.put(R.id.update_login_pwd_new, 2);
        viewIdMap.put(R.id.update_login_pwd_confirm, 3);
    }

    public UserActivityLoginPwdUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private UserActivityLoginPwdUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects repeat, new, old, so the slots are passed as 3, 2, 1. For example,
        // bindings[3] from update_login_pwd_confirm becomes rePasswordInput and bindings[1]
        // becomes oldPasswordInput.
        super(bindingComponent, root, 0
            , (LeftAndEditLayout) bindings[3]
            , (LeftAndEditLayout) bindings[2]
            , (LeftAndEditLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one pending rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
