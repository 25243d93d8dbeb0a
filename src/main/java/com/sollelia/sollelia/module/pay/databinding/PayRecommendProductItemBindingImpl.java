/*
 * Concrete binding for pay_recommend_product_item: it fills a ten-slot array from the layout,
 * passes the views up, stores the product variable and tracks pending rebinds in a flag word.
 * setVariable routes the product's BR id to setProduct. setProduct only assigns the field and
 * requests no rebind, and executeBindings writes no view, so setting a product leaves the views as
 * they are. Flags are read and written under the instance lock.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.BR;
import com.sollelia.sollelia.module.pay.R;

public class PayRecommendProductItemBindingImpl extends PayRecommendProductItemBinding {

    // include
    @Nullable 
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Nine ids map to slots 1 to 9; slot 0 is the root RelativeLayout, which gives the array
        // size of 10 passed to mapBindings.
        viewIdMap = new SparseIntArray();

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

    /**
     * All bits are set at start, so hasPendingBindings returns true until the first pass clears
     * them.
     */
    private long dirtyFlags = -1L;
    

    @NonNull private final RelativeLayout rootLayout;
    

    public PayRecommendProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    /**
     * For example, bt_button is put at slot 7, so bindings[7] is cast to RoundButton and becomes
     * btButton.
     */
    private PayRecommendProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the value 2 rather than 1. Any nonzero value makes hasPendingBindings true, and
            // requestRebind schedules the pass that clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value that is not a ProductBean throws ClassCastException on the cast. Any
        // other id leaves the field alone and returns false.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an invalidateAll that arrives afterwards
        // sets them again. Nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
