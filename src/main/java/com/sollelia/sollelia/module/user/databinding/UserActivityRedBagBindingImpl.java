/*
 * Concrete binding for the red bag layout. It maps the RelativeLayout root and eighteen id-tagged
 * views into a 19-slot array, then casts each slot to the type expected at its position in the
 * parent constructor. It binds no data: invalidateAll sets one dirty bit and executeBindings only
 * clears it. Its purpose is typed access to the views.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserActivityRedBagBindingImpl extends UserActivityRedBagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 18 in layout order. For example, the left guideline is 1, the
        // bottom container is 4 and the share icon is 18. Slot 0 is the root.
        sViewsWithIds.put(R.id.guideline_left_vertical, 1);
        sViewsWithIds.put(R.id.guideline_right_vertical, 2);
        sViewsWithIds.put(R.id.guideline_bottom_horizontal, 3);
        sViewsWithIds.put(R.id.cl_bottom_container, 4);
        sViewsWithIds.put(R.id.bag_tv_notice, 5);
        sViewsWithIds.put(R.id.ll_data_container, 6);
        sViewsWithIds.put(R.id.bag_tv_money_current, 7);
        sViewsWithIds.put(R.id.bag_tv_count, 8);
        sViewsWithIds.put(R.id.bag_tv_money_total, 9);
        sViewsWithIds.put(R.id.bag_ly_earn, 10);
        sViewsWithIds.put(R.id.bag_ly_send, 11);
        sViewsWithIds.put(R.id.bag_ly_use, 12);
        sViewsWithIds.put(R.id.bag_ly_record, 13);
        sViewsWithIds.put(R.id.bag_ly_lotteryChanceCount, 14);
        sViewsWithIds.put(R.id.bag_ly_lotteryChance_record, 15);
        sViewsWithIds.put(R.id.bag_ly_rule_ll, 16);
        sViewsWithIds.put(R.id.bag_view_share, 17);
        sViewsWithIds.put(R.id.bag_iv_share, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll reduces the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityRedBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 18 ids plus the root in slot 0. The count must grow if an id is added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UserActivityRedBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects at that position. For example, slot 18
        // goes first as shareIcon, and slots 1 and 2 go to leftGuideline and rightGuideline. A
        // slot whose view is not of the cast type throws ClassCastException here, when the binding
        // is created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[10]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[14]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[15]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[13]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[16]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[11]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[12]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView) bindings[7]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root is a RelativeLayout. Its tag is cleared and this binding is recorded on it
        // before the first rebind is scheduled.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending, since nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change causes a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock. No views are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
