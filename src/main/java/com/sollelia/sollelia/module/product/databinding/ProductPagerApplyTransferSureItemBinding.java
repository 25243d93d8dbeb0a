/*
 * Wraps the product_pager_apply_transfer_sure_item layout and exposes its name TextView and
 * DimmedText value as public final fields, with no data variable declared. Each inflate overload
 * and bindView ends in DataBindingUtil.inflate or ViewDataBinding.bind with this layout's id. The
 * concrete subclass passes the located views into the protected constructor.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerApplyTransferSureItemBinding
    extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final DimmedText value;

  protected ProductPagerApplyTransferSureItemBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView name, DimmedText value) {
    // name and value are stored in the order given; the subclass supplies the views from slots 1
    // and 2 of its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }

  @NonNull
  public static ProductPagerApplyTransferSureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerApplyTransferSureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only informs
    // the layout params.
    return DataBindingUtil.<ProductPagerApplyTransferSureItemBinding>inflate(inflater, R.layout.product_pager_apply_transfer_sure_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductPagerApplyTransferSureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerApplyTransferSureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, so the caller must add binding.getRoot() to a container.
    return DataBindingUtil.<ProductPagerApplyTransferSureItemBinding>inflate(inflater, R.layout.product_pager_apply_transfer_sure_item, null, false, bindingComponent);
  }

  public static ProductPagerApplyTransferSureItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductPagerApplyTransferSureItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view using this layout's id and casts the result.
    return (ProductPagerApplyTransferSureItemBinding)bind(bindingComponent, view, R.layout.product_pager_apply_transfer_sure_item);
  }
}
