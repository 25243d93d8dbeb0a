/*
 * Concrete binding for the product_pager_apply_transfer_sure layout: it locates the views once and
 * hands them to the base class, but binds no data. Its one dirty flag is set by the constructor's
 * invalidateAll and cleared by the first executeBindings pass. After that, hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public class ProductPagerApplyTransferSureBindingImpl extends ProductPagerApplyTransferSureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All seven non-root views are found by id, in slots 1 to 7 of an eight-slot array; slot 0
        // is the root.
        sViewsWithIds.put(R.id.pager_sure_title_layout, 1);
        sViewsWithIds.put(R.id.common_dialog_title, 2);
        sViewsWithIds.put(R.id.common_dialog_close, 3);
        sViewsWithIds.put(R.id.common_dialog_tv_right, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.pager_sure_recyclerview, 6);
        sViewsWithIds.put(R.id.pager_sure_btn, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductPagerApplyTransferSureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductPagerApplyTransferSureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow sViewsWithIds. For example, slot 3 holds the view with id
        // common_dialog_close, passed as backView, and slot 7 holds the view passed as sureButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root was located by tag, so it is the only view whose tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; it only marks that a pass is pending.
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
        // No variables are declared, so nothing is stored, yet the method returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole pass, since no view receives a bound
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
