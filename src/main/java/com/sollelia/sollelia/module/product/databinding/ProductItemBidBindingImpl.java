/*
 * Writes a BidListBean into the bid item's text views. The amount gets a ¥ prefix and the interest
 * a % suffix; the title and status are copied as they are. setBidList and invalidateAll raise bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the
 * object's lock, then builds and sets the strings. The period view is found by id and left
 * untouched here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.BidListBean;

public class ProductItemBidBindingImpl extends ProductItemBidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the period view is looked up by id, in slot 5; slots 1 to 4 are filled by
        // mapBindings from the rest of the layout.
        sViewsWithIds.put(R.id.tv_period_str, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ProductItemBidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductItemBidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: slot 2 is the amount view, 1 the title, 3 the
        // interest, 5 the period and 4 the status.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lendAmountView.setTag(null);
        this.loanTitleView.setTag(null);
        this.interestView.setTag(null);
        // Tags are reset only on the root and on the four views this class writes; the period view
        // is not among them.
        this.loanStatusView.setTag(null);
        setRootTag(root);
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
        // Any id other than bidList returns false.
        if (BindingVariables.bidList == variableId) {
            setBidList((BidListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBidList(@Nullable BidListBean BidList) {
        this.mBidList = BidList;
        synchronized(this) {
            // Raised under the lock executeBindings uses to read and clear the flags, so a change
            // made during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bidList);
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
        java.lang.String sInterest = null;
        java.lang.String sLoanStatus = null;
        java.lang.String sLoanTitle = null;
        java.lang.String sLendAmount = null;
        java.lang.String concatAndroidStringStringSymbol = null;
        com.sollelia.sollelia.module.product.model.BidListBean bidList = mBidList;
        java.lang.String concatAndroidStringSpaceStringPeriod = null;

        // Mask 0x3 matches either the setter's 0x1 or invalidateAll's 0x2, so all four views are
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the four strings stay null, yet the concatenations below still
                // run. Java turns null into the text "null", so the views would show "null%" and
                // "¥null", while the title and status are cleared.
                if (bidList != null) {
                    // read bidList.loanStatus
                    sLoanStatus = bidList.getLoanStatus();
                    // read bidList.interest
                    sInterest = bidList.getInterest();
                    // read bidList.lendAmount
                    sLendAmount = bidList.getLendAmount();
                    // read bidList.loanTitle
                    sLoanTitle = bidList.getLoanTitle();
                }

                // read (bidList.interest) + ("%")
                concatAndroidStringStringSymbol = (sInterest) + ("%");

                // read ("¥") + (bidList.lendAmount)
                concatAndroidStringSpaceStringPeriod = ("¥") + (sLendAmount);
        }
        // Values are set in the same pass that built them. For example, interest "8.5" shows as
        // "8.5%" and lendAmount "1000" as "¥1000".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lendAmountView, concatAndroidStringSpaceStringPeriod);
            TextViewBindingAdapter.setText(this.loanTitleView, sLoanTitle);
            TextViewBindingAdapter.setText(this.interestView, concatAndroidStringStringSymbol);
            TextViewBindingAdapter.setText(this.loanStatusView, sLoanStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bidList
        flag 1 (0x2L): null
    flag mapping end*/
}
