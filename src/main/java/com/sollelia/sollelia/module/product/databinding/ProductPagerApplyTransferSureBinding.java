/*
 * Exposes seven views of the product_pager_apply_transfer_sure layout as public final fields, set
 * once by the protected constructor from the views the concrete subclass locates. No @Bindable
 * variable is declared, so there is no setter and the binding carries only views. Each inflate
 * overload either delegates with the default component or calls DataBindingUtil.inflate with this
 * layout's id. bindView wraps an already inflated view the same way.
 */
package com.sollelia.sollelia.module.product.databinding;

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
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerApplyTransferSureBinding
    extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RoundButton sureButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseRelativeLayout titleLayout;

  @NonNull
  public final View line;

  protected ProductPagerApplyTransferSureBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView backView, TextView title, TextView rightText,
      RoundButton sureButton, RecyclerView recyclerView, BaseRelativeLayout titleLayout, View line) {
    // Arguments are assigned by position. title and rightText are both TextView, so passing them
    // in the wrong order still compiles and swaps the two fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.title = title;
    this.rightText = rightText;
    this.sureButton = sureButton;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.line = line;
  }

  @NonNull
  public static ProductPagerApplyTransferSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerApplyTransferSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot is passed through: when it is true the new root is added to root, and the
    // binding is returned in both cases.
    return DataBindingUtil.<ProductPagerApplyTransferSureBinding>inflate(inflater, R.layout.product_pager_apply_transfer_sure, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductPagerApplyTransferSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerApplyTransferSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return DataBindingUtil.<ProductPagerApplyTransferSureBinding>inflate(inflater, R.layout.product_pager_apply_transfer_sure, null, false, bindingComponent);
  }

  public static ProductPagerApplyTransferSureBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductPagerApplyTransferSureBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view using this layout's id and casts the result to this type.
    return (ProductPagerApplyTransferSureBinding)bind(bindingComponent, view, R.layout.product_pager_apply_transfer_sure);
  }
}
