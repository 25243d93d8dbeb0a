/*
 * Concrete binding for the project order list layout: it collects the tagged views of an inflated
 * tree into an array, hands them to the parent constructor and tracks one dirty bit. Construction
 * runs mapBindings with sViewsWithIds, keeps the root layout, registers this binding on the root
 * and calls invalidateAll, which sets the bit and requests a rebind. executeBindings later clears
 * the bit. No variables or observable fields are bound, so a rebind writes nothing to the views
 * and only resets the pending state. mDirtyFlags is read and written only under this object's
 * monitor.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView;
import com.sollelia.sollelia.module.lib.core.widget.view.FloatImage;
import com.sollelia.sollelia.module.product.R;

public class ProductActivityProjectOrderListBindingImpl extends ProductActivityProjectOrderListBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids use 1 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views

    @NonNull

    private final RelativeLayout rootLayout;

    /**
     * Starts with all bits set (-1), so the binding reports pending work until the constructor's
     * invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.brl_root, 2);
        sViewsWithIds.put(R.id.brl_card, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_total_name, 5);
        sViewsWithIds.put(R.id.tv_total_money, 6);
        sViewsWithIds.put(R.id.tv_yesterday_name, 7);
        sViewsWithIds.put(R.id.tv_yesterday_money, 8);
        sViewsWithIds.put(R.id.tv_add_name, 9);
        sViewsWithIds.put(R.id.tv_add_money, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.product_list_iv_entry, 14);
    }

    public ProductActivityProjectOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the 14 mapped ids plus the root. It must stay one above the highest slot
        // in sViewsWithIds, or the casts below fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProductActivityProjectOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds, while the argument order comes from the parent's
        // field-name order. For example, brlCard is slot 3 and brlRoot is slot 2, yet brlCard is
        // passed first.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (BaseRelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (FloatImage) bindings[14]
            , (SlidingTabLayout) bindings[12]
            , (Toolbar) bindings[11]
            , (CountAnimationTextView) bindings[10]
            , (TextView) bindings[9]
            , (CountAnimationTextView) bindings[6]
            , (TextView) bindings[5]
            , (CountAnimationTextView) bindings[8]
            , (TextView) bindings[7]
            , (ViewPager) bindings[13]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 holds the root; its tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later binding lookups for that view return
        // this instance.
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
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and reports true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so an invalidateAll that runs right
            // after the clear keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
