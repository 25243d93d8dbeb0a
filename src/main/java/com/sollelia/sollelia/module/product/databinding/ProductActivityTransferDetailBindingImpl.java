/*
 * Writes a TransferProductDetail into the transfer detail views and tracks pending work in two
 * dirty bits. setTransferProductDetail stores the value, sets bit 0x1 and schedules a pass;
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits, clears them and, if
 * either is set, reads every property and writes every bound view in one block. The layout has no
 * included bindings and no observed fields, so onFieldChange never asks for a rebind. With a null
 * detail all texts are set to null and oldProductLayout is hidden.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductActivityTransferDetailBindingImpl extends ProductActivityTransferDetailBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views found by plain ID into slots 12 to 18 of the 19-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Private views that receive data in executeBindings; rootLayout above only has its tag
     * cleared.
     */
    @NonNull
    private final android.widget.TextView transferRemarkText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText yearInterestText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText transferTermsText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout remainPrincipalLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.top_scroll_view, 13);
        sViewsWithIds.put(R.id.transfer_detail_interest_unit, 14);
        sViewsWithIds.put(R.id.product_detail_surplus_money_unit, 15);
        sViewsWithIds.put(R.id.product_detail_total_money_unit, 16);
        sViewsWithIds.put(R.id.transfer_agreement, 17);
        sViewsWithIds.put(R.id.transfer_old_product, 18);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a new detail object and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings returns a 19-slot array of views, which the private constructor unpacks.
     */
    public ProductActivityTransferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProductActivityTransferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which returns false for every id.
        super(bindingComponent, root, 0
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar) bindings[5]
                , (android.view.View) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[18]
                , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
        );
        // Each view that receives data has its lookup tag cleared after it is found.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transferRemarkText = (android.widget.TextView) bindings[11];
        this.transferRemarkText.setTag(null);
        this.yearInterestText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3];
        this.yearInterestText.setTag(null);
        this.transferTermsText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4];
        this.transferTermsText.setTag(null);
        this.remainPrincipalLayout = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[8];
        this.remainPrincipalLayout.setTag(null);
        this.surplusAmountText.setTag(null);
        this.loanAmountText.setTag(null);
        this.riskLevelText.setTag(null);
        this.projectNameText.setTag(null);
        this.joinPercentProgress.setTag(null);
        this.remainInterestLayout.setTag(null);
        this.oldProductLayout.setTag(null);
        // Registers this binding on the root view, then marks everything dirty so the first pass
        // fills all views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 rather than OR-ing it in; nothing is lost, because mask 0x3 treats both bits the
     * same way.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Pending only while a dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the transferProductDetail id; other ids return false and leave the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.transferProductDetail == variableId) {
            setTransferProductDetail((com.sollelia.sollelia.module.product.model.TransferProductDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and blanks the bound views on the next pass; listeners are notified before
     * the rebind is requested.
     */
    @Override
    public void setTransferProductDetail(@Nullable com.sollelia.sollelia.module.product.model.TransferProductDetail transferProductDetail) {
        this.transferProductDetail = transferProductDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.transferProductDetail);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so changes made during this pass schedule the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.sollelia.sollelia.module.product.model.TransferProductDetail transferProductDetail = this.transferProductDetail;
        // Values default to null and are filled only when the detail is present.
        java.lang.String transferProductDetailTransferTerms = null;
        java.lang.String transferProductDetailTransferRemark = null;
        java.lang.String transferProductDetailRiskLevel = null;
        java.lang.String transferProductDetailRemainPrincipal = null;
        java.lang.String transferProductDetailJoinPercent = null;
        java.lang.String transferProductDetailProjectName = null;
        android.text.SpannableString transferProductDetailYearInterest = null;
        java.lang.String transferProductDetailRemainInterest = null;
        java.lang.String transferProductDetailSurplusAmt = null;
        java.lang.String transferProductDetailLoanAmt = null;
        int transferRemarkVisibility = 0;

        // Example: after setTransferProductDetail the flags are 0x1, and 0x1 & 0x3 is 1, so this
        // block runs; with no bits set the result is 0 and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null detail leaves every value null, and TextUtils.isEmpty(null) is true, so the
            // remark counts as empty.
            if (transferProductDetail != null) {
                // read transferProductDetail.transferTerms
                transferProductDetailTransferTerms = transferProductDetail.getTransferTerms();
                // read transferProductDetail.transferRemark
                transferProductDetailTransferRemark = transferProductDetail.getTransferRemark();
                // read transferProductDetail.riskLevel
                transferProductDetailRiskLevel = transferProductDetail.getRiskLevel();
                // read transferProductDetail.remainPrincipal
                transferProductDetailRemainPrincipal = transferProductDetail.getRemainPrincipal();
                // read transferProductDetail.joinPercent
                transferProductDetailJoinPercent = transferProductDetail.getJoinPercent();
                // read transferProductDetail.projectName
                transferProductDetailProjectName = transferProductDetail.getProjectName();
                // read transferProductDetail.yearInterest
                transferProductDetailYearInterest = transferProductDetail.getYearInterest();
                // read transferProductDetail.remainInterest
                transferProductDetailRemainInterest = transferProductDetail.getRemainInterest();
                // read transferProductDetail.surplusAmt
                transferProductDetailSurplusAmt = transferProductDetail.getSurplusAmt();
                // read transferProductDetail.loanAmt
                transferProductDetailLoanAmt = transferProductDetail.getLoanAmt();
            }


            // read TextUtils.isEmpty(transferProductDetail.transferRemark)
            boolean transferRemarkEmpty = android.text.TextUtils.isEmpty(transferProductDetailTransferRemark);
            if ((dirtyFlags & 0x3L) != 0) {
                if (transferRemarkEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(transferProductDetail.transferRemark) ? View.GONE : View.VISIBLE
            transferRemarkVisibility = ((transferRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes every bound view. remainPrincipal and remainInterest go to the right text of
        // their LeftAndRightLayout, and joinPercent is passed as a string to
        // BindingUtil.setNumberProgress.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferRemarkText, transferProductDetailTransferRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearInterestText, transferProductDetailYearInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferTermsText, transferProductDetailTransferTerms);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.remainPrincipalLayout, transferProductDetailRemainPrincipal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surplusAmountText, transferProductDetailSurplusAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountText, transferProductDetailLoanAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.riskLevelText, transferProductDetailRiskLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, transferProductDetailProjectName);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setNumberProgress(this.joinPercentProgress, transferProductDetailJoinPercent);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.remainInterestLayout, transferProductDetailRemainInterest);
            // GONE when the transfer remark is null or empty, VISIBLE otherwise;
            // transferRemarkText keeps its own visibility.
            this.oldProductLayout.setVisibility(transferRemarkVisibility);
        }
    }

    /**
     * With no observed fields, no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
