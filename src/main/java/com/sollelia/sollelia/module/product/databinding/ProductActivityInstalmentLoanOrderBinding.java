/*
 * Holds the view fields of the instalment-loan order screen and its bound InstalmentLoanOrderBean.
 * The views are a button, two LeftAndRightLayout rows and a text view, all set once in the
 * constructor. The order sits in a @Bindable field that the subclass fills in setOrder and that
 * getOrder returns. The inflate and bindView overloads resolve
 * R.layout.product_activity_instalment_loan_order through DataBindingUtil. They use the default
 * component unless the caller passes one.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.InstalmentLoanOrderBean;

public abstract class ProductActivityInstalmentLoanOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LeftAndRightLayout firstLayout;

  @NonNull
  public final LeftAndRightLayout secondLayout;

  @NonNull
  public final TextView textView;

  /**
   * Null until setOrder runs; the subclass is what writes it.
   */
  @Bindable
  protected InstalmentLoanOrderBean order;

  /**
   * The four views arrive in this order from the concrete subclass, which maps them from its
   * bindings array.
   */
  protected ProductActivityInstalmentLoanOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, LeftAndRightLayout firstLayout,
      LeftAndRightLayout secondLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.textView = textView;
  }

  /**
   * Abstract so the implementation can pair storing the order with marking it dirty and scheduling
   * a rebind.
   */
  public abstract void setOrder(@Nullable InstalmentLoanOrderBean order);

  @Nullable
  public InstalmentLoanOrderBean getOrder() {
    // Returns the stored reference as is; reading it does not refresh any view.
    return order;
  }

  @NonNull
  public static ProductActivityInstalmentLoanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityInstalmentLoanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root; the cast holds because the layout id
    // maps to a subclass of this type.
    return ((ProductActivityInstalmentLoanOrderBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_instalment_loan_order, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ProductActivityInstalmentLoanOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityInstalmentLoanOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Builds a detached tree with no parent, leaving it to the caller to attach the root view,
    // e.g. through setContentView.
    return ((ProductActivityInstalmentLoanOrderBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_instalment_loan_order, null, false, bindingComponent));
  }

  public static ProductActivityInstalmentLoanOrderBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityInstalmentLoanOrderBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // An existing binding on the view is returned as is; otherwise one is created for this layout
    // id over the views already present.
    return (ProductActivityInstalmentLoanOrderBinding)bind(bindingComponent, view, R.layout.product_activity_instalment_loan_order);
  }
}
