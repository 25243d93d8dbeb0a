/*
 * Fills the matchable debit row from an AutAssetListBean: borrower name, loan number, amount,
 * interest and loan term go to five views, while the debt amount label is located but left as the
 * layout defines it. setAssetList stores the bean, ORs dirty bit 0x1 and requests a rebind, and
 * invalidateAll assigns bit 0x2. executeBindings takes and clears the bits under the instance lock
 * and rewrites all five views when either bit is set. The amount is a SpannableStringBuilder, so
 * any spans it carries reach the view; the other four values are plain strings.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductItemMatchableDebitBindingImpl extends ProductItemMatchableDebitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray;
    static {
        viewIdsArray = new android.util.SparseIntArray();
        // Only the debt amount label is found by id, at slot 6; the root and the five bound views
        // are found by binding tags.
        viewIdsArray.put(R.id.tv_debt_amount_label, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductItemMatchableDebitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: root 0, borrower name 1, loan number 2, amount 3, loan term 4,
        // interest 5 and the label 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsArray));
    }
    private ProductItemMatchableDebitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order (amount, interest, term, number, label,
        // name), so interest is slot 5 and term slot 4, not the other way round.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the six views found by tag; the label at slot 6 was found by
        // id.
        this.amountText.setTag(null);
        this.interestText.setTag(null);
        this.loanTermText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loanNumberText.setTag(null);
        this.borrowerNameText.setTag(null);
        setRootTag(root);
        // With no bean set, the first pass writes null to all five views, because 0x2 passes the
        // 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 can drop a pending 0x1; nothing is lost, since both
                // bits trigger the same full rewrite.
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
        // Any other id returns false, and a value of another type fails the cast.
        if (BindingVariables.assetList == variableId) {
            setAssetList((com.sollelia.sollelia.module.product.model.AutAssetListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssetList(@Nullable com.sollelia.sollelia.module.product.model.AutAssetListBean AssetList) {
        this.assetList = AssetList;
        synchronized(this) {
            // OR keeps other pending bits: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.assetList);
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
            // Taking and zeroing the flags in one locked step means a setter that runs mid-pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollelia.sollelia.module.product.model.AutAssetListBean assetList = this.assetList;
        java.lang.String assetListLoanNumber = null;
        java.lang.String assetListInterest = null;
        java.lang.String assetListBorrowerName = null;
        java.lang.String assetListLoanTerm = null;
        android.text.SpannableStringBuilder assetListAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters run only when the bean is non-null; a null bean leaves every local
                // null, which clears the five views.
                if (assetList != null) {
                    // read assetList.borrowerName
                    assetListBorrowerName = assetList.getBorrowerName();
                    // read assetList.loanNumber
                    assetListLoanNumber = assetList.getLoanNumber();
                    // read assetList.amount
                    assetListAmount = assetList.getAmount();
                    // read assetList.interest
                    assetListInterest = assetList.getInterest();
                    // read assetList.loanTerm
                    assetListLoanTerm = assetList.getLoanTerm();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips an unchanged
            // value, so repeating a pass with the same bean does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, assetListAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestText, assetListInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTermText, assetListLoanTerm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanNumberText, assetListLoanNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.borrowerNameText, assetListBorrowerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assetList
        flag 1 (0x2L): null
    flag mapping end*/
}
