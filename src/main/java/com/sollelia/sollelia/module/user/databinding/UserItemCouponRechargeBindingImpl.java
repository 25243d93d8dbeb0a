/*
 * Concrete binding for the coupon recharge row: it maps nine views from the inflated tree and
 * copies five values from a CouponRechargeBean onto them, one image and four texts.
 * setCouponRecharge stores the bean, raises dirty flag 0x1, notifies observers and requests a
 * rebind. invalidateAll raises 0x2, and the constructor calls it so the first pass runs.
 * executeBindings snapshots and clears the flags under the lock, reads all five getters when
 * either flag is set, and writes them, or nulls when no bean is present. statusDescView,
 * rechargeLayout and lineView receive nothing here.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.CouponRechargeBean;

public class UserItemCouponRechargeBindingImpl extends UserItemCouponRechargeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 6 to 8 are found by id; slot 0 is the root FrameLayout and slots 1 to 5 are
        // the tagged views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_recharge, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_status_desc, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserItemCouponRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five tagged views and three views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserItemCouponRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, 2 the coupon name, 3 the coupon value, 4 the valid-time end and 5
        // the status; the casts follow the parent's parameter list, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // initialize components
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.couponValueView.setTag(null);
        this.statusView.setTag(null);
        this.validTimeEndView.setTag(null);
        this.couponNameView.setTag(null);
        // setRootTag lets this binding be found from the root view later; invalidateAll then
        // queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone is enough, since executeBindings only tests the combined mask 0x3.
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
        // Unknown ids return false and leave the bean as it was.
        if (BindingVariables.couponRecharge == variableId) {
            setCouponRecharge((CouponRechargeBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCouponRecharge(@Nullable CouponRechargeBean CouponRecharge) {
        // The field is assigned before the flag is raised and the rebind requested, so the pass
        // reads the new bean.
        this.couponRecharge = CouponRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.couponRecharge);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter call during the pass raises
        // 0x1 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponRechargeBean couponRecharge = this.couponRecharge;
        java.lang.String couponRechargeDisCouponValue = null;
        java.lang.String couponRechargeDisCouponStatus = null;
        java.lang.String couponRechargeValidTimeEnd = null;
        java.lang.String couponRechargeIcon = null;
        java.lang.String couponRechargeCouponName = null;

        // Either flag re-reads all five fields together; with no per-field flags, any new bean
        // refreshes every bound view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five locals stay null and are still written below,
                // replacing what the views showed before.
                if (couponRecharge != null) {
                    // read couponRecharge.disCouponValue
                    couponRechargeDisCouponValue = couponRecharge.getDisCouponValue();
                    // read couponRecharge.disCouponStatus
                    couponRechargeDisCouponStatus = couponRecharge.getDisCouponStatus();
                    // read couponRecharge.validTimeEnd
                    couponRechargeValidTimeEnd = couponRecharge.getValidTimeEnd();
                    // read couponRecharge.icon
                    couponRechargeIcon = couponRecharge.getIcon();
                    // read couponRecharge.couponName
                    couponRechargeCouponName = couponRecharge.getCouponName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the icon string, which can be null, to BindingUtil.loadImage for the icon
            // view.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.iconView, couponRechargeIcon);
            // The four texts are set together once per pass, each from the matching getter read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponValueView, couponRechargeDisCouponValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, couponRechargeDisCouponStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validTimeEndView, couponRechargeValidTimeEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNameView, couponRechargeCouponName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponRecharge
        flag 1 (0x2L): null
    flag mapping end*/
}
