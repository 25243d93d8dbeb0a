/*
 * Concrete pie-piece row binding. It locates the root and three id views through mapBindings and
 * passes them to the parent, but copies no data into them. setInvestRecordPie only stores the
 * bean, and executeBindings only clears the dirty mask. The mask still follows the shared
 * protocol: invalidateAll sets bit 0x2 and requests a rebind, and hasPendingBindings reports true
 * until that pass zeroes the mask.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;

public class ProductItemInvestPiePieceBindingImpl extends ProductItemInvestPiePieceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views are found by id at slots 1 to 3, so there are no tagged child views to
     * clear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_dot, 1);
        sViewsWithIds.put(R.id.tv_range, 2);
        sViewsWithIds.put(R.id.dt_percentage, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ProductItemInvestPiePieceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, dot button, range text and percentage text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductItemInvestPiePieceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 and requests a pass; because that pass writes nothing, its only effect is
     * clearing the mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.investRecordPie; any other value under that id must be an
     * InvestRecordPieBean or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.investRecordPie == variableId) {
            setInvestRecordPie((com.sollelia.sollelia.module.product.model.InvestRecordPieBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvestRecordPie(@Nullable com.sollelia.sollelia.module.product.model.InvestRecordPieBean investRecordPie) {
        this.investRecordPie = investRecordPie;
    }

    /**
     * No observable fields are watched, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): investRecordPie
        flag 1 (0x2L): null
    flag mapping end*/
}
