/*
 * Concrete binding for a product recommendation item: the constructor asks the data binding base
 * class to walk the inflated view tree once and fill an array of nine slots from the id table
 * below. It then passes slots one to eight to the superclass fields and keeps slot 0 as the root.
 * A product can be supplied through setVariable or setProduct, but executeBindings writes no view.
 * The class therefore holds view references and a dirty-flag word that governs hasPendingBindings.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BR;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class HomeItemAuthorizeRecommendBindingImpl extends HomeItemAuthorizeRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are layout view ids and values are slot indices in the array mapBindings returns;
        // slot 0 is kept for the root, so indices 1..8 fit the size of 9 passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bll_recommendation, 1);
        sViewsWithIds.put(R.id.tv_product_title, 2);
        sViewsWithIds.put(R.id.product_limit_tag, 3);
        sViewsWithIds.put(R.id.tcl_tag_container, 4);
        sViewsWithIds.put(R.id.tv_product_interest, 5);
        sViewsWithIds.put(R.id.tv_product_period, 6);
        sViewsWithIds.put(R.id.bt_invest, 7);
        sViewsWithIds.put(R.id.tv_product_expect_interest, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit mask of pending work; it starts at all ones so a pass is pending from construction, and
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeItemAuthorizeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeItemAuthorizeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the root LinearLayout; clearing its tag drops the marker data binding used to
        // locate it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty and schedules a pass, so executeBindings runs before the first
        // frame is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters called from other threads.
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
        // Returns true only for the product id; any other id returns false so a generic caller can
        // tell the variable is not part of this layout.
        if (BR.product == variableId) {
            setProduct((ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductBean Product) {
        this.product = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeros the flags under the lock, so a change posted while this pass runs sets
        // bits again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
