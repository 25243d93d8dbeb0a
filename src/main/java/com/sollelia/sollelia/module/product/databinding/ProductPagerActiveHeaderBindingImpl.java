/*
 * Wires one click listener into the active pager header. setClickHandler stores it, ORs dirty bit
 * 0x1 and requests a rebind, and executeBindings later installs it on the new, interest, date and
 * search row layouts. invalidateAll sets bit 0x2, and hasPendingBindings reports any set bit; the
 * flags live in one field guarded by the instance lock. No text or image is bound, and the other
 * views are only located and handed to the base class.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductPagerActiveHeaderBindingImpl extends ProductPagerActiveHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray;
    static {
        // Eleven id-only views fill slots 5 to 15; slots 0 to 4, the root and the four row
        // layouts, are found by binding tags, which the constructor then clears.
        viewIdsArray = new android.util.SparseIntArray();
        viewIdsArray.put(R.id.active_transfer_blue_view, 5);
        viewIdsArray.put(R.id.active_transfer_header_content, 6);
        viewIdsArray.put(R.id.header_turn_new, 7);
        viewIdsArray.put(R.id.header_turn_interest, 8);
        viewIdsArray.put(R.id.header_turn_interest_img, 9);
        viewIdsArray.put(R.id.header_turn_date, 10);
        viewIdsArray.put(R.id.header_turn_date_img, 11);
        viewIdsArray.put(R.id.header_turn_search_tv, 12);
        viewIdsArray.put(R.id.header_turn_search_iv, 13);
        viewIdsArray.put(R.id.header_turn_choose_list, 14);
        viewIdsArray.put(R.id.header_turn_bline, 15);
    }

    public ProductPagerActiveHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are sixteen slots in total, numbered 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsArray));
    }
    private ProductPagerActiveHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, so the slots jump around: titleBar is
        // slot 5, titleView (the root) slot 0, and the date, interest, new and search rows are
        // slots 1, 2, 3 and 4.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.titleView.setTag(null);
        this.turnNewLayout.setTag(null);
        this.turnInterestLayout.setTag(null);
        this.turnDateLayout.setTag(null);
        this.turnSearchLayout.setTag(null);
        setRootTag(root);
        // The first pass installs whatever listener is set, or null if none, since 0x2 passes the
        // 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can drop a pending 0x1; nothing is lost, because either bit
                // reinstalls the current listener.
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
        // Other ids return false, and a value that is not an OnClickListener fails the cast.
        if (BindingVariables.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // OR keeps a pending 0x2, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a listener set during this
            // pass triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // The same listener instance goes to all four rows, so it has to tell them apart by the
        // View passed to onClick; a null handler removes the listener from each row.
        if ((dirtyFlags & 0x3L) != 0) {

            this.turnNewLayout.setOnClickListener(clickHandler);
            this.turnInterestLayout.setOnClickListener(clickHandler);
            this.turnDateLayout.setOnClickListener(clickHandler);
            this.turnSearchLayout.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
