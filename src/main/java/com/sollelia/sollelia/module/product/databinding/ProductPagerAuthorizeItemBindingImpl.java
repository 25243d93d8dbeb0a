/*
 * Concrete row binding. A static table maps nine view ids to slots 1 to 9, mapBindings collects
 * them with the root RelativeLayout in slot 0, and the private constructor passes them to the base
 * class in the base's parameter order. The item variable is routed to the product field. Storing
 * it raises no dirty bit, and executeBindings only clears pending flags.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductPagerAuthorizeItemBindingImpl extends ProductPagerAuthorizeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the constructor reads. For example, R.id.bt_button
        // sits in slot 7, so bindings[7] is cast to RoundButton and becomes button.
        viewIdMap.put(R.id.ll_main_content, 1);
        viewIdMap.put(R.id.tv_product_title, 2);
        viewIdMap.put(R.id.product_limit_tag, 3);
        viewIdMap.put(R.id.tcl_tag_container, 4);
        viewIdMap.put(R.id.tv_product_interest, 5);
        viewIdMap.put(R.id.tv_product_period, 6);
        viewIdMap.put(R.id.bt_button, 7);
        viewIdMap.put(R.id.tv_open_time, 8);
        viewIdMap.put(R.id.extra_space, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProductPagerAuthorizeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Ten slots: nine mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ProductPagerAuthorizeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Order follows the base constructor, not the slots. For example, bindings[8]
        // (tv_open_time) becomes openTimeText and bindings[2] (tv_product_title) becomes
        // titleText. A wrong cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (RoundButton) bindings[7]
                , (Space) bindings[9]
                , (BaseLinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TagContainerLayout) bindings[4]
                , (DimmedText) bindings[8]
                , (DimmedText) bindings[5]
                , (DimmedText) bindings[6]
                , (TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings next runs and
            // clears it.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the item id is accepted, and the value is cast to ProductBean. Null is stored as
        // is, another type throws ClassCastException, and other ids return false.
        if (BindingVariables.item == variableId) {
            setProduct((ProductBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductBean product) {
        this.product = product;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped to zero under the lock, so an invalidateAll that arrives after
            // this step sets them again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
