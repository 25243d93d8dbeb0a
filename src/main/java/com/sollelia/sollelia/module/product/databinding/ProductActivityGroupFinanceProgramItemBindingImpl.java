/*
 * Fills one program row from a ProductBean. setProduct, called directly or through setVariable
 * with BR.product, stores the bean, raises bit 0 and requests a rebind. executeBindings then
 * copies the withInvestProportion, showInterest and period strings into the three DimmedText
 * views. The constructor's invalidateAll raises bit 1 instead, so the first pass writes the texts
 * even when no product was set, leaving all three empty. The flag word is shared by the setter,
 * invalidateAll and executeBindings, and is always changed under the object's lock.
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

public class ProductActivityGroupFinanceProgramItemBindingImpl extends ProductActivityGroupFinanceProgramItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the progress bar is listed by id; the three text views reach slots 1 to 3 without
        // an entry here, so the array must hold slots 0 to 4.
        sViewsWithIds.put(R.id.program_item_progress, 4);
    }

    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout mboundView0;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText mboundView1;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText mboundView2;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText mboundView3;
    // bit 0: product changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ProductActivityGroupFinanceProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root, the three text views and the progress bar in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductActivityGroupFinanceProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the progress bar goes to the parent; the text views stay private here, since only
        // executeBindings writes to them.
        super(bindingComponent, root, 0
                , (com.sollelia.sollelia.module.lib.core.widget.progress.HorizontalProgressBar) bindings[4]
        );
        this.mboundView0 = (com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that executeBindings tests, so a full invalidation
            // reaches the text-setting branch just as a product change does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables generically can tell that this
        // layout does not declare it.
        if (BR.product == variableId) {
            // A null passes through the cast; an object of another type throws ClassCastException.
            setProduct((com.sollelia.sollelia.module.product.model.GroupFinanceProgramBean.ProductBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.sollelia.sollelia.module.product.model.GroupFinanceProgramBean.ProductBean Product) {
        // Stored before the flag is raised, so the pass that follows reads the new bean.
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that product changed; requestRebind only schedules
        // executeBindings, so several quick setter calls lead to one pass.
        notifyPropertyChanged(BR.product);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three texts in a pass come from the same bean even if
        // setProduct runs meanwhile.
        com.sollelia.sollelia.module.product.model.GroupFinanceProgramBean.ProductBean product = this.product;
        java.lang.String productWithInvestProportion = null;
        java.lang.String productShowInterest = null;
        java.lang.String productPeriod = null;

        // E.g. flags 0x2 after construction, 0x1 after setProduct, or 0x3 after both; each one is
        // non-zero under the mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product all three strings stay null, so the views are emptied
                // instead of keeping the previous row's text.
                if (product != null) {
                    productWithInvestProportion = product.getWithInvestProportion();
                    productShowInterest = product.getShowInterest();
                    productPeriod = product.getPeriod();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // contents as the current text, so unchanged rows cause no extra text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productWithInvestProportion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productShowInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productPeriod);
        }
    }
}
