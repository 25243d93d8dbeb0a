/*
 * View holder for a wallet coupon row. A subclass passes every view of the row into the protected
 * constructor, which stores each one in a final public field. Adapters can then reach the header,
 * description, action and sell sections and their texts without looking views up. The row's one
 * variable is a CouponBean. It is set through the abstract setCoupon, which a subclass implements
 * to store it and trigger binding, and it is read back through getCoupon. The class has no inflate
 * or bind helpers, so the concrete subclass comes from the layout's binding lookup.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

/**
 * Binding of a coupon row of the wallet; its variable is the coupon.
 */
public abstract class UserItemCouponBinding extends ViewDataBinding {
    /**
     * The round button is the only clickable widget type here. The other actions, such as edit,
     * share and shelves, are TextViews.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton btnLook;

    @NonNull
    public final android.widget.ImageView ivHeader;

    /**
     * Each RelativeLayout groups one area of the row, so code that shows or hides a whole area
     * toggles the group instead of each of its texts.
     */
    @NonNull
    public final android.widget.RelativeLayout rlActions;

    @NonNull
    public final android.widget.RelativeLayout rlCoupon;

    @NonNull
    public final android.widget.RelativeLayout rlDesc;

    @NonNull
    public final android.widget.RelativeLayout rlHeader;

    @NonNull
    public final android.widget.RelativeLayout rlSell;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvHeaderName;

    @NonNull
    public final android.widget.TextView tvHeaderTime;

    @NonNull
    public final android.widget.TextView tvIntegral;

    @NonNull
    public final android.widget.TextView tvIntegralName;

    /**
     * The coupon value sits in the library's DimmedText view, not in a plain TextView like the
     * other texts.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText couponValueView;

    @NonNull
    public final android.widget.TextView tvSeal;

    @NonNull
    public final android.widget.TextView tvShare;

    @NonNull
    public final android.widget.TextView tvShelves;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTypeName;

    @NonNull
    public final android.widget.TextView tvWaitActivation;

    /**
     * The separator is a bare View, used only for its visibility or layout.
     */
    @NonNull
    public final android.view.View viewLine;

    /**
     * This field holds whatever setCoupon was last given and may be null before the first bind or
     * when a row is cleared.
     */
    @Nullable
    protected com.sollelia.sollelia.module.lib.core.model.CouponBean coupon;

    /**
     * The implementation decides how the coupon reaches the views. Callers must set it before the
     * row is drawn, or the bound expressions see null.
     */
    public abstract void setCoupon(@Nullable com.sollelia.sollelia.module.lib.core.model.CouponBean coupon);

    /**
     * This returns the stored reference, not a copy, so changing the returned bean changes what
     * the row holds. It is null until setCoupon runs.
     */
    @Nullable
    public com.sollelia.sollelia.module.lib.core.model.CouponBean getCoupon() {
        return coupon;
    }

    /**
     * Views are taken by position. A subclass must pass them in exactly this order, and since most
     * share the TextView or RelativeLayout type, a mix-up compiles and then shows data in the
     * wrong place.
     */
    protected UserItemCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.sollelia.sollelia.module.lib.core.widget.button.RoundButton btnLook, android.widget.ImageView ivHeader, android.widget.RelativeLayout rlActions, android.widget.RelativeLayout rlCoupon, android.widget.RelativeLayout rlDesc, android.widget.RelativeLayout rlHeader, android.widget.RelativeLayout rlSell, android.widget.TextView tvDesc, android.widget.TextView tvEdit, android.widget.TextView tvHeaderName, android.widget.TextView tvHeaderTime, android.widget.TextView tvIntegral, android.widget.TextView tvIntegralName, com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText couponValueView, android.widget.TextView tvSeal, android.widget.TextView tvShare, android.widget.TextView tvShelves, android.widget.TextView tvStatus, android.widget.TextView tvTime, android.widget.TextView tvTypeName, android.widget.TextView tvWaitActivation, android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLook = btnLook;
        this.ivHeader = ivHeader;
        this.rlActions = rlActions;
        this.rlCoupon = rlCoupon;
        this.rlDesc = rlDesc;
        this.rlHeader = rlHeader;
        this.rlSell = rlSell;
        this.tvDesc = tvDesc;
        this.tvEdit = tvEdit;
        this.tvHeaderName = tvHeaderName;
        this.tvHeaderTime = tvHeaderTime;
        this.tvIntegral = tvIntegral;
        this.tvIntegralName = tvIntegralName;
        this.couponValueView = couponValueView;
        this.tvSeal = tvSeal;
        this.tvShare = tvShare;
        this.tvShelves = tvShelves;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
        this.tvWaitActivation = tvWaitActivation;
        this.viewLine = viewLine;
    }
}
