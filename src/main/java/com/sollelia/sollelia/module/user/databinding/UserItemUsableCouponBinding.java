/*
 * Gives typed access to the views of the usable-coupon item layout and holds the coupon bean that
 * layout is bound to. Callers get an instance from an inflate overload, which builds a fresh view
 * tree from R.layout.user_item_usable_coupon, or from bind, which wraps a view already inflated
 * from that layout. The constructor fills the view references once and they never change
 * afterwards. The concrete subclass's setCoupon writes the coupon and getCoupon reads it back.
 * Every overload that takes no DataBindingComponent uses DataBindingUtil's default component
 * instead.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;
import com.sollelia.sollelia.module.user.R;

/**
 * Abstract, so the subclass supplies setCoupon and the work of pushing data into views; this type
 * only exposes the views and the coupon field.
 */
public abstract class UserItemUsableCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final RelativeLayout descLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout sellLayout;
    @NonNull
    public final StatusView checkStatusView;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView headerNameText;
    @NonNull
    public final TextView headerTimeText;
    @NonNull
    public final TextView integralText;
    @NonNull
    public final TextView integralNameText;
    @NonNull
    public final DimmedText nameText;
    @NonNull
    public final TextView shelvesText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView typeNameText;
    @NonNull
    public final View lineView;
    @Bindable
    protected CouponBean coupon;

    /**
     * Receives each view already located by the subclass and keeps it in a final field.
     * _localFieldCount goes to the base class as the number of observable fields it tracks.
     */
    protected UserItemUsableCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView headerImage, RelativeLayout couponLayout, RelativeLayout descLayout, RelativeLayout headerLayout
            , RelativeLayout sellLayout, StatusView checkStatusView, TextView checkText, TextView descText
            , TextView editText, TextView headerNameText, TextView headerTimeText, TextView integralText
            , TextView integralNameText, DimmedText nameText, TextView shelvesText, TextView timeText
            , TextView typeNameText, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.couponLayout = couponLayout;
        this.descLayout = descLayout;
        this.headerLayout = headerLayout;
        this.sellLayout = sellLayout;
        this.checkStatusView = checkStatusView;
        this.checkText = checkText;
        this.descText = descText;
        this.editText = editText;
        this.headerNameText = headerNameText;
        this.headerTimeText = headerTimeText;
        this.integralText = integralText;
        this.integralNameText = integralNameText;
        this.nameText = nameText;
        this.shelvesText = shelvesText;
        this.timeText = timeText;
        this.typeNameText = typeNameText;
        this.lineView = lineView;
    }

    public abstract void setCoupon(@Nullable CouponBean bean);

    /**
     * Returns whatever setCoupon last stored, or null if nothing has been set yet.
     */
    @Nullable
    public CouponBean getCoupon() {
        return coupon;
    }

    /**
     * Uses the default component. With attachToRoot false, the new view takes layout params from
     * root but is left for the caller to add to it.
     */
    @NonNull
    public static UserItemUsableCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserItemUsableCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserItemUsableCouponBinding>inflate(inflater, R.layout.user_item_usable_coupon, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the view is never attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static UserItemUsableCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to DataBindingUtil, so the returned root stands alone until the caller
     * places it.
     */
    @NonNull
    public static UserItemUsableCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserItemUsableCouponBinding>inflate(inflater, R.layout.user_item_usable_coupon, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of building a new one, using the
     * default component.
     */
    public static UserItemUsableCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind is looked up by this layout's id, and its result is cast to this type.
     */
    public static UserItemUsableCouponBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (UserItemUsableCouponBinding)bind(bindingComponent, view, R.layout.user_item_usable_coupon);
    }
}
