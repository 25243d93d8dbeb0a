/*
 * Typed handle for pay_item_complete_invest: it exposes the rbPay button and holds two bindable
 * inputs, a row index and an InvestResult.ProductListBean, which the subclass turns into texts and
 * a background color. inflate builds the view tree through DataBindingUtil and bindView wraps a
 * tree that already exists. The overloads without a component use DataBindingUtil's default
 * component. The inputs are changed through the abstract setters, so the subclass can mark each
 * one dirty and schedule a rebind.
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

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayItemCompleteInvestBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton rbPay;

  /**
   * Boxed, so it may be null; the subclass unboxes null as 0, which counts as even.
   */
  @Bindable
  protected Integer index;

  /**
   * Source of the two texts shown in the row; when it is null, both texts are bound to null.
   */
  @Bindable
  protected InvestResult.ProductListBean product;

  protected PayItemCompleteInvestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton rbPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbPay = rbPay;
  }

  /**
   * Assigning the protected field directly would skip the dirty marking done in this setter, so
   * the views would not update.
   */
  public abstract void setIndex(@Nullable Integer index);

  public abstract void setProduct(@Nullable InvestResult.ProductListBean product);

  @Nullable
  public Integer getIndex() {
    return index;
  }

  @Nullable
  public InvestResult.ProductListBean getProduct() {
    return product;
  }

  @NonNull
  public static PayItemCompleteInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayItemCompleteInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is used only to build layout params for the inflated root.
    return DataBindingUtil.<PayItemCompleteInvestBinding>inflate(inflater, R.layout.pay_item_complete_invest, root, attachToRoot, component);
  }

  @NonNull
  public static PayItemCompleteInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayItemCompleteInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the caller adds the returned root to a container.
    return DataBindingUtil.<PayItemCompleteInvestBinding>inflate(inflater, R.layout.pay_item_complete_invest, null, false, component);
  }

  public static PayItemCompleteInvestBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayItemCompleteInvestBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of pay_item_complete_invest.
    return (PayItemCompleteInvestBinding)bind(component, view, R.layout.pay_item_complete_invest);
  }
}
