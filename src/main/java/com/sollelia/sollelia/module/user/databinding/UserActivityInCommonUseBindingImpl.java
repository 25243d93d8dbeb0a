/*
 * Holds the views of the in-common-use screen layout. A static table maps 23 view ids to slots
 * 1–23 of a 24-entry array. The constructor has mapBindings fill that array from the root view and
 * hands each slot, cast to its widget type, to the superclass. The layout declares no variables,
 * so setVariable stores nothing and executeBindings only clears the dirty flags. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it only while holding this object's lock.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserActivityInCommonUseBindingImpl extends UserActivityInCommonUseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are indexes into the bindings array. Slot 0 is not
        // listed because it holds the root CoordinatorLayout. Every value must stay below the 24
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.tv_display_1, 2);
        sViewsWithIds.put(R.id.in_common_use_layout1, 3);
        sViewsWithIds.put(R.id.in_common_use_total_money, 4);
        sViewsWithIds.put(R.id.in_common_use_balance, 5);
        sViewsWithIds.put(R.id.in_common_use_up, 6);
        sViewsWithIds.put(R.id.in_common_use_total_earn, 7);
        sViewsWithIds.put(R.id.in_common_use_coupon, 8);
        sViewsWithIds.put(R.id.v_divider_2, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.in_common_use_cancel, 11);
        sViewsWithIds.put(R.id.in_common_use_sure, 12);
        sViewsWithIds.put(R.id.in_common_use_switch_button1, 13);
        sViewsWithIds.put(R.id.v_divider_1, 14);
        sViewsWithIds.put(R.id.ll_functions, 15);
        sViewsWithIds.put(R.id.tv_display_2, 16);
        sViewsWithIds.put(R.id.in_common_use_layout_view, 17);
        sViewsWithIds.put(R.id.in_common_use_remind_text, 18);
        sViewsWithIds.put(R.id.in_common_use_recycler_layout, 19);
        sViewsWithIds.put(R.id.in_common_use_recycler_mine_bg, 20);
        sViewsWithIds.put(R.id.in_common_use_recycler_mine, 21);
        sViewsWithIds.put(R.id.in_common_use_layout_all_remind, 22);
        sViewsWithIds.put(R.id.in_common_use_recycler_all, 23);
    }

    public UserActivityInCommonUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 24 is one slot for the root plus one for each of the 23 ids in sViewsWithIds, so adding
        // an id to the table also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UserActivityInCommonUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass constructor's parameter order, not slot order; for
        // example, slot 5 (in_common_use_balance) comes second. Each cast must match the widget
        // type in the layout, or a ClassCastException is thrown here. localFieldCount 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton) bindings[13]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[7]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            );
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout has, and it means a full refresh. It is
                // assigned rather than OR-ed in because no other bits exist.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this returns true from construction until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value, since the layout has no
        // variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so bits set by another thread after this
        // point are kept for the next pass. The snapshot is not used further because there are no
        // expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered that could trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
