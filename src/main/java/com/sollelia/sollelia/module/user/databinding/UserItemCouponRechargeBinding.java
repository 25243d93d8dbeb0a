/*
 * Typed binding for the user_item_coupon_recharge layout: it holds eight view references and a
 * bindable CouponRechargeBean. It exposes static inflate and bind entry points that call
 * DataBindingUtil with that layout id and cast the result. The bean is set only through the
 * abstract setCouponRecharge, whose implementation also schedules the views to refresh.
 * getCouponRecharge returns whatever was last set, or null before that. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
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

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.CouponRechargeBean;

public abstract class UserItemCouponRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final DimmedText couponValueView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView statusDescView;

  @NonNull
  public final TextView validTimeEndView;

  @NonNull
  public final TextView couponNameView;

  @NonNull
  public final View lineView;

  @Bindable
  protected CouponRechargeBean couponRecharge;

  /**
   * Takes the views in the order the subclass casts them from its bindings array and keeps each in
   * a final field.
   */
  protected UserItemCouponRechargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout rechargeLayout, DimmedText couponValueView,
      TextView statusView, TextView statusDescView, TextView validTimeEndView,
      TextView couponNameView, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rechargeLayout = rechargeLayout;
    this.couponValueView = couponValueView;
    this.statusView = statusView;
    this.statusDescView = statusDescView;
    this.validTimeEndView = validTimeEndView;
    this.couponNameView = couponNameView;
    this.lineView = lineView;
  }

  /**
   * The implementation stores the bean, flags it dirty and requests a rebind, so assigning the
   * protected field directly would not refresh the views.
   */
  public abstract void setCouponRecharge(@Nullable CouponRechargeBean couponRecharge);

  @Nullable
  public CouponRechargeBean getCouponRecharge() {
    return couponRecharge;
  }

  @NonNull
  public static UserItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (UserItemCouponRechargeBinding)DataBindingUtil.inflate(inflater, R.layout.user_item_coupon_recharge, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemCouponRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the caller is responsible for adding the root to a view
    // group.
    return (UserItemCouponRechargeBinding)DataBindingUtil.inflate(inflater, R.layout.user_item_coupon_recharge, null, false, bindingComponent);
  }

  public static UserItemCouponRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserItemCouponRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds a binding for a view already inflated from this layout through ViewDataBinding's
    // static bind and the layout id.
    return (UserItemCouponRechargeBinding)bind(bindingComponent, view, R.layout.user_item_coupon_recharge);
  }
}
