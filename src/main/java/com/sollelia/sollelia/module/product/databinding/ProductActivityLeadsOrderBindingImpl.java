/*
 * Binds an order detail object and a click listener to an order screen of text views, image views
 * and six clickable row layouts. setDetail and setClickListener each store their value, set their
 * own dirty bit and request a rebind, and invalidateAll sets a third bit. executeBindings takes
 * and clears the bits under the lock, then updates only the affected views. The eleven text values
 * change when the detail or a full refresh is pending, and the six row listeners change when the
 * listener or a full refresh is pending. mDirtyFlags is the state that the setters and the binding
 * pass share.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.model.FreeGoodsDetail;

public class ProductActivityLeadsOrderBindingImpl extends ProductActivityLeadsOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_profits, 18);
        sViewsWithIds.put(R.id.tv_total_profits_str, 19);
        sViewsWithIds.put(R.id.tv_introduction, 20);
        sViewsWithIds.put(R.id.iv_yesterday_profits, 21);
        sViewsWithIds.put(R.id.iv_will_get_amount, 22);
        sViewsWithIds.put(R.id.rl_expect_rate, 23);
        sViewsWithIds.put(R.id.tv_expect_rate_str, 24);
        sViewsWithIds.put(R.id.tv_bid_count, 25);
        sViewsWithIds.put(R.id.iconright3, 26);
        sViewsWithIds.put(R.id.tv_remarks, 27);
        sViewsWithIds.put(R.id.iv_remarks, 28);
        sViewsWithIds.put(R.id.rl_joined_time, 29);
        sViewsWithIds.put(R.id.rl_next_repayment_day, 30);
        // These fourteen views are located by id into slots 18 to 31. Slots 1 to 17 are found from
        // binding tags and slot 0 is the root, 32 slots in all.
        sViewsWithIds.put(R.id.iv_goods_order, 31);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ProductActivityLeadsOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 passed to mapBindings must match the size of the array the private constructor
        // indexes, which goes up to slot 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ProductActivityLeadsOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives 31 views in its own parameter order, so the slot numbers
        // are not in sequence. Only the root LinearLayout is kept in a field of this class.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Each mapped view carrying a binding expression has its marker tag cleared, leaving the
        // tag free for other use.
        this.button.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowFifth.setTag(null);
        this.rowFirst.setTag(null);
        this.rowFourth.setTag(null);
        this.rowSecond.setTag(null);
        this.rowSixth.setTag(null);
        this.rowThird.setTag(null);
        this.textView.setTag(null);
        this.textView10.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView17.setTag(null);
        this.textView21.setTag(null);
        this.textView3.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.incomeView.setTag(null);
        setRootTag(root);
        // Runs last so every field exists before the first bind is scheduled. It overwrites the
        // all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies both the 0x6 and 0x5 tests, so a full refresh rewrites
                // both texts and listeners.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted, each routed to its typed setter, and other ids return
        // false. A non-null value of the wrong type throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((FreeGoodsDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 flags the listener, and ORing preserves any pending detail or full-refresh
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable FreeGoodsDetail detail) {
        // The detail is kept in the freeGoodsDetail field, while the change is announced under
        // BR.detail.
        this.freeGoodsDetail = detail;
        synchronized(this) {
            // Bit 0x2 flags the detail, and only the 0x6 mask tests it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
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
            // Snapshot and reset under the lock, so a setter called during this pass sets a new
            // bit for a later pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so the whole pass uses one consistent listener
        // and detail even if a setter replaces them meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.sollelia.sollelia.module.product.model.FreeGoodsDetail detail = this.freeGoodsDetail;
        java.lang.String detailStatus = null;
        java.lang.String detailSpecDesc = null;
        java.lang.String detailRepaymentMode = null;
        java.lang.String detailOrderId = null;
        java.lang.String detailNextRepaymentDate = null;
        java.lang.String detailYesterdayIncome = null;
        java.lang.String detailSendStatus = null;
        java.lang.String detailPrincipal = null;
        java.lang.String detailWorth = null;
        java.lang.String detailBuyTime = null;
        java.lang.String detailPlusRate = null;

        // After setDetail alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the getters run. After
        // setClickListener alone, 0x1 & 0x6 = 0, so the detail is not read at all.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null detail leaves all eleven strings null, and the block below still sets
                // each of the eleven views to null text.
                if (detail != null) {
                    // read detail.status
                    detailStatus = detail.getStatus();
                    // read detail.specDesc
                    detailSpecDesc = detail.getSpecDesc();
                    // read detail.repaymentMode
                    detailRepaymentMode = detail.getRepaymentMode();
                    // read detail.orderId
                    detailOrderId = detail.getOrderId();
                    // read detail.nextRepaymentDate
                    detailNextRepaymentDate = detail.getNextRepaymentDate();
                    // read detail.yesterdayIncome
                    detailYesterdayIncome = detail.getYesterdayIncome();
                    // read detail.sendStatus
                    detailSendStatus = detail.getSendStatus();
                    // read detail.principal
                    detailPrincipal = detail.getPrincipal();
                    // read detail.worth
                    detailWorth = detail.getWorth();
                    // read detail.buyTime
                    detailBuyTime = detail.getBuyTime();
                    // read detail.plusRate
                    detailPlusRate = detail.getPlusRate();
                }

        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The status text goes onto the button, which the text adapter accepts as a TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, detailStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, detailPlusRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, detailSpecDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, detailSendStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, detailPrincipal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, detailBuyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, detailNextRepaymentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, detailOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, detailRepaymentMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, detailWorth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, detailYesterdayIncome);
        }
        // 0x5 pairs the listener bit with the full-refresh bit. setClickListener alone gives 0x1 &
        // 0x5 = 0x1, so the rows get the listener without their texts being rewritten. setDetail
        // alone gives 0x2 & 0x5 = 0 and leaves the listeners untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // The same listener object is attached to all six rows, and a null listener removes
            // whatever listener they had.
            this.rowFifth.setOnClickListener(clickListener);
            this.rowFirst.setOnClickListener(clickListener);
            this.rowFourth.setOnClickListener(clickListener);
            this.rowSecond.setOnClickListener(clickListener);
            this.rowSixth.setOnClickListener(clickListener);
            this.rowThird.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): freeGoodsDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
