/*
 * Gives typed access to the views of the use-coupon bottom popup: title, close icon, right-hand
 * text, divider, list and confirm button. It declares no bound variable, so callers fill or wire
 * these views themselves after inflating. The inflate overloads build the tree from
 * R.layout.view_bottom_popup_use_coupon, either within a parent or detached. bind wraps a view
 * already inflated from that layout, and overloads without a DataBindingComponent use
 * DataBindingUtil's default.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.user.R;

public abstract class ViewBottomPopupUseCouponBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton confirmButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View lineView;

    /**
     * Keeps each view the subclass located. The parameter order must match the order of the casts
     * the subclass passes in, or fields receive the wrong views.
     */
    protected ViewBottomPopupUseCouponBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, RoundButton confirmButton, ImageView closeButton, TextView titleText,
            TextView rightText, RecyclerView recyclerView, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.rightText = rightText;
        this.recyclerView = recyclerView;
        this.lineView = lineView;
    }

    /**
     * Uses the default component. With attachToRoot false, the view comes back unattached but with
     * layout params from root.
     */
    @NonNull
    public static ViewBottomPopupUseCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as above, but with a caller-chosen component.
     */
    @NonNull
    public static ViewBottomPopupUseCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewBottomPopupUseCouponBinding>inflate(inflater, R.layout.view_bottom_popup_use_coupon, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static ViewBottomPopupUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the root is detached and has no parent layout params.
     */
    @NonNull
    public static ViewBottomPopupUseCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewBottomPopupUseCouponBinding>inflate(inflater, R.layout.view_bottom_popup_use_coupon, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static ViewBottomPopupUseCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBottomPopupUseCouponBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ViewBottomPopupUseCouponBinding)bind(bindingComponent, view, R.layout.view_bottom_popup_use_coupon);
    }
}
