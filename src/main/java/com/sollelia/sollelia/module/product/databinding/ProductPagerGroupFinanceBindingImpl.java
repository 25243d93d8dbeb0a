/*
 * Concrete finance-row binding. A seven-entry id table feeds mapBindings, which returns eight
 * slots with the root RelativeLayout in slot 0, and the private constructor hands the slots to the
 * base class in its parameter order. It keeps no variables, so its only state is a dirty-flag word
 * set by invalidateAll and cleared by executeBindings.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public class ProductPagerGroupFinanceBindingImpl extends ProductPagerGroupFinanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slot numbers are array indexes for the constructor. For example, tv_project_num is slot
        // 1 and ends up as productCountText, while tv_bubble is slot 4 and ends up as
        // rateTitleText.
        viewIdMap.put(R.id.tv_project_num, 1);
        viewIdMap.put(R.id.btn_type, 2);
        viewIdMap.put(R.id.tv_product_interest, 3);
        viewIdMap.put(R.id.tv_bubble, 4);
        viewIdMap.put(R.id.tv_product_period, 5);
        viewIdMap.put(R.id.rl_tag, 6);
        viewIdMap.put(R.id.tcl_tag_container, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProductPagerGroupFinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Eight slots: seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ProductPagerGroupFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // bindings[2] comes first because the base constructor takes dispersedDegreeText first.
        // Each cast must match the view's real type, or construction throws.
        super(bindingComponent, root, 0
                , (RoundButton) bindings[2]
                , (BaseRelativeLayout) bindings[6]
                , (TagContainerLayout) bindings[7]
                , (RoundButton) bindings[4]
                , (DimmedText) bindings[3]
                , (DimmedText) bindings[5]
                , (TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so the binding counts as pending until the next executeBindings.
            dirtyFlags = 0x1L;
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
        // No variable is stored, and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under the same lock that invalidateAll uses.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
