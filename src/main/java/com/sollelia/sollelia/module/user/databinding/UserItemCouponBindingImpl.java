/*
 * Concrete binding for the coupon list item: it maps 23 views from the inflated tree into the
 * parent class's fields and binds one value, the coupon's display amount, into couponValueView.
 * setCoupon stores the bean, sets dirty flag 0x1, notifies observers of the coupon property and
 * requests a rebind. invalidateAll sets flag 0x2 to force a pass. executeBindings takes and clears
 * the flags under the instance lock, then sets the text from getDisCouponValueForShow(), leaving
 * the 21 views found by id for callers to fill.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;

public class UserItemCouponBindingImpl extends UserItemCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 22 are views found by id. Slot 0 is the root RelativeLayout, and slot 1,
        // couponValueView, is found through its binding tag, which is why it is absent from this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_header_name, 4);
        sViewsWithIds.put(R.id.tv_header_time, 5);
        sViewsWithIds.put(R.id.rl_coupon, 6);
        sViewsWithIds.put(R.id.rl_desc, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.rl_actions, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.tv_seal, 12);
        sViewsWithIds.put(R.id.tv_integral, 13);
        sViewsWithIds.put(R.id.tv_integral_name, 14);
        sViewsWithIds.put(R.id.tv_wait_activation, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.btn_look, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.rl_sell, 19);
        sViewsWithIds.put(R.id.tv_edit, 20);
        sViewsWithIds.put(R.id.tv_shelves, 21);
        sViewsWithIds.put(R.id.tv_type_name, 22);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UserItemCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, the tagged couponValueView at 1, and ids 2 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private UserItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; the
        // DimmedText from slot 1 is the only view that executeBindings writes to.
        super(bindingComponent, root, 0
                , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[16]
        );
        // initialize components
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags the layout used to mark bound views. setRootTag then stores this binding
        // on the root so that it can be found from that view later.
        this.mboundView0.setTag(null);
        this.couponValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1; executeBindings tests with mask 0x3, so this alone is enough to
            // re-read the coupon.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false and leaves the current coupon unchanged.
        if (BindingVariables.coupon == variableId) {
            setCoupon((CouponBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCoupon(@Nullable CouponBean Coupon) {
        // The bean is stored before flag 0x1 is raised, so the pass that requestRebind schedules
        // reads the new value.
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's coupon property about the change, then schedules the
        // pass.
        notifyPropertyChanged(BindingVariables.coupon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setCoupon that lands during the
        // pass raises 0x1 again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponBean coupon = this.coupon;
        SpannableStringBuilder couponValueForShow = null;

        // Mask 0x3 combines flag 0 (coupon changed) and flag 1 (full invalidate). Example: after
        // construction the flags are 0x2; setCoupon makes them 0x3. The pass then sees 0x3 & 0x3 =
        // 0x3, which is non-zero, so it rebinds, and the flags stay 0 afterward.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null coupon leaves couponValueForShow null, and that null is still written to the
            // view, replacing any earlier amount.
            if (coupon != null) {
                // read coupon.disCouponValueForShow
                couponValueForShow = coupon.getDisCouponValueForShow();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applies the SpannableStringBuilder as the view's text, so any spans it carries reach
            // the DimmedText.
            TextViewBindingAdapter.setText(this.couponValueView, couponValueForShow);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
