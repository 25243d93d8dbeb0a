/*
 * Binds a YesterdayProfits to the everyday profit item by writing its date into dateView under a
 * RelativeLayout root. setYesterdayProfits and invalidateAll raise bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the flags under the object's lock and sets the text.
 * The profit view is found by id and never written here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.YesterdayProfits;

public class ProductItemEverydayProfitBindingImpl extends ProductItemEverydayProfitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_profit goes to slot 2 and is passed as profitView; slot 1 is the date view and slot 0
        // the root.
        sViewsWithIds.put(R.id.tv_profit, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ProductItemEverydayProfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductItemEverydayProfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass writes the date, as null when no bean is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than yesterdayProfits returns false.
        if (BindingVariables.yesterdayProfits == variableId) {
            setYesterdayProfits((YesterdayProfits) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYesterdayProfits(@Nullable YesterdayProfits YesterdayProfits) {
        this.mYesterdayProfits = YesterdayProfits;
        synchronized(this) {
            // Raised under the lock executeBindings uses to swap the flags out, so an update made
            // during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.yesterdayProfits);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sDate = null;
        com.sollelia.sollelia.module.product.model.YesterdayProfits yesterdayProfits = mYesterdayProfits;

        // Mask 0x3 covers both flags. A setter call leaves 0x1, and 0x1 & 0x3 = 1, so the date is
        // reread from the current bean.
        if ((dirtyFlags & 0x3L) != 0) {

                if (yesterdayProfits != null) {
                    // read yesterdayProfits.date
                    sDate = yesterdayProfits.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, sDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yesterdayProfits
        flag 1 (0x2L): null
    flag mapping end*/
}
