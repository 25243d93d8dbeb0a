/*
 * Wires the change-account layout to its base binding. mapBindings gathers the root LinearLayout
 * and the two registered views into a three-slot array. The private constructor passes slots 1 and
 * 2 on as the list and the add button, and invalidateAll marks the binding dirty. With no
 * variables or observed fields, executeBindings only zeroes the flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.user.R;

public class UserActivityChangeAccountBindingImpl extends UserActivityChangeAccountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variables are declared, so the id and value are not looked at and true is returned
        // for any call.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.account_recycler_view, 1);
        sViewsWithIds.put(R.id.user_account_add, 2);
    }

    public UserActivityChangeAccountBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private UserActivityChangeAccountBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1], (RoundButton) objArr[2]);
        // -1 sets every bit before invalidateAll narrows it to 1; either way the binding counts as
        // pending.
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false afterwards; no view is
            // updated here.
            this.mDirtyFlags = 0;
        }
    }
}
