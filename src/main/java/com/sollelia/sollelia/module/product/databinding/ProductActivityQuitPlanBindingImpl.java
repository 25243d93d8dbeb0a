/*
 * Concrete binding for the quit plan layout: the constructor maps the tagged views into a six-slot
 * array, passes five of them to the parent and keeps slot 0 as the root LinearLayout. It then
 * registers itself on the root and calls invalidateAll, which sets a single dirty bit and requests
 * a rebind. executeBindings clears that bit and updates no views, because nothing is bound. The
 * flag is touched only under this object's monitor.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;

public class ProductActivityQuitPlanBindingImpl extends ProductActivityQuitPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views

    @NonNull

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are taken by ids; slot 0 is the root, which is why mapBindings is asked for
        // 6 entries.
        sViewsWithIds.put(R.id.rl_plan_name, 1);
        sViewsWithIds.put(R.id.rl_quit_amount, 2);
        sViewsWithIds.put(R.id.rl_quit_fee, 3);
        sViewsWithIds.put(R.id.rl_expect_amount, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }

    public ProductActivityQuitPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductActivityQuitPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn is slot 5 yet passed first, because the parent's parameters are ordered by field
        // name.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[5]
            , (LeftAndRightLayout) bindings[4]
            , (LeftAndRightLayout) bindings[1]
            , (LeftAndRightLayout) bindings[2]
            , (LeftAndRightLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag on the root is cleared once mapping has consumed it.
        this.rootLayout.setTag(null);
        // Lets later binding lookups on root find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and setting it marks the whole layout stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports success.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear are done under one lock so that a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
