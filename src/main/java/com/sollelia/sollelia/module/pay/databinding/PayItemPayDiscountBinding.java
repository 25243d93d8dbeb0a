/*
 * Typed handle for pay_item_pay_discount: it exposes the rbPay button and holds a bindable
 * discountText that the subclass writes into a text view. inflate creates the view tree through
 * DataBindingUtil, with or without a parent, and bindView wraps a tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component. Callers change the text
 * through setDiscountText, which schedules the view update.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayItemPayDiscountBinding extends ViewDataBinding {
  /**
   * Only this text is bound; rbPay is handed out as a view and no variable drives it.
   */
  @Bindable
  protected String discountText;

  @NonNull
  public final RoundButton rbPay;

  protected PayItemPayDiscountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton rbPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbPay = rbPay;
  }

  /**
   * Abstract so the subclass can mark the change dirty; assigning the field alone would not update
   * the view.
   */
  public abstract void setDiscountText(@Nullable String discountText);

  @Nullable
  public String getDiscountText() {
    return discountText;
  }

  @NonNull
  public static PayItemPayDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayItemPayDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return DataBindingUtil.<PayItemPayDiscountBinding>inflate(inflater, R.layout.pay_item_pay_discount, root, attachToRoot, component);
  }

  @NonNull
  public static PayItemPayDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayItemPayDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return DataBindingUtil.<PayItemPayDiscountBinding>inflate(inflater, R.layout.pay_item_pay_discount, null, false, component);
  }

  public static PayItemPayDiscountBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayItemPayDiscountBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of pay_item_pay_discount.
    return (PayItemPayDiscountBinding)bind(component, view, R.layout.pay_item_pay_discount);
  }
}
