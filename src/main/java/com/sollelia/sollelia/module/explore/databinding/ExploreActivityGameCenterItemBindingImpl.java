/*
 * Binds one game-center list row to a GameCenterItemBean, writing the item's description, picture
 * and name into two text views and an image view. setItem or setVariable stores the bean and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and each asks for a rebind. executeBindings later
 * takes and clears the bits under a lock and pushes the bean's values out. The constructor maps
 * the row's views once, clears their lookup tags and forces a first full pass, so the views are
 * written even before an item is set.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.explore.R;

public class ExploreActivityGameCenterItemBindingImpl extends ExploreActivityGameCenterItemBinding {

    /**
     * No included layouts, so the view lookup has no nested bindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bubble is found by id into slot 4, and executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bubble, 4);
    }
    // views
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout rootLayout;

    public ExploreActivityGameCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the views with bound values, and 4 is the bubble.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExploreActivityGameCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[4]
            );
        // The bound views were found by their binding tags, which are cleared once the views are
        // held.
        this.tvName.setTag(null);
        this.ivIcon.setTag(null);
        this.tvPrice.setTag(null);
        this.rootLayout = (com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced with 0x2, which
                // the 0x3 mask in executeBindings still catches.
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
        // Only the item variable id is accepted; any other id returns false and changes nothing. A
        // non-null value of another type fails the cast with ClassCastException.
        if (com.sollelia.sollelia.module.explore.ExploreBindingVariables.item == variableId) {
            setItem((com.sollelia.sollelia.module.explore.model.GameCenterItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.sollelia.sollelia.module.explore.model.GameCenterItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sollelia.sollelia.module.explore.ExploreBindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setItem that races with this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollelia.sollelia.module.explore.model.GameCenterItemBean item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemPic = null;
        java.lang.String itemDescription = null;

        // The 0x3 mask covers both bits: after setItem the flags are 0x1, after invalidateAll they
        // are 0x2, and either gives a nonzero result. A null item leaves all three strings null,
        // and those nulls are still passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.pic
                    itemPic = item.getPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDescription);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.ivIcon, itemPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): @fallback item
    */
}
