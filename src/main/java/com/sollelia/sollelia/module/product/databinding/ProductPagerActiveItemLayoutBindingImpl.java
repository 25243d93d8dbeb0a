/*
 * Concrete binding for the active product item: it locates the layout's views, keeps a bit set of
 * pending changes and copies the current ProductItemBean into eight views. setItem and
 * invalidateAll set bits under the object's lock and call requestRebind. executeBindings later
 * takes and clears those bits under the same lock, reads the bean's getters once and pushes the
 * values through TextViewBindingAdapter and BindingUtil. The constructor ends with invalidateAll,
 * so a first bind is requested even if no bean is ever set.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.R;

public class ProductPagerActiveItemLayoutBindingImpl extends ProductPagerActiveItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by a binding tag, each with its slot in
        // the bindings array: bottomLine goes to slot 8 and lockDayUnit to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_line, 8);
        sViewsWithIds.put(R.id.product_item_lock_day_unit, 9);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The field starts as all ones until
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText interest;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText lockDays;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText progressRemark;

    public ProductPagerActiveItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: slot 0 is the root, slots 1 to 7 are views found by tag, and
        // slots 8 and 9 are the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductPagerActiveItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which field gets which view, for example riskLevel from slot 1, name
        // from slot 2 and status from slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find each view. The id-mapped views in slots 8 and 9
        // are left untouched.
        this.rootLayout.setTag(null);
        this.interest = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5];
        this.interest.setTag(null);
        this.lockDays = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[6];
        this.lockDays.setTag(null);
        this.progressRemark = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[7];
        this.progressRemark.setTag(null);
        this.image.setTag(null);
        this.riskLevel.setTag(null);
        this.status.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, which drops the initial all-ones value. 0x2 still lies
                // inside the 0x3 mask that executeBindings tests.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.sollelia.sollelia.module.product.model.ProductItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.sollelia.sollelia.module.product.model.ProductItemBean Item) {
        this.item = Item;
        synchronized(this) {
            // Or-ing keeps any full-invalidation bit already pending, so 0x2 followed by setItem
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Reading and zeroing under the lock together means a setItem that arrives during a
            // pass sets a fresh bit and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStatus = null;
        android.text.SpannableString itemInterest = null;
        java.lang.String itemLockdays = null;
        java.lang.String itemProgressRemark = null;
        java.lang.String itemRiskLevel = null;
        com.sollelia.sollelia.module.product.model.ProductItemBean item = this.item;
        int itemImgResource = 0;
        java.lang.String itemName = null;
        int itemStatusColor = 0;

        // After setItem the flags are 0x1, and after invalidateAll they are 0x2. Either one ANDed
        // with 0x3 is nonzero, so every property is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults, so the views get null text and
                // 0 for the image resource and the status color.
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.riskLevel
                    itemRiskLevel = item.getRiskLevel();
                    // read item.lockdays
                    itemLockdays = item.getLockdays();
                    // read item.progressRemark
                    itemProgressRemark = item.getProgressRemark();
                    // read item.statusColor
                    itemStatusColor = item.getStatusColor();
                    // read item.imgResource
                    itemImgResource = item.getImgResource();
                    // read item.name
                    itemName = item.getName();
                    // read item.interest
                    itemInterest = item.getInterest();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interest, itemInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockDays, itemLockdays);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setHtmlText(this.progressRemark, itemProgressRemark);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setImgResource(this.image, itemImgResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.riskLevel, itemRiskLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemStatus);
                com.sollelia.sollelia.module.lib.core.util.BindingUtil.setTextColor(this.status, itemStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
}
