/*
 * Concrete binding for the top section of the explore screen. The constructor maps the inflated
 * tree into nine slots, casts eight of them into the base class fields and keeps the root
 * ConstraintLayout itself. The layout has no variables and no observed fields, so binding only
 * consumes the dirty flag. invalidateAll sets the flag, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.R;

public class ExploreFragmentExploreTopBindingImpl extends ExploreFragmentExploreTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts. Slot 0 is the root, and slots 1 to 8 follow the ids below;
        // the constructor reads them by the same numbers.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.recycler_view_activity, 2);
        sViewsWithIds.put(R.id.banner_round, 3);
        sViewsWithIds.put(R.id.view_line3, 4);
        sViewsWithIds.put(R.id.cl_mjgoods, 5);
        sViewsWithIds.put(R.id.iv_explore_mjgoods, 6);
        sViewsWithIds.put(R.id.recycler_view_mjgoods, 7);
        sViewsWithIds.put(R.id.view_line4, 8);
    }
    /**
     * Only bit 0x1 is used, set by invalidateAll. The initial all-ones value is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExploreFragmentExploreTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExploreFragmentExploreTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order to match the base constructor. For example, slot 3
        // (banner_round) becomes waistBanner and slot 2 (recycler_view_activity) becomes rvIcons.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.banner.Banner) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.banner.Banner) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that bind can look it up later.
        setRootTag(root);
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
        // With zero local fields no change can be routed here, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. With no bound expressions, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
