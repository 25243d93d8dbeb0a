/*
 * Implements the password-set binding. A three-entry table of view ids to slots drives
 * mapBindings, and the resulting array fills the parent's fields. The dirty flag is raised once at
 * construction and cleared by the next executeBindings. No variables or observable fields are
 * kept, so a rebind changes no view.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public class UserActivityLoginPwdSetBindingImpl extends UserActivityLoginPwdSetBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The hint text and the two password inputs take slots 1 to 3; slot 0 is the root
        // LinearLayout.
        viewIdMap.put(R.id.set_login_hint, 1);
        viewIdMap.put(R.id.set_login_pwd, 2);
        viewIdMap.put(R.id.set_login_pwd_confirm, 3);
    }

    public UserActivityLoginPwdSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private UserActivityLoginPwdSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent's parameter order here: tipText is slot 1, passwordInput
        // slot 2 and rePasswordInput slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LeftAndEditLayout) bindings[2]
            , (LeftAndEditLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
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
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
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
