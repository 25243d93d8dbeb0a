/*
 * Concrete binding that finds all eight named views of the recommend layout by id and hands them
 * to the base class. Its product setter only stores the value. executeBindings clears the dirty
 * flags without writing to any view, so no view content comes from this class.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.Product;

public class ProductItemAuthorizeRecommendBindingImpl extends ProductItemAuthorizeRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child view is found by id here. The number is the view's slot in the bindings
        // array and must match the cast order in the private constructor.
        sViewsWithIds.put(R.id.bll_recommendation, 1);
        sViewsWithIds.put(R.id.tv_product_title, 2);
        sViewsWithIds.put(R.id.product_limit_tag, 3);
        sViewsWithIds.put(R.id.tcl_tag_container, 4);
        sViewsWithIds.put(R.id.tv_product_interest, 5);
        sViewsWithIds.put(R.id.tv_product_period, 6);
        sViewsWithIds.put(R.id.bt_invest, 7);
        sViewsWithIds.put(R.id.tv_product_expect_interest, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ProductItemAuthorizeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: slot 0 is the root LinearLayout, and slots 1 to 8 are the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductItemAuthorizeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, bt_invest is slot 7 but the second
        // argument, and tv_product_expect_interest is slot 8 but the fifth.
        super(bindingComponent, root, 0
            , (BaseLinearLayout) bindings[1]
            , (RoundButton) bindings[7]
            , (TextView) bindings[3]
            , (TagContainerLayout) bindings[4]
            , (DimmedText) bindings[8]
            , (DimmedText) bindings[5]
            , (DimmedText) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a rebind; the pass that follows only resets the
        // flags.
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
        // Returns false for any id other than product.
        if (BindingVariables.product == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // Only the field changes: no flag is raised and no rebind is requested.
        this.mProduct = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
