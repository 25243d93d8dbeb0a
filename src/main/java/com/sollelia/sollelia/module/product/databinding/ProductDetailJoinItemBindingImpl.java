/*
 * Concrete binding for the investor list item. It locates four tagged views plus the avatar, and
 * copies an Investor's nick name, amount and creation time into three text views. Setting the
 * investor, through setInvestorItem or through setVariable with the investorItem id, marks dirty
 * bit 0x1 and requests a rebind; invalidateAll marks bit 0x2. executeBindings then reads and
 * clears the flags under the lock and writes the texts when either bit is set.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductDetailJoinItemBindingImpl extends ProductDetailJoinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar id goes to slot 4. Slots 0 to 3 are the root and the three text views, so
        // five slots are mapped.
        sViewsWithIds.put(R.id.iv_pj_pavatar, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ProductDetailJoinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductDetailJoinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and requests the first rebind, so the text views are set even
        // before any investor is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this binding has no variable with that
        // id.
        if (BindingVariables.investorItem == variableId) {
            setInvestorItem((com.sollelia.sollelia.module.product.model.Investor) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInvestorItem(@Nullable com.sollelia.sollelia.module.product.model.Investor investorItem) {
        this.mInvestorItem = investorItem;
        // The flag is set under the same lock that executeBindings uses to read and clear it. A
        // set that lands during a rebind therefore survives for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.investorItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollelia.sollelia.module.product.model.Investor investorItem = mInvestorItem;
        String value0 = null;
        String value1 = null;
        String value2 = null;
        // Mask 0x3 covers both bits. Example: right after construction the flags are 0x2 and the
        // item is null, so all three values stay null. After setInvestorItem(x) the flags are 0x1,
        // and the texts become x's nick name, amount and create time.
        if ((dirtyFlags & 0x3L) != 0 && investorItem != null) {
            value0 = investorItem.getNickName();
            value1 = investorItem.getAmount();
            value2 = investorItem.getCreateTime();
        }
        // This runs even when the item is null, so clearing the investor passes null to all three
        // setText calls instead of skipping them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value0);
            TextViewBindingAdapter.setText(this.mboundView2, value1);
            TextViewBindingAdapter.setText(this.mboundView3, value2);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
