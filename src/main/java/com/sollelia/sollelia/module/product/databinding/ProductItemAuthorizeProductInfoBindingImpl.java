/*
 * Maps the inflated view tree onto the base class's views and writes the modules title into
 * titleView. setModules and invalidateAll raise bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the object's lock and updates the text.
 * The icon view is located by id only and is not written here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ModulesBean;

public class ProductItemAuthorizeProductInfoBindingImpl extends ProductItemAuthorizeProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ProductItemAuthorizeProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from the root: slot 0 is the root LinearLayout, slot 1 the
        // title view, and slot 2 the iv_icon view named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductItemAuthorizeProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs after all views are stored and leaves the flags at 0x2, so the first pass writes
        // the title.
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
        // Any id other than modules returns false, which tells the caller this layout has no such
        // variable.
        if (BindingVariables.modules == variableId) {
            setModules((ModulesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModules(@Nullable ModulesBean Modules) {
        this.mModules = Modules;
        synchronized(this) {
            // Raised under the same lock executeBindings uses to read and clear the flags, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.modules);
        super.requestRebind();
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
        java.lang.String sTitle = null;
        com.sollelia.sollelia.module.product.model.ModulesBean modules = mModules;

        // Mask 0x3 matches either flag. After construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the title is set even before any modules exists; in that case null is passed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (modules != null) {
                    // read modules.title
                    sTitle = modules.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, sTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modules
        flag 1 (0x2L): null
    flag mapping end*/
}
