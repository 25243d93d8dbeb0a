/*
 * Concrete binding for the explore screen. The constructor maps the inflated tree into a 12-slot
 * array, casts each slot into the base class fields and schedules a first bind. Its only data work
 * is to forward rebinding to the nested top binding: invalidateAll, setLifecycleOwner and
 * executeBindings each pass through to it. A whole-binding change reported by that nested binding
 * sets a dirty bit here. mDirtyFlags is the shared state, read and cleared under the instance lock
 * before each bind.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;

public class ExploreFragmentExploreBindingImpl extends ExploreFragmentExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are used. Slot 0 is the root and slot 1 the collapsing toolbar. Slot 2 is
        // the included top layout, placed under slot 1. Slots 3 to 11 hold the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"explore_fragment_explore_top"},
            new int[] {2},
            new int[] {R.layout.explore_fragment_explore_top});
        // Maps each view id to its slot in the bindings array, and the constructor reads those
        // slots by the same numbers, so both must change together. For example, R.id.toolbar1 goes
        // to slot 9 and becomes titleBar, and R.id.list_refresh_layout goes to slot 3 and becomes
        // refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_refresh_layout, 3);
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.appbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.toolbar1, 9);
        sViewsWithIds.put(R.id.explore_blur_view, 10);
        sViewsWithIds.put(R.id.tv_tab_title, 11);
    }
    /**
     * Bit 0x1 marks a change reported by the top binding, and 0x4 marks a full invalidation. The
     * initial all-ones value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

    public ExploreFragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExploreFragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the top
        // binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView) bindings[10]
            , (com.sollelia.sollelia.module.explore.databinding.ExploreFragmentExploreTopBinding) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // The root and the collapsing toolbar have no public field, so this class keeps them.
        // Clearing their tags removes the markers mapBindings used to locate them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit because a full rebind
                // covers it.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding as well, so it also rebinds on the next pass.
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top binding counts as pending here, because executeBindings runs it.
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the explore variable id is accepted. Any other id returns false and leaves state
        // unchanged.
        if (ExploreBindingVariables.explore == variableId) {
            setExplore((com.sollelia.sollelia.module.explore.model.Explore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExplore(@Nullable com.sollelia.sollelia.module.explore.model.Explore Explore) {
        // Stores the value only; it sets no dirty bit and requests no rebind.
        this.explore = Explore;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested binding observes the same lifecycle.
        topBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBindingChanged((com.sollelia.sollelia.module.explore.databinding.ExploreFragmentExploreTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBindingChanged(com.sollelia.sollelia.module.explore.databinding.ExploreFragmentExploreTopBinding Binding, int fieldId) {
        // Only a whole-binding change (_all) marks this binding dirty. Other field ids return
        // false.
        if (fieldId == ExploreBindingVariables._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top binding's pending bindings now, so both layouts are updated in the same
        // pass.
        executeBindingsOn(topBinding);
    }
}
