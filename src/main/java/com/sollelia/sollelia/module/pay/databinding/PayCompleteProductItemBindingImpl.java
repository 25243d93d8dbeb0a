/*
 * Concrete binding for the product item. Setters store an input, OR its dirty bit and request a
 * rebind; executeBindings later reads and clears the bits and updates only the views that depend
 * on what changed. Bit 0x1 tracks completed, 0x2 tracks product and 0x4 is set by invalidateAll,
 * so mask 0x5 selects the completed-dependent views and mask 0x6 the product-dependent ones. The
 * flag lock guards only the bit field; the input fields themselves are written and read outside
 * it.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;

public class PayCompleteProductItemBindingImpl extends PayCompleteProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 7 are views that carry bound expressions; these three
        // id-only views take 8 to 10, which is why mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.ll_main_content, 8);
        sViewsWithIds.put(R.id.bt_button, 9);
        sViewsWithIds.put(R.id.tv_open_time, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView6;

    public PayCompleteProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PayCompleteProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[9]
            , (android.widget.Space) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[10]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout placed on each bound view once mapBindings has located it.
        this.spacer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.buyLimitText.setTag(null);
        this.labelsLayout.setTag(null);
        this.interestText.setTag(null);
        this.lockdaysText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first pass, so every bound view is filled even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, since 0x4 already matches both masks.
                mDirtyFlags = 0x4L;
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
        // Dispatches generic setVariable calls by id to the typed setters; an unknown id returns
        // false and leaves both inputs untouched.
        if (BindingVariables.completed == variableId) {
            setCompleted((java.lang.Boolean) variable);
        }
        else if (BindingVariables.product == variableId) {
            setProduct((com.sollelia.sollelia.module.lib.core.model.RecommendProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompleted(@Nullable java.lang.Boolean Completed) {
        this.completed = Completed;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5 but not 0x6, so a change here refreshes only the
            // spacer and mboundView6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.completed);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.sollelia.sollelia.module.lib.core.model.RecommendProductBean Product) {
        this.product = Product;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6 only, so a product change refreshes name, interest,
            // lock days, buy limit and labels but leaves the visibility tied to completed alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.product);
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
            // Working on a snapshot lets setters called during this pass set fresh bits that
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean completed = this.completed;
        com.sollelia.sollelia.module.lib.core.model.RecommendProductBean product = this.product;

        boolean androidxDatabindingViewDataBindingSafeUnboxCompleted = false;
        int completedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCompletedViewGONEViewVISIBLE = 0;
        int productBuyLimitIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String interestGet = null;
        java.lang.String lockdaysGet = null;
        java.util.List<com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean> projectLabelsGet = null;
        java.lang.String buyLimitGet = null;
        java.lang.String nameGet = null;
        android.text.SpannableString interestStringUtilsFormatInterestProductInterest058f = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(completed)
                androidxDatabindingViewDataBindingSafeUnboxCompleted = androidx.databinding.ViewDataBinding.safeUnbox(completed);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCompleted) {
                        // These extra bits are ORed only into the local snapshot to record which
                        // branch was taken; they never reach mDirtyFlags.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(completed) ? View.VISIBLE : View.GONE
            completedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(completed) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxCompletedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null product every getter is skipped, so name, interest, lock days, buy
                // limit and labels all bind as null.
                if (product != null) {
                    // read product.interest
                    interestGet = product.getInterest();
                    // read product.buyLimit
                    buyLimitGet = product.getBuyLimit();
                    // read product.lockdays
                    lockdaysGet = product.getLockdays();
                    // read product.name
                    nameGet = product.getName();
                    // read product.projectLabels
                    projectLabelsGet = product.getProjectLabels();
                }

                // read StringUtils.formatInterest(product.interest, 0.58f)
                interestStringUtilsFormatInterestProductInterest058f = com.sollelia.sollelia.module.lib.core.util.StringUtils.formatInterest(interestGet, 0.58f);
                // read StringUtils.isEmpty(product.buyLimit)
                boolean productBuyLimitIsEmpty = com.sollelia.sollelia.module.lib.core.util.StringUtils.isEmpty(buyLimitGet);
            if((dirtyFlags & 0x6L) != 0) {
                if(productBuyLimitIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read StringUtils.isEmpty(product.buyLimit) ? View.GONE : View.VISIBLE
                productBuyLimitIsEmptyViewGONEViewVISIBLE = ((productBuyLimitIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Trace: after setCompleted(true) the snapshot is 0x1, which matches 0x5 but not 0x6, so
        // only these two visibility calls run, making the spacer VISIBLE and mboundView6 GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.spacer.setVisibility(completedViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCompletedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyLimitText, buyLimitGet);
            this.buyLimitText.setVisibility(productBuyLimitIsEmptyViewGONEViewVISIBLE);
            // Labels and lock days go through the project's BindingUtil helpers rather than plain
            // setText.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setTags(this.labelsLayout, projectLabelsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestText, interestStringUtilsFormatInterestProductInterest058f);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setLockdays(this.lockdaysText, lockdaysGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
