/*
 * Copies seven strings from a WithdrawStatusBean into eight TextViews; the stepFirstTime string
 * goes to two of them. setWithdrawStatus stores the bean, sets dirty bit 0x1, notifies property
 * observers and requests a rebind. invalidateAll, called from the constructor, sets bit 0x2 so the
 * first pass runs even with no bean. executeBindings takes and clears the flags under the lock,
 * reads every getter once when the bean is non-null, then writes all eight views together. The
 * arrow, progress image, details container and main bar are only located, never written.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.pay.BR;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.WithdrawStatusBean;

public class PayItemActivityWithdrawProgressBindingImpl extends PayItemActivityWithdrawProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four id'd views sit in slots 9 to 12. Slots 1 to 8 hold the expression-bound
        // TextViews and slot 0 holds the root.
        sViewsWithIds.put(R.id.rl_main_bar, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.ll_withdraw_details, 11);
        sViewsWithIds.put(R.id.iv_progress, 12);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public PayItemActivityWithdrawProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PayItemActivityWithdrawProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; for example, bindings[1] is
        // titleText and bindings[3] is resultText. A wrong index would fail the cast or wire the
        // wrong view.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[12],
                (android.widget.LinearLayout) bindings[11], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on each expression-bound TextView once mapBindings has used it to place
        // that view.
        this.drawMsgText.setTag(null);
        this.titleText.setTag(null);
        this.stepFirstText.setTag(null);
        this.stepFirstTimeText.setTag(null);
        this.stepSecondTimeText.setTag(null);
        this.stepSecondText.setTag(null);
        this.stepFirstTimeLabel.setTag(null);
        this.resultText.setTag(null);
        // Ties this binding to the root view so that later bind calls return it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit. Because this call replaces the -1L start value, that
                // value never reaches executeBindings.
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
        // Any other id returns false, since this layout declares only withdrawStatus. A value of
        // another type passed with this id fails the cast.
        if (BR.withdrawStatus == variableId) {
            setWithdrawStatus((WithdrawStatusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawStatus(@Nullable WithdrawStatusBean withdrawStatus) {
        // The field is written before the flag, because executeBindings reads this.withdrawStatus
        // after taking the flags and must see this bean or a later one.
        this.withdrawStatus = withdrawStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdrawStatus);
        // Rebind requests are coalesced while one is pending, so several quick sets can lead to a
        // single pass that reads only the last bean.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered and this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a concurrent setter's bit from being
        // lost: it is either included now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String withdrawStatusStepSecondTime = null;
        java.lang.String withdrawStatusResult = null;
        java.lang.String withdrawStatusStepFirstTime = null;
        java.lang.String withdrawStatusDrawMsg = null;
        java.lang.String withdrawStatusStepSecond = null;
        com.sollelia.sollelia.module.pay.model.WithdrawStatusBean withdrawStatus = this.withdrawStatus;
        java.lang.String withdrawStatusStepFirst = null;
        java.lang.String withdrawStatusTitle = null;

        // Example: the constructor leaves 0x2, and 0x2 & 0x3 = 2, so the texts are written. They
        // are all null if no bean has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (withdrawStatus != null) {
                    // read withdrawStatus.stepSecondTime
                    withdrawStatusStepSecondTime = withdrawStatus.getStepSecondTime();
                    // read withdrawStatus.result
                    withdrawStatusResult = withdrawStatus.getResult();
                    // read withdrawStatus.stepFirstTime
                    withdrawStatusStepFirstTime = withdrawStatus.getStepFirstTime();
                    // read withdrawStatus.drawMsg
                    withdrawStatusDrawMsg = withdrawStatus.getDrawMsg();
                    // read withdrawStatus.stepSecond
                    withdrawStatusStepSecond = withdrawStatus.getStepSecond();
                    // read withdrawStatus.title
                    withdrawStatusTitle = withdrawStatus.getTitle();
                    // read withdrawStatus.stepFirst
                    withdrawStatusStepFirst = withdrawStatus.getStepFirst();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.drawMsgText, withdrawStatusDrawMsg);
            TextViewBindingAdapter.setText(this.titleText, withdrawStatusTitle);
            TextViewBindingAdapter.setText(this.stepFirstText, withdrawStatusStepFirst);
            TextViewBindingAdapter.setText(this.stepFirstTimeText, withdrawStatusStepFirstTime);
            TextViewBindingAdapter.setText(this.stepSecondTimeText, withdrawStatusStepSecondTime);
            TextViewBindingAdapter.setText(this.stepSecondText, withdrawStatusStepSecond);
            // Receives the same stepFirstTime string that was written to stepFirstTimeText.
            TextViewBindingAdapter.setText(this.stepFirstTimeLabel, withdrawStatusStepFirstTime);
            TextViewBindingAdapter.setText(this.resultText, withdrawStatusResult);
        }
    }

}
