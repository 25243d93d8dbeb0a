/*
 * Builds the bank-card list binding from an inflated view tree. mapBindings fills three slots: the
 * root RelativeLayout at 0 and the recycler and button, found by id, at 1 and 2. These are handed
 * to the parent in its parameter order. A single dirty bit marks a pending pass, and because the
 * layout binds no values, executeBindings only clears it.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public class PayActivityBankCardListBindingImpl extends PayActivityBankCardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the casts in the private constructor; slot 0 is always the
        // root.
        sViewsWithIds.put(R.id.bank_card_recycler, 1);
        sViewsWithIds.put(R.id.bank_card_bottom_btn, 2);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public PayActivityBankCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PayActivityBankCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the parent's first parameter is the button; slot 0
        // becomes backgroundView.
        super(bindingComponent, root, 0
                , (RoundButton) bindings[2]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // The root's tag is cleared once mapped, and the binding is then recorded on the root
        // view.
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites every pending bit with 0x1 under the same lock that executeBindings uses,
        // then schedules a pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1L, so this is true until the first pass has cleared them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Takes and zeroes the flags under the lock; with no values to apply, the only effect is that
     * hasPendingBindings becomes false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A field count of 0 was given to the parent, so no field change is ever observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
