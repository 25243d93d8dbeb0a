/*
 * Fills ProductPagerSelectBinding for the product_pager_select layout. The root scan places the
 * root, two buttons and six LabelsView groups into a nine-slot array and hands them to the base in
 * its parameter order. The one variable is a click listener: setting it raises dirty bit 0x1 and
 * invalidateAll raises 0x2. executeBindings takes and clears the bits under the object's lock,
 * then puts that same listener on both buttons.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductPagerSelectBindingImpl extends ProductPagerSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 3 to 8. The root at slot 0 and the buttons at slots 1 and 2
        // are found by their binding tags instead, which is why only those three have their tags
        // cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labels_product_status, 3);
        sViewsWithIds.put(R.id.labels_interest, 4);
        sViewsWithIds.put(R.id.labels_term, 5);
        sViewsWithIds.put(R.id.labels_repay_way, 6);
        sViewsWithIds.put(R.id.labels_loan_money, 7);
        sViewsWithIds.put(R.id.labels_risk, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ProductPagerSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductPagerSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to base parameters out of slot order. For example, slot 4
        // (labels_interest) is the first view argument and slot 3 (labels_product_status) is the
        // third, so these indexes must stay in step with the put calls above.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[7]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[5]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the 0x2 bit and schedules a first pass, so the
        // buttons are wired even if no listener is set.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is accepted; any other id returns false and leaves the
        // listener unchanged.
        if (BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a listener set during this pass raises a
            // fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so a handler that must tell them apart has to check
            // the clicked view. A null listener removes click handling from both buttons.
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
