/*
 * Concrete binding for pay_activity_pay_order. It locates 46 views in one pass, keeps a two-bit
 * dirty mask, and on each binding pass copies four formatted texts from the product model into
 * their views. setProduct and invalidateAll set bits and call requestRebind, and the library later
 * runs executeBindings, which snapshots and clears the mask under the instance lock before reading
 * product. Bit 0 marks a product change and bit 1 a full refresh; both lead to the same four
 * setText calls, because only one variable feeds this layout.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.pay.BR;
import com.sollelia.sollelia.module.pay.R;

public class PayActivityPayOrderBindingImpl extends PayActivityPayOrderBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own for mapBindings
     * to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 5 to 45 come from this table,
     * while slots 0 to 4 (the root and the four bound text views) have no entry here and are found
     * through the tags they carry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.sv_scroller, 6);
        sViewsWithIds.put(R.id.puf_rolling_msg, 7);
        sViewsWithIds.put(R.id.tv_interest_label, 8);
        sViewsWithIds.put(R.id.tv_period_label, 9);
        sViewsWithIds.put(R.id.cl_main_area, 10);
        sViewsWithIds.put(R.id.ll_rest_room, 11);
        sViewsWithIds.put(R.id.tv_rest_room_label, 12);
        sViewsWithIds.put(R.id.ll_reward, 13);
        sViewsWithIds.put(R.id.tcl_tag_container, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.cl_product_life, 16);
        sViewsWithIds.put(R.id.ll_lend_time, 17);
        sViewsWithIds.put(R.id.tv_lend_time, 18);
        sViewsWithIds.put(R.id.tv_lend, 19);
        sViewsWithIds.put(R.id.v_line_1, 20);
        sViewsWithIds.put(R.id.tv_match, 21);
        sViewsWithIds.put(R.id.ll_interest_time, 22);
        sViewsWithIds.put(R.id.tv_interest_time, 23);
        sViewsWithIds.put(R.id.tv_interest, 24);
        sViewsWithIds.put(R.id.v_line_2, 25);
        sViewsWithIds.put(R.id.tv_lockdays, 26);
        sViewsWithIds.put(R.id.ll_period_time, 27);
        sViewsWithIds.put(R.id.tv_period_time, 28);
        sViewsWithIds.put(R.id.tv_period, 29);
        sViewsWithIds.put(R.id.v_line_3, 30);
        sViewsWithIds.put(R.id.tv_subsequence, 31);
        sViewsWithIds.put(R.id.tv_over, 32);
        sViewsWithIds.put(R.id.ncv_num_controller, 33);
        sViewsWithIds.put(R.id.rl_invest_notice, 34);
        sViewsWithIds.put(R.id.tv_expect_interest, 35);
        sViewsWithIds.put(R.id.tv_notice, 36);
        sViewsWithIds.put(R.id.tv_max_invest_amount, 37);
        sViewsWithIds.put(R.id.lrl_before_amount, 38);
        sViewsWithIds.put(R.id.lrl_balance_pay, 39);
        sViewsWithIds.put(R.id.lrl_cash_reward, 40);
        sViewsWithIds.put(R.id.lrl_coupon, 41);
        sViewsWithIds.put(R.id.ll_tips, 42);
        sViewsWithIds.put(R.id.tv_tips, 43);
        sViewsWithIds.put(R.id.as_agreement, 44);
        sViewsWithIds.put(R.id.bb_confirm, 45);
    }
    // pending-rebind bits, see the flag mapping below
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills an array of 46 slots. That count must
     * stay one above the highest index in use, 45, or the casts in the private constructor would
     * read past the array.
     */
    public PayActivityPayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type, in the order of the parent constructor's arguments. A
     * slot that holds a different view type fails here with ClassCastException. localFieldCount is
     * 0 because no observable object is watched.
     */
    private PayActivityPayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) bindings[44]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[45]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[39]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[38]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[40]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[41]
            , (com.sollelia.sollelia.module.pay.view.widget.NumControllerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.sollelia.sollelia.module.lib.core.widget.view.PushUpFlipper) bindings[7]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.view.View) bindings[15]
            , (android.widget.ScrollView) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            );
        // Slots 0 to 4 were found by their tags, and those tags are cleared once the views are
        // mapped. Views found by id carried no such tag.
        this.interest.setTag(null);
        this.period.setTag(null);
        this.container.setTag(null);
        this.usableBalance.setTag(null);
        this.restRoom.setTag(null);
        // Records this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Forces a first pass so the four texts are set even if setProduct is never called; with
        // no product they receive null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending product bit is dropped. That is harmless,
     * because 0x2 alone still passes the 0x3 test in executeBindings and the pass refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The field starts at -1L, so this is already true before the
     * constructor's invalidateAll, and only executeBindings resets the mask to 0.
     */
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
     * Generic entry point keyed by BR ids. For BR.product the value is cast and passed to
     * setProduct, so a non-null object of another type throws ClassCastException. Any other id is
     * ignored and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((com.sollelia.sollelia.module.pay.model.BaseProductDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0 is set, so a pass that sees the bit also sees the new
     * object. notifyPropertyChanged informs listeners of BR.product, and requestRebind only
     * schedules executeBindings rather than running it.
     */
    @Override
    public void setProduct(@Nullable com.sollelia.sollelia.module.pay.model.BaseProductDetailBean Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    /**
     * Returns false because the constructor registers no observable fields, so no field id can
     * arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and zeroed in one locked step. A setProduct that lands while the texts
        // are being set raises a bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.text.SpannableString productInterest = null;
        com.sollelia.sollelia.module.pay.model.BaseProductDetailBean product = this.product;
        android.text.SpannableString productPeriod = null;
        android.text.SpannableStringBuilder productUsableBalanceDisplay = null;
        android.text.SpannableStringBuilder productRestRoomDisplay = null;

        // Worked case: after setProduct the mask is 0x1, and 0x1 & 0x3 = 0x1, so the getters run;
        // after invalidateAll it is 0x2, which also passes. Only a mask of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product all four locals stay null. The second block still runs and
                // clears each view's text through TextViewBindingAdapter.
                if (product != null) {
                    // read product.interest
                    productInterest = product.getInterest();
                    // read product.period
                    productPeriod = product.getPeriod();
                    // read product.usableBalanceDisplay
                    productUsableBalanceDisplay = product.getUsableBalanceDisplay();
                    // read product.restRoomDisplay
                    productRestRoomDisplay = product.getRestRoomDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one before
            // writing, and the Spannable values keep their styling because they are passed as
            // CharSequence.
            TextViewBindingAdapter.setText(this.interest, productInterest);
            TextViewBindingAdapter.setText(this.period, productPeriod);
            TextViewBindingAdapter.setText(this.usableBalance, productUsableBalanceDisplay);
            TextViewBindingAdapter.setText(this.restRoom, productRestRoomDisplay);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
