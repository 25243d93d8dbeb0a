/*
 * Describes one row of the program list: it exposes the progress bar and keeps the row's
 * GroupFinanceProgramBean.ProductBean in a @Bindable field. Storing a new product and refreshing
 * the row's texts is left to the subclass's setProduct. The inflate and bindView overloads go
 * through DataBindingUtil with R.layout.product_activity_group_finance_program_item and cast the
 * result to this type. They use the default component unless the caller supplies one.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.progress.HorizontalProgressBar;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.GroupFinanceProgramBean;

public abstract class ProductActivityGroupFinanceProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProgressBar progressBar;

  /**
   * The subclass writes it in setProduct; it is null until that first call.
   */
  @Bindable
  protected GroupFinanceProgramBean.ProductBean product;

  protected ProductActivityGroupFinanceProgramItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HorizontalProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Abstract so the implementation can store the bean and also mark it dirty and schedule a
   * rebind.
   */
  public abstract void setProduct(@Nullable GroupFinanceProgramBean.ProductBean product);

  @Nullable
  public GroupFinanceProgramBean.ProductBean getProduct() {
    // Returns the last stored bean without triggering any rebind.
    return product;
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because this layout id resolves to the concrete item binding, a subclass
    // of this type.
    return ((ProductActivityGroupFinanceProgramItemBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_group_finance_program_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, which suits callers that attach the row themselves, e.g. an adapter
    // creating a holder.
    return ((ProductActivityGroupFinanceProgramItemBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_group_finance_program_item, null, false, bindingComponent));
  }

  public static ProductActivityGroupFinanceProgramItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityGroupFinanceProgramItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding already on the view if there is one; otherwise it binds the existing
    // views for this layout id.
    return (ProductActivityGroupFinanceProgramItemBinding)bind(bindingComponent, view, R.layout.product_activity_group_finance_program_item);
  }
}
