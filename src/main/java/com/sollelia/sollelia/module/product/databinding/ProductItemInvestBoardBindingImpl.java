/*
 * Concrete invest-board row binding. mapBindings collects five views (the root, three tagged views
 * and the rank text found by id) and the parent stores them. A synchronized dirty mask then
 * controls when the InvestRecordBean is copied into the views. setInvestRecord and invalidateAll
 * set bits and request a rebind. executeBindings clears the mask, reads nickName, vartar and
 * amount from the record, and writes them to the nickname and amount texts and, through
 * BindingUtil.loadRoundImage, to the avatar. The rank text is located but never written here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;

public class ProductItemInvestBoardBindingImpl extends ProductItemInvestBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the rank view is found by id, at slot 4; slots 1 to 3 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_board_rank, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductItemInvestBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 avatar, 2 nickname, 3 amount, 4 rank.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemInvestBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the tagged views and the root; the rank view, found by id, is left
        // untouched.
        this.amountText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 passes the 0x3 test in executeBindings, forcing all three bound views to be
     * rewritten.
     */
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

    /**
     * Accepts only BR.investRecord and reports false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.investRecord == variableId) {
            setInvestRecord((com.sollelia.sollelia.module.product.model.InvestRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvestRecord(@Nullable com.sollelia.sollelia.module.product.model.InvestRecordBean investRecord) {
        this.investRecord = investRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.investRecord);
        super.requestRebind();
    }

    /**
     * Nothing observable is watched, so no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the mask under the lock, so setter calls made during the pass count
        // toward the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String investRecordNickName = null;
        java.lang.String investRecordVartar = null;
        java.lang.String investRecordAmount = null;
        com.sollelia.sollelia.module.product.model.InvestRecordBean investRecord = this.investRecord;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so the record is read.
        // If the record is null the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (investRecord != null) {
                    // read investRecord.nickName
                    investRecordNickName = investRecord.getNickName();
                    // read investRecord.vartar
                    investRecordVartar = investRecord.getVartar();
                    // read investRecord.amount
                    investRecordAmount = investRecord.getAmount();
                }
        }
        // A null record sends null texts to both TextViews and a null vartar to loadRoundImage.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, investRecordAmount);
            BindingUtil.loadRoundImage(this.avatarImage, investRecordVartar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, investRecordNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): investRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
