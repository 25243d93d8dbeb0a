/*
 * Builds the concrete binding for the apply-transfer bind layout. A single mapBindings pass over
 * the view tree collects the ConstraintLayout root and the six views that carry ids, then hands
 * them to the abstract parent's fields. No variables or observables are kept, so the rebind cycle
 * only moves a pending flag. The constructor calls invalidateAll, which sets the flag and requests
 * a rebind, and executeBindings later clears the flag without touching any view.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.product.R;

public class ProductActivityApplyTransferBindBindingImpl extends ProductActivityApplyTransferBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
     * because the root takes it. Example: R.id.apply_phone maps to slot 2, which the private
     * constructor casts to ClearEditText for phoneInput.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.apply_rl_phone, 1);
        sViewsWithIds.put(R.id.apply_phone, 2);
        sViewsWithIds.put(R.id.apply_hint_name, 3);
        sViewsWithIds.put(R.id.apply_bind_name, 4);
        sViewsWithIds.put(R.id.apply_bind_tips, 5);
        sViewsWithIds.put(R.id.apply_bind_btn, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductActivityApplyTransferBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one root slot plus the six mapped ids. Adding an id to sViewsWithIds also
        // needs a larger count and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private ProductActivityApplyTransferBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which is why onFieldChange can return false
        // unconditionally.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ClearEditText) bindings[2]
            , (BaseRelativeLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag tags the root with this binding, so
        // the root is not treated as still waiting to be bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call narrows it to
        // bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for every view, since no view is tracked on its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value is read under the same lock that invalidateAll and executeBindings use to
            // write it, so it is true from invalidateAll until the next executeBindings.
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
        // Reading and resetting happen together under the lock, so a flag set by a concurrent
        // invalidateAll lands either before the read or after the reset and is never lost in
        // between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
