/*
 * Renders a FinanceGoldInfoBean into six text views: yesterday's income, total income, final
 * amount, interest, end time and remark. setFinanceGoldInfo stores the bean, sets a dirty bit and
 * schedules a rebind. executeBindings later reads the bean once and writes every text. The
 * dirty-flag word is shared by the setter, invalidateAll and executeBindings, and it changes only
 * under the object's lock. The status button and income text are found by id and passed to the
 * base class for callers; they get no data here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FinanceGoldInfoBean;

public class ProductActivityFinanceGoldInfoBindingImpl extends ProductActivityFinanceGoldInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two id-only views take slots 8 and 9, after the eight tagged views in slots 0 to
        // 7, which gives the array of 10 that the private constructor reads.
        sViewsWithIds.put(R.id.tv_income, 8);
        sViewsWithIds.put(R.id.btn_status, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public ProductActivityFinanceGoldInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductActivityFinanceGoldInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 9 comes before the income text from slot 8, because the base
        // constructor takes them in that order; swapping them would fail at the casts.
        super(bindingComponent, root, 0
            , (RoundShadowButton) bindings[9]
            , (DimmedText) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 0 to 7 come from layout tags, and each tag is reset to null once its view is
        // stored.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the rebind-everything flag so the first frame shows the bean, or empty texts while
        // the bean is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the initial all-ones value with 0x2 keeps hasPendingBindings true
                // until the first executeBindings clears it.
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
        // Only BindingVariables.financeGoldInfo is accepted; any other id returns false without
        // side effects, and an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.financeGoldInfo == variableId) {
            setFinanceGoldInfo((FinanceGoldInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinanceGoldInfo(@Nullable FinanceGoldInfoBean FinanceGoldInfo) {
        this.financeGoldInfo = FinanceGoldInfo;
        synchronized(this) {
            // Only the flag is set here; the texts change when the scheduled rebind runs, or
            // sooner if executePendingBindings is called.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.financeGoldInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so a field change can never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a concurrent setter's
            // flag survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String financeGoldInfoTotalIncome = null;
        String financeGoldInfoFinalAmount = null;
        String financeGoldInfoRemark = null;
        String financeGoldInfoInterest = null;
        FinanceGoldInfoBean financeGoldInfo = this.financeGoldInfo;
        String financeGoldInfoEndTime = null;
        String financeGoldInfoYesterdayIncome = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all six strings null, so each text view is set to null and
                // shows empty.
                if (financeGoldInfo != null) {
                    // read financeGoldInfo.endTime
                    financeGoldInfoEndTime = financeGoldInfo.getEndTime();
                    // read financeGoldInfo.remark
                    financeGoldInfoRemark = financeGoldInfo.getRemark();
                    // read financeGoldInfo.interest
                    financeGoldInfoInterest = financeGoldInfo.getInterest();
                    // read financeGoldInfo.totalIncome
                    financeGoldInfoTotalIncome = financeGoldInfo.getTotalIncome();
                    // read financeGoldInfo.finalAmount
                    financeGoldInfoFinalAmount = financeGoldInfo.getFinalAmount();
                    // read financeGoldInfo.yesterdayIncome
                    financeGoldInfoYesterdayIncome = financeGoldInfo.getYesterdayIncome();
                }
        }
        // Mask 0x3 covers both the bean flag and the invalidate flag; for example, after
        // setFinanceGoldInfo dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so all six views are rewritten,
        // whichever bean field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, financeGoldInfoYesterdayIncome);
            TextViewBindingAdapter.setText(this.mboundView3, financeGoldInfoTotalIncome);
            TextViewBindingAdapter.setText(this.mboundView4, financeGoldInfoFinalAmount);
            TextViewBindingAdapter.setText(this.mboundView5, financeGoldInfoInterest);
            TextViewBindingAdapter.setText(this.mboundView6, financeGoldInfoEndTime);
            TextViewBindingAdapter.setText(this.mboundView7, financeGoldInfoRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financeGoldInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
