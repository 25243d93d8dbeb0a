/*
 * Writes a ProductSelectItem's title into titleText. Two dirty bits drive the cycle: 0x1 marks a
 * new selectItem and 0x2 is the invalidate-all bit, and executeBindings reads the title whenever
 * either bit is set (mask 0x3). setSelectItem, or setVariable with BR.selectItem, stores the item,
 * sets 0x1, notifies listeners and requests a rebind. The constructor's invalidateAll sets 0x2, so
 * the first pass writes the title.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.model.ProductSelectItem;

public class ProductHeaderSelectItemBindingImpl extends ProductHeaderSelectItemBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_close takes slot 2; titleText has no entry here and fills slot 1 through the tag
        // that mapBindings reads, and slot 0 holds the root.
        sViewsWithIds.put(R.id.item_close, 2);
    }

    private long dirtyFlags = -1;

    public ProductHeaderSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, titleText and item_close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final LinearLayout rootLayout;

    private ProductHeaderSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[1]);
        // Clears the tag mapBindings used to find titleText, so the TextView's plain tag is free
        // again.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2, which the 0x3 mask in executeBindings still
            // covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged.
        if (BR.selectItem == variableId) {
            setSelectItem((ProductSelectItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectItem(@Nullable ProductSelectItem Item) {
        this.selectItem = Item;
        synchronized (this) {
            // ORs in the bit, so a pending invalidate-all (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the field once, so the null check and getTitle use the same item.
        ProductSelectItem Item = selectItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves itemTitle null, so titleText is set to null and shows no text.
            if (Item != null) {
                // read Item.title
                itemTitle = Item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
            // the title is written even if no item was ever set.
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
