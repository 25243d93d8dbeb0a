/*
 * Concrete binding for pay_item_complete: the constructor collects five views through mapBindings
 * into an array indexed by the numbers in viewIdMap, passes four of them to the base class and
 * keeps the root itself. A long dirty mask, guarded by synchronizing on this, records pending
 * work. invalidateAll sets the mask and requests a rebind, and executeBindings takes the mask and
 * clears it. setVariable routes the value id to setValue, which stores the string in the base
 * field.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BR;

public class PayItemCompleteBindingImpl extends PayItemCompleteBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // take slots 1 to 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_label, 1);
        viewIdMap.put(R.id.cl_value, 2);
        viewIdMap.put(R.id.tv_value, 3);
        viewIdMap.put(R.id.iv_notice, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public PayItemCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array size: the root plus the four mapped views.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private PayItemCompleteBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        // Marks everything dirty so the first pending-bindings check reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any flags set earlier.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any other id returns false, so a caller can tell that the variable does not belong to
        // this layout.
        if (BR.value == variableId) {
            setValue(
                    (String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setValue(@Nullable String Value) {
    this.value = Value;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means that a flag set by another thread after
            // this point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
