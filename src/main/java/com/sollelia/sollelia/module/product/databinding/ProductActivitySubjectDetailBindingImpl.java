/*
 * Fills the subject detail screen from two bound variables, a SubjectProduct and a title string,
 * and drives an included bottom bar binding alongside it. Setters record which input changed as a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, and writes only the views whose inputs are marked. The included bottom binding is
 * invalidated, given the lifecycle owner, checked for pending work and executed together with this
 * one, so both parts of the screen refresh in the same pass. Every method that uses mDirtyFlags
 * reads and writes it under the instance lock.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;

public class ProductActivitySubjectDetailBindingImpl extends ProductActivitySubjectDetailBinding {

    /**
     * Non-null here because the layout includes another layout; mapBindings uses it to create the
     * bottom bar's binding in its slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view IDs to slots 20 to 28 of the bindings array, so mapBindings puts those views
     * where the constructor expects them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * This view and rootLayout above are only captured so their tags can be cleared; every other
     * private view below receives data in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout productTypeLayout;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout interestTypeLayout;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout repayTypeLayout;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout transferLayout;
    @NonNull
    private final android.widget.TextView raiseEndDateText;
    @NonNull
    private final android.widget.TextView transferRemarkText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText yearInterestText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText loanTermsText;
    @NonNull
    private final android.widget.TextView loanTermsUnitText;

    static {
        // Room for 29 binding slots, the same count the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The included bottom layout sits under the root (index 0) and its binding lands in slot
        // 19, which the constructor passes up as bottomBuyBar.
        sIncludes.setIncludes(0,
                new String[] {"common_layout_financing_bottom"},
                new int[] {19},
                new int[] {com.sollelia.sollelia.module.lib.core.R.layout.common_layout_financing_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slide_details_layout, 20);
        sViewsWithIds.put(R.id.top_scroll_view, 21);
        sViewsWithIds.put(R.id.subject_detail_interest_unit, 22);
        sViewsWithIds.put(R.id.product_detail_total_money_unit, 23);
        sViewsWithIds.put(R.id.subject_agreement, 24);
        sViewsWithIds.put(R.id.subject_bottom_view, 25);
        sViewsWithIds.put(R.id.frame_layout, 26);
        sViewsWithIds.put(R.id.product_detail_tab_layout, 27);
        sViewsWithIds.put(R.id.product_detail_viewpager, 28);
    }
    /**
     * Bit layout: 0x1 marks a whole-object change reported by the bottom bar binding, 0x2 a new
     * subjectProduct, 0x4 a new subjectTitle and 0x8 a full invalidation. Starts with every bit
     * set; the constructor's invalidateAll call then replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree once and returns a 29-slot array holding the views and
     * the included binding, which the private constructor unpacks.
     */
    public ProductActivitySubjectDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ProductActivitySubjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, declares one observed local field, the included bottom binding,
        // whose changes reach onFieldChange as local field id 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[26]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout) bindings[27]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[10]
                , (android.widget.TextView) bindings[23]
                , (com.sollelia.sollelia.module.lib.core.widget.viewpager.DragViewPager) bindings[28]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar) bindings[7]
                , (com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.XsDragLayout) bindings[20]
                , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[24]
                , (android.view.View) bindings[25]
                , (com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutFinancingBottomBinding) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.DragScrollView) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
        );
        // rootLayout is slot 0, the root of the tree passed to mapBindings; each view that
        // receives data has its lookup tag reset to null after it is found.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.productTypeLayout = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[11];
        this.productTypeLayout.setTag(null);
        this.interestTypeLayout = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[12];
        this.interestTypeLayout.setTag(null);
        this.repayTypeLayout = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[13];
        this.repayTypeLayout.setTag(null);
        this.transferLayout = (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[14];
        this.transferLayout.setTag(null);
        this.raiseEndDateText = (android.widget.TextView) bindings[16];
        this.raiseEndDateText.setTag(null);
        this.transferRemarkText = (android.widget.TextView) bindings[18];
        this.transferRemarkText.setTag(null);
        this.yearInterestText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4];
        this.yearInterestText.setTag(null);
        this.loanTermsText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5];
        this.loanTermsText.setTag(null);
        this.loanTermsUnitText = (android.widget.TextView) bindings[6];
        this.loanTermsUnitText.setTag(null);
        // The parent's fields are already assigned by the super call, so their tags can be cleared
        // here as well.
        this.amountDimmedText.setTag(null);
        this.amountText.setTag(null);
        this.rateDimmedText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.noteText.setTag(null);
        this.bottomLayout.setTag(null);
        // Links this binding to the root view so it can be found from the view later, then marks
        // everything dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them in: 0x8 alone selects both the product block and
     * the title block in executeBindings, because masks 0xa and 0xc both contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The bottom bar keeps its own dirty state, so it must be invalidated separately to redraw
        // in the same pass.
        bottomBuyBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work for either binding; the lock covers only this binding's flags, and the
     * bottom bar is checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBuyBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; returns false for an id this layout does not declare,
     * so the caller can tell the value was not taken. A value of the wrong type for a known id
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.subjectProduct == variableId) {
            setSubjectProduct((com.sollelia.sollelia.module.pay.model.SubjectProduct) variable);
        } else if (BindingVariables.subjectTitle == variableId) {
            setSubjectTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the product, sets bit 0x2 so the product-driven views are rewritten, notifies
     * property listeners and schedules a pass. A null product is allowed and blanks those views on
     * the next pass.
     */
    @Override
    public void setSubjectProduct(@Nullable com.sollelia.sollelia.module.pay.model.SubjectProduct SubjectProduct) {
        this.mSubjectProduct = SubjectProduct;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.subjectProduct);
        super.requestRebind();
    }

    /**
     * Same steps with bit 0x4, which executeBindings tests only before writing titleText.
     */
    @Override
    public void setSubjectTitle(@Nullable java.lang.String SubjectTitle) {
        this.mSubjectTitle = SubjectTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.subjectTitle);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included bottom bar follows this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBuyBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the bottom bar binding; any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomBinding((com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutFinancingBottomBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (_all) sets bit 0x1 and returns true to ask for a rebind; a
     * single-property change returns false and leaves the flags alone. No block in executeBindings
     * tests 0x1, but each pass ends by running the bottom bar's bindings.
     */
    private boolean onChangeBottomBinding(com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutFinancingBottomBinding BottomBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.sollelia.sollelia.module.pay.model.SubjectProduct subjectProduct = mSubjectProduct;
        java.lang.String subjectTitle = mSubjectTitle;
        // One local per product property, filled only when the product is present and read only
        // when the product block below runs.
        java.lang.String subjectProductTransferRemark = null;
        java.lang.String subjectProductSurplusAmtUnit = null;
        java.lang.String subjectProductRepayType = null;
        android.text.SpannableString subjectProductYearInterest = null;
        java.lang.String subjectProductRaiseEndDate = null;
        java.lang.String subjectProductRaiseDay = null;
        java.lang.String subjectProductJoinPercent = null;
        java.lang.String subjectProductName = null;
        java.lang.String subjectProductLoanAmt = null;
        java.lang.String subjectProductTransfer = null;
        java.lang.String subjectProductLoanTermsUnit = null;
        java.lang.String subjectProductInterestType = null;
        java.lang.String subjectProductSurplusAmt = null;
        java.lang.String subjectProductProductType = null;
        java.lang.String subjectProductLoanTerms = null;
        // These zero defaults are read only inside the 0xa block at the end, and the 0xa block
        // above always overwrites them first.
        int transferRemarkVisibility = 0;
        int raiseEndDateVisibility = 0;

        // Example: after setSubjectTitle alone the flags are 0x4, and 0x4 & 0xa is 0, so no
        // product getter runs; after invalidateAll the flags are 0x8, which passes both this test
        // and the 0xc test below.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null product every value stays null, and TextUtils.isEmpty(null) is true, so
            // both visibilities below become GONE.
            if (subjectProduct != null) {
                // read subjectProduct.transferRemark
                subjectProductTransferRemark = subjectProduct.getTransferRemark();
                // read subjectProduct.surplusAmtUnit
                subjectProductSurplusAmtUnit = subjectProduct.getSurplusAmtUnit();
                // read subjectProduct.repayType
                subjectProductRepayType = subjectProduct.getRepayType();
                // read subjectProduct.yearInterest
                subjectProductYearInterest = subjectProduct.getYearInterest();
                // read subjectProduct.raiseEndDate
                subjectProductRaiseEndDate = subjectProduct.getRaiseEndDate();
                // read subjectProduct.raiseDay
                subjectProductRaiseDay = subjectProduct.getRaiseDay();
                // read subjectProduct.joinPercent
                subjectProductJoinPercent = subjectProduct.getJoinPercent();
                // read subjectProduct.name
                subjectProductName = subjectProduct.getName();
                // read subjectProduct.loanAmt
                subjectProductLoanAmt = subjectProduct.getLoanAmt();
                // read subjectProduct.transfer
                subjectProductTransfer = subjectProduct.getTransfer();
                // read subjectProduct.loanTermsUnit
                subjectProductLoanTermsUnit = subjectProduct.getLoanTermsUnit();
                // read subjectProduct.interestType
                subjectProductInterestType = subjectProduct.getInterestType();
                // read subjectProduct.surplusAmt
                subjectProductSurplusAmt = subjectProduct.getSurplusAmt();
                // read subjectProduct.productType
                subjectProductProductType = subjectProduct.getProductType();
                // read subjectProduct.loanTerms
                subjectProductLoanTerms = subjectProduct.getLoanTerms();
            }


            // read TextUtils.isEmpty(subjectProduct.transferRemark)
            boolean transferRemarkEmpty = android.text.TextUtils.isEmpty(subjectProductTransferRemark);
            // read TextUtils.isEmpty(subjectProduct.raiseEndDate)
            boolean raiseEndDateEmpty = android.text.TextUtils.isEmpty(subjectProductRaiseEndDate);
            if ((dirtyFlags & 0xaL) != 0) {
                if (transferRemarkEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (raiseEndDateEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(subjectProduct.transferRemark) ? View.GONE : View.VISIBLE
            transferRemarkVisibility = ((transferRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(subjectProduct.raiseEndDate) ? View.GONE : View.VISIBLE
            raiseEndDateVisibility = ((raiseEndDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same mask that guarded the reads, so no view is given a value that this pass
        // did not read.
        if ((dirtyFlags & 0xaL) != 0) {
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.productTypeLayout, subjectProductProductType);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.interestTypeLayout, subjectProductInterestType);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.repayTypeLayout, subjectProductRepayType);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRightText(this.transferLayout, subjectProductTransfer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseEndDateText, subjectProductRaiseEndDate);
            // raiseEndDateText is hidden when its own text is empty. transferRemarkText gets its
            // text below without a visibility change; bottomLayout takes the remark-based
            // visibility instead.
            this.raiseEndDateText.setVisibility(raiseEndDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferRemarkText, subjectProductTransferRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountDimmedText, subjectProductSurplusAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, subjectProductSurplusAmtUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateDimmedText, subjectProductLoanAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subjectProductName);
            // The join percentage is passed as a string, and turning it into progress is left to
            // BindingUtil.setNumberProgress.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setNumberProgress(this.progressBar, subjectProductJoinPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, subjectProductRaiseDay);
            // GONE when the transfer remark is null or empty, VISIBLE otherwise.
            this.bottomLayout.setVisibility(transferRemarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTermsText, subjectProductLoanTerms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearInterestText, subjectProductYearInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTermsUnitText, subjectProductLoanTermsUnit);
        }
        // Mask 0xc covers a new title (0x4) or a full invalidation (0x8); the title comes from
        // mSubjectTitle even when the product block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subjectTitle);
        }
        // Runs the bottom bar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(bottomBuyBar);
    }
}
