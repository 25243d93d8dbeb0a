/*
 * Binds the undertake order layout to an order info object. The constructor maps the view tree
 * into 45 slots, keeps four extra text views privately, clears binding tags and schedules a full
 * pass. setPayOrderInfo stores the order, sets dirty bit 0, notifies observers and requests a
 * rebind. executeBindings then reads the order's amounts, discount, interest, lock period and
 * recipient text, adds commas to two amounts through StringUtils, and writes nine text views. The
 * countdown is only stored. Flags are copied and cleared under the object's lock, and no fields
 * are observed, so changes inside the same order object show only after the setter or
 * invalidateAll runs again.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;

public class PayActivityUndertakeBindingImpl extends PayActivityUndertakeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids fill slots 10 to 44. Slots 0 to 9 are the root and the nine text views
        // this class writes, found by binding tags; these ten are the views cleared with
        // setTag(null) below.
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.sv_scroller, 11);
        sViewsWithIds.put(R.id.tv_countdown, 12);
        sViewsWithIds.put(R.id.tv_amount_unit, 13);
        sViewsWithIds.put(R.id.tv_amount_label, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.bg_original_value, 17);
        sViewsWithIds.put(R.id.bg_discount_amount, 18);
        sViewsWithIds.put(R.id.bt_discount_amount_label, 19);
        sViewsWithIds.put(R.id.tv_discount_amount_label, 20);
        sViewsWithIds.put(R.id.bt_original_value_label, 21);
        sViewsWithIds.put(R.id.tv_original_value_label, 22);
        sViewsWithIds.put(R.id.cl_product_life, 23);
        sViewsWithIds.put(R.id.ll_lend_time, 24);
        sViewsWithIds.put(R.id.tv_lend_time, 25);
        sViewsWithIds.put(R.id.tv_lend, 26);
        sViewsWithIds.put(R.id.v_line_1, 27);
        sViewsWithIds.put(R.id.tv_match, 28);
        sViewsWithIds.put(R.id.ll_interest_time, 29);
        sViewsWithIds.put(R.id.tv_interest_time, 30);
        sViewsWithIds.put(R.id.tv_interest, 31);
        sViewsWithIds.put(R.id.v_line_2, 32);
        sViewsWithIds.put(R.id.tv_lockdays, 33);
        sViewsWithIds.put(R.id.ll_period_time, 34);
        sViewsWithIds.put(R.id.tv_period, 35);
        sViewsWithIds.put(R.id.tv_period_time, 36);
        sViewsWithIds.put(R.id.v_line_3, 37);
        sViewsWithIds.put(R.id.tv_subsequence, 38);
        sViewsWithIds.put(R.id.tv_over, 39);
        sViewsWithIds.put(R.id.tv_usable_amount, 40);
        sViewsWithIds.put(R.id.tv_usable_amount_unit, 41);
        sViewsWithIds.put(R.id.tv_tips, 42);
        sViewsWithIds.put(R.id.as_agreement, 43);
        sViewsWithIds.put(R.id.bb_confirm, 44);
    }
    /**
     * Slots 5, 6, 7 and 9 are bound views held only here, not as public fields of the binding.
     */
    @NonNull
    private final android.widget.TextView interestText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText discountAmountText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText transOrderAmountText;
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText transAmountLabelText;

    public PayActivityUndertakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots, one more than the highest index in sViewsWithIds, 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private PayActivityUndertakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is passed in the order of the parent's constructor parameters. For example,
        // slot 0 becomes rootLayout, slot 44 becomes confirmButton, and slot 1 becomes recipient.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) bindings[43]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[44]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[18]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[17]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[19]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[11]
            , (android.view.View) bindings[10]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            );
        // Clears the mapping tag on each of the ten tagged views before any binding runs.
        this.discountButton.setTag(null);
        this.interestText = (android.widget.TextView) bindings[5];
        this.interestText.setTag(null);
        this.discountAmountText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[6];
        this.discountAmountText.setTag(null);
        this.transOrderAmountText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[7];
        this.transOrderAmountText.setTag(null);
        this.transAmountLabelText = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[9];
        this.transAmountLabelText.setTag(null);
        this.rootLayout.setTag(null);
        this.transAmountText.setTag(null);
        this.userAvailableAmountText.setTag(null);
        this.lockPeriodText.setTag(null);
        this.recipient.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass writes all nine texts even before any
        // order is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit: 0x4 & 0x5 = 4, so the next pass writes every text.
                // The field's initial -1 has all bits set; this narrows it to the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has run, and again after setPayOrderInfo.
            // setCountdown sets no bit, so it never makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the two variable ids and returns false for any other id. A value of the wrong
        // type, for example a Long for countdown, makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.payOrderInfo == variableId) {
            setPayOrderInfo((com.sollelia.sollelia.module.pay.model.UndertakePayOrderInfo) variable);
        }
        else if (BindingVariables.countdown == variableId) {
            setCountdown((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayOrderInfo(@Nullable com.sollelia.sollelia.module.pay.model.UndertakePayOrderInfo PayOrderInfo) {
        this.mPayOrderInfo = PayOrderInfo;
        synchronized(this) {
            // Bit 0, which the 0x5 mask in executeBindings covers: 0x1 & 0x5 = 1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new order before the scheduled pass writes the
        // views.
        notifyPropertyChanged(BindingVariables.payOrderInfo);
        super.requestRebind();
    }
    @Override
    public void setCountdown(@Nullable java.lang.Integer Countdown) {
        // Only stored: no dirty bit, no notification and no rebind, so no view changes when the
        // countdown changes.
        this.mCountdown = Countdown;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that races with this pass
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one order object even if setPayOrderInfo
        // runs during it.
        com.sollelia.sollelia.module.pay.model.UndertakePayOrderInfo payOrderInfo = mPayOrderInfo;
        java.lang.String payOrderInfoTransOrderAmount = null;
        java.lang.String payOrderInfoTransAmount = null;
        android.text.SpannableStringBuilder payOrderInfoInterest = null;
        java.lang.String payOrderInfoRecipientDesc = null;
        java.lang.String payOrderInfoDiscount = null;
        java.lang.String transOrderAmountWithCommas = null;
        android.text.SpannableStringBuilder payOrderInfoUserAvailableAmountDesc = null;
        java.lang.String payOrderInfoDiscountAmount = null;
        android.text.SpannableStringBuilder payOrderInfoLockPeriod = null;
        java.lang.String discountAmountWithCommas = null;

        // Runs when bit 0 (a new order) or bit 2 (full rebind) is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null order every local stays null, and the null amounts are still passed
                // to addCommaToMoney below.
                if (payOrderInfo != null) {
                    // read payOrderInfo.transOrderAmount
                    payOrderInfoTransOrderAmount = payOrderInfo.getTransOrderAmount();
                    // read payOrderInfo.recipientDesc
                    payOrderInfoRecipientDesc = payOrderInfo.getRecipientDesc();
                    // read payOrderInfo.userAvailableAmountDesc
                    payOrderInfoUserAvailableAmountDesc = payOrderInfo.getUserAvailableAmountDesc();
                    // read payOrderInfo.lockPeriod
                    payOrderInfoLockPeriod = payOrderInfo.getLockPeriod();
                    // read payOrderInfo.transAmount
                    payOrderInfoTransAmount = payOrderInfo.getTransAmount();
                    // read payOrderInfo.discount
                    payOrderInfoDiscount = payOrderInfo.getDiscount();
                    // read payOrderInfo.interest
                    payOrderInfoInterest = payOrderInfo.getInterest();
                    // read payOrderInfo.discountAmount
                    payOrderInfoDiscountAmount = payOrderInfo.getDiscountAmount();
                }


                // read StringUtils.addCommaToMoney(payOrderInfo.transOrderAmount)
                transOrderAmountWithCommas = com.sollelia.sollelia.module.lib.core.util.StringUtils.addCommaToMoney(payOrderInfoTransOrderAmount);
                // read StringUtils.addCommaToMoney(payOrderInfo.discountAmount)
                discountAmountWithCommas = com.sollelia.sollelia.module.lib.core.util.StringUtils.addCommaToMoney(payOrderInfoDiscountAmount);
        }
        // Uses the same mask as the block above, so the values computed there are exactly the ones
        // written here.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged. Passing
            // null shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountButton, payOrderInfoDiscount);
            // interest, userAvailableAmountDesc and lockPeriod arrive as SpannableStringBuilder,
            // so their spans reach the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestText, payOrderInfoInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountAmountText, discountAmountWithCommas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transOrderAmountText, transOrderAmountWithCommas);
            // The same transAmount string goes to two views: this label text and the public
            // transAmountText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transAmountLabelText, payOrderInfoTransAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transAmountText, payOrderInfoTransAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAvailableAmountText, payOrderInfoUserAvailableAmountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockPeriodText, payOrderInfoLockPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipient, payOrderInfoRecipientDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside the order object never start a pass on
        // their own.
        return false;
    }
    // dirty flag: bit 0 payOrderInfo, bit 2 invalidate all
    private  long mDirtyFlags = -1L;
}
