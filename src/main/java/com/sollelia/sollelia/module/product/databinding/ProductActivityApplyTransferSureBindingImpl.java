/*
 * Builds the concrete binding for the apply-transfer confirmation layout. One mapBindings pass
 * collects the LinearLayout root and sixteen views with ids into a seventeen-slot array. The
 * constructor then casts each slot into the parent's fields. No variables or observables are kept.
 * invalidateAll marks a single pending bit and requests a rebind, and executeBindings only clears
 * that bit, so the views are never written by this class.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleText;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public class ProductActivityApplyTransferSureBindingImpl extends ProductActivityApplyTransferSureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps each view id to an array slot; slot 0 is left for the root. Example:
     * R.id.transfer_sure_btn maps to 15, and bindings[15] is cast to RoundButton and becomes
     * submitButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.transfer_sure_principal_hint, 1);
        sViewsWithIds.put(R.id.transfer_sure_principal, 2);
        sViewsWithIds.put(R.id.transfer_sure_interest_hint, 3);
        sViewsWithIds.put(R.id.transfer_sure_interest, 4);
        sViewsWithIds.put(R.id.transfer_sure_fee_hint, 5);
        sViewsWithIds.put(R.id.transfer_sure_fee, 6);
        sViewsWithIds.put(R.id.transfer_sure_fee_tips, 7);
        sViewsWithIds.put(R.id.transfer_sure_price_hint, 8);
        sViewsWithIds.put(R.id.transfer_sure_unit, 9);
        sViewsWithIds.put(R.id.transfer_sure_amount_hint, 10);
        sViewsWithIds.put(R.id.transfer_sure_amount, 11);
        sViewsWithIds.put(R.id.transfer_sure_amount_line, 12);
        sViewsWithIds.put(R.id.transfer_sure_convert_tips, 13);
        sViewsWithIds.put(R.id.transfer_sure_tips, 14);
        sViewsWithIds.put(R.id.transfer_sure_btn, 15);
        sViewsWithIds.put(R.id.transfer_sure_agreement, 16);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ProductActivityApplyTransferSureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is one root slot plus the sixteen mapped ids. It must grow whenever an id is
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludedLayouts, sViewsWithIds));
    }
    private ProductActivityApplyTransferSureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The first
        // view passed is bindings[16] for agreement and the last is bindings[9] for unitText. A
        // cast here must match the widget type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AgreementsSection) bindings[16]
            , (ClearEditText) bindings[11]
            , (AutoScaleText) bindings[10]
            , (View) bindings[12]
            , (RoundButton) bindings[15]
            , (TextView) bindings[13]
            , (DimmedText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (DimmedText) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (DimmedText) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (DimmedText) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) tags the root with this binding, so it no
        // longer looks unbound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with bit 0 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the next executeBindings, because only
            // executeBindings resets the flags to zero.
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
        // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
