/*
 * Concrete binding for an integral record row: it maps five views, keeps the root, and copies the
 * bean's frequency and total point into two text views. setItem and setVariable set dirty bit 0x1,
 * invalidateAll sets bit 0x2, and either one schedules a rebind. executeBindings takes and clears
 * the bits under a lock and rewrites both texts. The integral text and the state button are held
 * for the caller, but nothing from the bean is written to them here.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.IntegralRecordBean;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public class ExploreActivityIntegralRecordItemBindingImpl extends ExploreActivityIntegralRecordItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The state button goes to slot 3 and the integral text to slot 4, both found by id; slots
        // 1 and 2 hold the bound texts.
        sViewsWithIds.put(R.id.item_integral_state, 3);
        sViewsWithIds.put(R.id.item_integral, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The constructor's invalidateAll replaces this starting value with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;

    public ExploreActivityIntegralRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExploreActivityIntegralRecordItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // The slot order must match the superclass parameters: slot 4 becomes tvIntegral, 1
        // becomes tvFrequency, 3 becomes btnState and 2 becomes tvTotal.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (RoundButton) bindings[3]
                , (TextView) bindings[2]
        );
        // The root and the two bound texts were found by binding tags, which are cleared once the
        // views are held.
        this.tvFrequency.setTag(null);
        this.tvTotal.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 so that the next pass rewrites every bound text.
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
        // Accepts only integralRecord; other ids return false and leave the item unchanged.
        if (ExploreBindingVariables.integralRecord == variableId) {
            setItem((IntegralRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable IntegralRecordBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExploreBindingVariables.integralRecord);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock keeps a concurrent setItem bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntegralRecordBean item = mItem;
        java.lang.String itemFrequency = null;
        java.lang.String itemTotalPoint = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both values are
        // read again even when no item was set. With a null item both texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.frequency
                itemFrequency = item.getFrequency();
                // read item.totalPoint
                itemTotalPoint = item.getTotalPoint();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvFrequency, itemFrequency);
            TextViewBindingAdapter.setText(this.tvTotal, itemTotalPoint);
        }
    }
}
