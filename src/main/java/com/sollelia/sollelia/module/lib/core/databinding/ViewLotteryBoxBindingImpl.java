/*
 * Finds the lottery box views, holds the bound LotteryItem, and on each binding pass loads the
 * item's image into itemImage and its name into nameText. The constructor maps an 11-slot array,
 * passes the slots to the parent, clears the view tags and calls invalidateAll so the first pass
 * runs. setLotteryItem and invalidateAll set dirty bits and request a rebind. executeBindings
 * takes and clears those bits under the instance lock and updates both views if any bit was set.
 * Bindings write only itemImage and nameText; the other views are simply exposed through the
 * parent's fields.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.BindingVariables;
import com.sollelia.sollelia.module.lib.core.util.BindingUtil;

public class ViewLotteryBoxBindingImpl extends ViewLotteryBoxBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 are found by view id. Slots 0 to 2, which hold the root, itemImage and
        // nameText, are missing here and are filled from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_lottery_box_header_bg, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.iv_lottery_box_bg, 5);
        sViewsWithIds.put(R.id.rv_lottery_box, 6);
        sViewsWithIds.put(R.id.v_mask, 7);
        sViewsWithIds.put(R.id.ll_lottery_detail, 8);
        sViewsWithIds.put(R.id.bt_check_detail, 9);
        sViewsWithIds.put(R.id.group_lottery_detail, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewLotteryBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewLotteryBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, itemImage is
        // slot 2 while headerBackgroundImage is slot 3.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tags of the three tagged views once they have been mapped.
        this.itemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces both views to refresh on the next pass, even when no item was
                // ever set.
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
        // Any other id returns false. A value that is not a LotteryItem fails at the cast.
        if (BindingVariables.lotteryItem == variableId) {
            setLotteryItem((com.sollelia.sollelia.module.lib.core.model.LotteryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLotteryItem(@Nullable com.sollelia.sollelia.module.lib.core.model.LotteryItem LotteryItem) {
        this.lotteryItem = LotteryItem;
        synchronized(this) {
            // ORed in so that an already pending invalidate bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.lotteryItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing that changes inside the item triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setLotteryItem call during
            // this pass leaves a new bit and a new rebind request.
            mDirtyFlags = 0;
        }
        com.sollelia.sollelia.module.lib.core.model.LotteryItem lotteryItem = this.lotteryItem;
        java.lang.String lotteryItemName = null;
        java.lang.String lotteryItemImge = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still written below, so clearing
                // the item passes null to the image loader and to the name text.
                if (lotteryItem != null) {
                    // read lotteryItem.name
                    lotteryItemName = lotteryItem.getName();
                    // read lotteryItem.imge
                    lotteryItemImge = lotteryItem.getImge();
                }
        }
        // This repeats the 0x3 test above: flags of 0x1 after setLotteryItem or 0x2 after
        // invalidateAll both pass it.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.loadImage(this.itemImage, lotteryItemImge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, lotteryItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lotteryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
