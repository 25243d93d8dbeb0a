/*
 * Concrete binding for the novice product item: its constructor maps eight view slots from the
 * inflated tree, hands slots one to seven to HomeItemNoviceProductBinding and schedules a first
 * pass. setProduct stores the product reference, and executeBindings reads and clears the dirty
 * flags without writing any view. The binding itself therefore never copies product data into
 * these views.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class HomeItemNoviceProductBindingImpl extends HomeItemNoviceProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Seven id entries plus slot 0 for the root give the size of 8 passed to mapBindings; each
        // value is the index where that view lands.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bll_recommendation, 1);
        sViewsWithIds.put(R.id.tv_product_title, 2);
        sViewsWithIds.put(R.id.product_limit_tag, 3);
        sViewsWithIds.put(R.id.tcl_tag_container, 4);
        sViewsWithIds.put(R.id.tv_product_interest, 5);
        sViewsWithIds.put(R.id.bt_invest, 6);
        sViewsWithIds.put(R.id.tv_product_expect_interest, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at all ones so a pass is pending from construction; invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeItemNoviceProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemNoviceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (BaseLinearLayout) bindings[1]
            , (RoundButton) bindings[6]
            , (TextView) bindings[3]
            , (TagContainerLayout) bindings[4]
            , (DimmedText) bindings[7]
            , (DimmedText) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was located through its binding tag; the tag is cleared once the reference is
        // held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Only the product id is accepted; any other id returns false.
        if (com.sollelia.sollelia.module.home.BR.product == variableId) {
            setProduct((com.sollelia.sollelia.module.lib.core.model.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.sollelia.sollelia.module.lib.core.model.ProductBean Product) {
        this.mProduct = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves hasPendingBindings false after the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
