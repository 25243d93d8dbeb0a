/*
 * Keeps the views of the total-earn layout for the screen's code to use. The public constructor
 * walks the inflated tree once with mapBindings, which fills an eight-slot array: the root goes in
 * slot 0 and the seven views with ids go in the slots set in the static table. The private
 * constructor then casts those slots and hands them to the base class. A single long of dirty
 * flags, guarded by this object's lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. The layout has no variables or observed fields, so a rebind only
 * clears the flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserActivityTotalEarnBindingImpl extends UserActivityTotalEarnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot that mapBindings fills with that view. For example,
        // earn_wave lands in slot 1 and reaches the base class as the last constructor argument,
        // so if a slot number changes, the matching cast index below must change with it.
        viewsWithIds.put(R.id.earn_wave, 1);
        viewsWithIds.put(R.id.earn_tv_money, 2);
        viewsWithIds.put(R.id.earn_ly_interest, 3);
        viewsWithIds.put(R.id.earn_ly_coupon_earn, 4);
        viewsWithIds.put(R.id.earn_ly_goods_interest, 5);
        viewsWithIds.put(R.id.earn_ly_cash_reward, 6);
        viewsWithIds.put(R.id.earn_ly_return_cash_reward, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityTotalEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root plus the seven mapped ids. includes is null because this
        // layout embeds no other bound layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private UserActivityTotalEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[5]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[7]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.view.WaveView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
}
