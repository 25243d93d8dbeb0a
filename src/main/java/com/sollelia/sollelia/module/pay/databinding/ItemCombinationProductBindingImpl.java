/*
 * Binds one InvestResult.ProductListBean to the combination-product item views. setProduct, or
 * setVariable with BR.product, stores the bean, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 instead. When the rebind runs, executeBindings takes and clears the
 * bits under the lock. If either bit was set, it copies the bean's order amount, interest,
 * dis-proportion and period strings into four DimmedText views. The constructor calls
 * invalidateAll, so the first pass runs even before any product is set.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout;
import com.sollelia.sollelia.module.lib.core.widget.progress.HorizontalProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BR;

public class ItemCombinationProductBindingImpl extends ItemCombinationProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the three views that receive no product value are mapped by id, to slots 5 to 7.
        // Slots 1 to 4 hold the four bound text views, which mapBindings finds by their layout
        // tags.
        sViewsWithIds.put(R.id.tv_amount_ratio_label, 5);
        sViewsWithIds.put(R.id.program_item_progress, 6);
        sViewsWithIds.put(R.id.tv_amount_label, 7);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final BaseConstraintLayout mboundView0;

    public ItemCombinationProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the bound text views at 1 to 4, and the id-mapped views at 5
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCombinationProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the progress bar, 2 the order amount, 7 and 5 the two labels, 3 interest, 1
        // dis-proportion and 4 period. An index mismatch here would put the wrong view into a
        // public field.
        super(bindingComponent, root, 0
                , (HorizontalProgressBar) bindings[6]
                , (DimmedText) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (DimmedText) bindings[3]
                , (DimmedText) bindings[1]
                , (DimmedText) bindings[4]
        );
        // The root and the four bound text views were found by tag, and their tags are cleared
        // once mapped. The id-mapped labels and progress bar are left as they are.
        this.mboundView0 = (BaseConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAmountText.setTag(null);
        this.interestText.setTag(null);
        this.disProportionText.setTag(null);
        this.periodText.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.product, which tells the caller the variable does not
     * belong to this layout. A value of another type under BR.product fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((InvestResult.ProductListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is raised, so the pass triggered by that bit
     * reads the new bean. Null is accepted.
     */
    @Override
    public void setProduct(@Nullable InvestResult.ProductListBean Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the product property changed, before the
        // views are refreshed.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productOrderAmount = null;
        java.lang.String productInterest = null;
        java.lang.String productDisProportion = null;
        java.lang.String productPeriod = null;
        com.sollelia.sollelia.module.lib.core.model.InvestResult.ProductListBean Product = this.product;

        // Mask 0x3 covers both the product bit and the invalidate-all bit. After setProduct the
        // flags are 0x1, and after the constructor they are 0x2; in both cases 0x3 & flags is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null product all four strings stay null, so the text views are set to no text
            // rather than keeping the previous item's values.
            if (Product != null) {
                // read Product.orderAmount
                productOrderAmount = Product.getOrderAmount();
                // read Product.interest
                productInterest = Product.getInterest();
                // read Product.disProportion
                productDisProportion = Product.getDisProportion();
                // read Product.period
                productPeriod = Product.getPeriod();
            }
        }
        // Same mask as the read step, so values read from the bean are always written in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountText, productOrderAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestText, productInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disProportionText, productDisProportion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, productPeriod);
        }
    }

    /**
     * No observable field is registered, so changing a value inside the current bean does not
     * refresh the views; calling setProduct again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
