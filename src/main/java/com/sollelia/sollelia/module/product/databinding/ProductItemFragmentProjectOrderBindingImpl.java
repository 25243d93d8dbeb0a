/*
 * Concrete binding for the project-order row. It collects nineteen views in one mapBindings pass
 * and hands them to the abstract parent. It then copies four ProjectOrderBean values into views
 * whenever the bean is replaced or everything is invalidated. A long bit mask, guarded by
 * synchronized(this), records what is stale. setProjectOrder and invalidateAll set bits and call
 * requestRebind, and executeBindings takes and clears the mask before reading the bean. Name,
 * status and maturity date go to TextViews through TextViewBindingAdapter, and the label list goes
 * to the LabelsView through BindingUtil.loadLabels.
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

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;

public class ProductItemFragmentProjectOrderBindingImpl extends ProductItemFragmentProjectOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views without binding expressions fixed slots 5 to 18 in the mapBindings array.
     * Slot 0 is the root, and slots 1 to 4 are the views found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.ll_labels, 6);
        sViewsWithIds.put(R.id.rb_coupon, 7);
        sViewsWithIds.put(R.id.rl_money, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.tv_money_name, 10);
        sViewsWithIds.put(R.id.tv_interest, 11);
        sViewsWithIds.put(R.id.tv_interest_name, 12);
        sViewsWithIds.put(R.id.tv_expand_close, 13);
        sViewsWithIds.put(R.id.rl_progress, 14);
        sViewsWithIds.put(R.id.progressView, 15);
        sViewsWithIds.put(R.id.tv_progress_title, 16);
        sViewsWithIds.put(R.id.ll_expand_close, 17);
        sViewsWithIds.put(R.id.view_line, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Kept only in this subclass because the parent exposes no field for it, yet executeBindings
     * writes the maturity date into it.
     */
    @NonNull
    private final TextView maturityDateText;

    public ProductItemFragmentProjectOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root (1), four tagged views (4) and the fourteen id views in sViewsWithIds
        // (14), so 1 + 4 + 14 = 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProductItemFragmentProjectOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched. Each index must match the
        // slot set by sViewsWithIds or by the layout tags, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView) bindings[15]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleDimmedText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // Clears the tags on the four tagged views and the root, which served only to locate them
        // in mapBindings.
        this.labelsView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maturityDateText = (android.widget.TextView) bindings[4];
        this.maturityDateText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root so the view can later be mapped back to it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask, including its all-ones start value, with bit 0x2. That bit passes the 0x3
     * test in executeBindings, so all four views are rewritten even if no bean was set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. executeBindings zeroes the mask as its first step, so this
     * turns false once a pass has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the bean by BR id, returning false for any other id. A value that is
     * not a ProjectOrderBean fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectOrder == variableId) {
            setProjectOrder((com.sollelia.sollelia.module.product.model.ProjectOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectOrder(@Nullable com.sollelia.sollelia.module.product.model.ProjectOrderBean projectOrder) {
        this.projectOrder = projectOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectOrder);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to handle and the result is
     * always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock. A setter that runs during the pass then sets bits
     * for the next pass instead of having them cleared here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectOrderMaturityDate = null;
        java.lang.String projectOrderStatus = null;
        java.lang.String projectOrderName = null;
        java.util.List<java.lang.String> projectOrderLableList = null;
        com.sollelia.sollelia.module.product.model.ProjectOrderBean projectOrder = this.projectOrder;

        // Example: after setProjectOrder on an already bound row the mask is 0x1, and 0x1 & 0x3 =
        // 1, so the bean is read. If the bean is null the four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (projectOrder != null) {
                    // read projectOrder.maturityDate
                    projectOrderMaturityDate = projectOrder.getMaturityDate();
                    // read projectOrder.status
                    projectOrderStatus = projectOrder.getStatus();
                    // read projectOrder.name
                    projectOrderName = projectOrder.getName();
                    // read projectOrder.lableList
                    projectOrderLableList = projectOrder.getLableList();
                }
        }
        // Same test as above, so views are written exactly when values were just read. A null bean
        // sends null texts to the three TextViews and a null list to loadLabels.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.loadLabels(this.labelsView, projectOrderLableList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maturityDateText, projectOrderMaturityDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, projectOrderStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, projectOrderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
