/*
 * Wires the group-finance program screen's views into the parent's fields, with no variables to
 * evaluate. Nine ids are mapped to slots 1 to 9, and the constructor has mapBindings fill an array
 * of ten from the inflated tree. The constructor then hands the views over in the parent's
 * argument order, which differs from the slot order. A single dirty bit is set by invalidateAll
 * and cleared by executeBindings, which is all a rebind does here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public class ProductActivityGroupFinanceProgramBindingImpl extends ProductActivityGroupFinanceProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.programPadarLayout, 2);
        sViewsWithIds.put(R.id.program_pieChart, 3);
        sViewsWithIds.put(R.id.program_tv_money, 4);
        sViewsWithIds.put(R.id.program_tv_money_desc, 5);
        sViewsWithIds.put(R.id.program_tv_name, 6);
        sViewsWithIds.put(R.id.program_scroll_recycler, 7);
        sViewsWithIds.put(R.id.program_recycler, 8);
        sViewsWithIds.put(R.id.program_button, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProductActivityGroupFinanceProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductActivityGroupFinanceProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; e.g. bindings[2], the view with id programPadarLayout,
        // becomes programRadarLayout, the second argument.
        super(bindingComponent, root, 0
                , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[9]
                , (com.sollelia.sollelia.module.lib.core.widget.layout.RadarLayout) bindings[2]
                , (com.sollelia.sollelia.module.lib.core.widget.view.PieChartViewLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.sollelia.sollelia.module.lib.core.widget.view.AutoScrollRecyclerView) bindings[7]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleDimmedText) bindings[6]
                , (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Run after all fields are set, so the pass it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with one pending bit, under the same lock that
            // executeBindings uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction until the first executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock is the entire pass, since there are no
            // expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
