/*
 * Binds the item_undertake row: it copies the check state of the bound bean and fields of its
 * transfer item into the row's views. The constructor maps the layout into an 11-slot array,
 * passes the views to the parent, clears their tags and marks everything dirty. setBean and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and, when either bit is set, reads the bean and writes five
 * texts and the check box state. The countdown view is never written here; the list adapter sets
 * its text.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.TransferOrdersItem;
import com.sollelia.sollelia.module.product.model.UndertakeListSectionBean;

public class ItemUndertakeBindingImpl extends ItemUndertakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_countdown, 7);
        sViewsWithIds.put(R.id.tv_amount_unit, 8);
        sViewsWithIds.put(R.id.tv_amount_label, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Lock period text; kept private because only executeBindings writes it.
     */
    @NonNull
    private final TextView tvDate;
    /**
     * Interest rate text; also private and written only by executeBindings.
     */
    @NonNull
    private final TextView tvRate;

    public ItemUndertakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the seven bound views plus the four id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUndertakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[4]
            , (CheckBox) bindings[1]
            , (Guideline) bindings[10]
            , (DimmedText) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // Clears the tags used to locate the views during mapping, leaving the views' tags free.
        this.btnDiscount.setTag(null);
        this.cbCheckStatus.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvRate = (TextView) bindings[6];
        this.tvRate.setTag(null);
        this.tvAmount.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can return it.
        setRootTag(root);
        // Schedules the first binding pass, so a newly created row shows empty views until a bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; it replaces any pending bits, but the 0x3
                // test in executeBindings covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setBean or from invalidateAll, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the undertakeListSectionBean id is accepted; any other id returns false so the
        // caller knows the variable was not set.
        if (BindingVariables.undertakeListSectionBean == variableId) {
            setBean((UndertakeListSectionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable UndertakeListSectionBean Bean) {
        // The bean is stored before the bit is set, so a pass triggered by the bit reads the new
        // bean.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.undertakeListSectionBean);
        // Only requests a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setBean during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanChecked = false;
        SpannableStringBuilder beanLockPeriod = null;
        TransferOrdersItem beanT = null;
        String beanTDiscount = null;
        UndertakeListSectionBean bean = this.bean;
        String beanTTransferAmount = null;
        SpannableStringBuilder beanTInterestRate = null;
        String beanTProductName = null;

        // The mask covers the bean bit and the full refresh bit: after setBean the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so the row rebinds.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every local at null or false, so the texts are cleared and
                // the box is unchecked.
                if (bean != null) {
                    // read bean.checked
                    beanChecked = bean.isChecked();
                    // read bean.t
                    beanT = bean.t;
                }


                // A bean whose t is null still sets the check box, but clears all five texts.
                if (beanT != null) {
                    // read bean.t.lockPeriod
                    beanLockPeriod = beanT.getLockPeriod();
                    // read bean.t.productName
                    beanTProductName = beanT.getProductName();
                    // read bean.t.discount
                    beanTDiscount = beanT.getDiscount();
                    // read bean.t.interestRate
                    beanTInterestRate = beanT.getInterestRate();
                    // read bean.t.transferAmount
                    beanTTransferAmount = beanT.getTransferAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes all six bound values in one pass; the countdown view is left for the list
            // adapter.
            TextViewBindingAdapter.setText(this.btnDiscount, beanTDiscount);
            CompoundButtonBindingAdapter.setChecked(this.cbCheckStatus, beanChecked);
            TextViewBindingAdapter.setText(this.tvDate, beanLockPeriod);
            TextViewBindingAdapter.setText(this.tvRate, beanTInterestRate);
            TextViewBindingAdapter.setText(this.tvAmount, beanTTransferAmount);
            TextViewBindingAdapter.setText(this.tvName, beanTProductName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
