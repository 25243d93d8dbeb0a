/*
 * Gives typed access to the views of a product list item. The public constructor lets mapBindings
 * collect fifteen views: the root RelativeLayout in slot 0 and fourteen children found by resource
 * ID. The private constructor then hands them to the superclass constructor. No variables are
 * declared, so setVariable stores nothing and executeBindings only clears the dirty flags; content
 * on these views is set through the view fields directly.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;

public class HomeProductItemLayoutBindingImpl extends HomeProductItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots of the bindings array; slot 0 is the root, so IDs run from 1 to
        // 14, within the array size 15 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_product_title, 1);
        sViewsWithIds.put(R.id.home_product_tag_layout, 2);
        sViewsWithIds.put(R.id.home_product_coupon_tag, 3);
        sViewsWithIds.put(R.id.home_product_labels, 4);
        sViewsWithIds.put(R.id.home_product_interest, 5);
        sViewsWithIds.put(R.id.home_product_interest_unit, 6);
        sViewsWithIds.put(R.id.home_product_button, 7);
        sViewsWithIds.put(R.id.tv_open_time, 8);
        sViewsWithIds.put(R.id.home_product_lockdays, 9);
        sViewsWithIds.put(R.id.home_product_lockdays_unit, 10);
        sViewsWithIds.put(R.id.home_product_expect_interest_unit1, 11);
        sViewsWithIds.put(R.id.home_product_expect_interest, 12);
        sViewsWithIds.put(R.id.home_product_expect_interest_unit2, 13);
        sViewsWithIds.put(R.id.home_product_bline, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeProductItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeProductItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, not slot order, and each cast must match the
        // view's real class in the layout or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
            );
        // The root has no ID entry, so it is taken from slot 0; setRootTag then stores this
        // binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x1, the one bit this layout uses, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The flags start as all ones, so this reports true until a pass or invalidateAll replaces
     * them.
     */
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
     * With no variables declared, true is returned for every id and nothing is stored.
     */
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
        // Snapshot and clear under the lock; with no expressions to apply, the snapshot goes
        // unused.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
