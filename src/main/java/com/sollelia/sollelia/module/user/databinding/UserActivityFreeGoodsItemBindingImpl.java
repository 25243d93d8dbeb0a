/*
 * Fills the free-goods item views from a FreeGoodsBean. setFreeGoods, or setVariable with the
 * freeGoods id, stores the bean, sets dirty flag 0x1 and requests a rebind. executeBindings later
 * reads the name, order number, view amount and icon from the bean and writes them to three text
 * views and the image loader. Flag 0x2 marks a full invalidation. The flags, and the step that
 * snapshots and clears them, sit under this object's monitor, so a setter that runs during a
 * rebind leaves its bit for the next pass.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.FreeGoodsBean;

public class UserActivityFreeGoodsItemBindingImpl extends UserActivityFreeGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tv_price_str is listed here. mapBindings places the other bound views in slots 1 to
        // 4 without this table, and the price view takes slot 5.
        sViewsWithIds.put(R.id.tv_price_str, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UserActivityFreeGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserActivityFreeGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not numerically: tvSurplusNum is slot
        // 3 and tvCommodityName is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags left on the mapped views, so none of them carries a leftover tag value.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSurplusNum.setTag(null);
        this.tvCommodityName.setTag(null);
        this.tvOrderNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag. executeBindings tests the mask 0x3, so either this
                // flag or a bean change triggers the text and image writes.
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (BindingVariables.freeGoods == variableId) {
            setFreeGoods((FreeGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreeGoods(@Nullable FreeGoodsBean FreeGoods) {
        this.freeGoods = FreeGoods;
        synchronized(this) {
            // OR-ing keeps a pending full-invalidation bit 0x2 set alongside the bean bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that freeGoods changed; requestRebind then schedules
        // the view refresh.
        notifyPropertyChanged(BindingVariables.freeGoods);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that arrives during the writes
            // below sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String freeGoodsName = null;
        java.lang.String freeGoodsOrderNum = null;
        java.lang.String freeGoodsViewAmount = null;
        java.lang.String freeGoodsIcon = null;
        // The field is read once into a local, so the whole pass uses one bean even if
        // setFreeGoods runs meanwhile.
        com.sollelia.sollelia.module.user.model.FreeGoodsBean freeGoods = this.freeGoods;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four values null, so the next block clears the three
                // texts and hands loadImage a null icon.
                if (freeGoods != null) {
                    // read freeGoods.name
                    freeGoodsName = freeGoods.getName();
                    // read freeGoods.orderNum
                    freeGoodsOrderNum = freeGoods.getOrderNum();
                    // read freeGoods.viewAmount
                    freeGoodsViewAmount = freeGoods.getViewAmount();
                    // read freeGoods.icon
                    freeGoodsIcon = freeGoods.getIcon();
                }
        }
        // Example: a fresh binding holds 0x2 after construction, and setFreeGoods makes it 0x3.
        // 0x3 & 0x3 is non-zero, so all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {

            com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.icon, freeGoodsIcon);
            // tvPriceStr is not written in this method, so its text comes from the layout or from
            // code outside this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplusNum, freeGoodsViewAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommodityName, freeGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, freeGoodsOrderNum);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): freeGoods
        flag 1 (0x2L): null
    flag mapping end*/
}
