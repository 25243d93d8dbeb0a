/*
 * Holds the views of the product_pager_active_item_layout layout and its one data variable, a
 * ProductItemBean. The static inflate overloads and bindView reach the concrete binding through
 * DataBindingUtil or ViewDataBinding.bind, which hand the matched views to the protected
 * constructor. Callers pass a bean to setItem. The subclass records it in item and copies its
 * values into the views on a later binding pass, so getItem only reflects what was last set.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProductItemBean;

public abstract class ProductPagerActiveItemLayoutBinding
    extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DimmedText lockDayUnit;

  @NonNull
  public final TextView riskLevel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView name;

  /**
   * Holds the last bean passed to setItem. It is null before any call, and again after a null is
   * set; the subclass reads it when it rebinds.
   */
  @Bindable
  protected ProductItemBean item;

  protected ProductPagerActiveItemLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, View bottomLine, ImageView image, DimmedText lockDayUnit,
      TextView riskLevel, TextView status, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.image = image;
    this.lockDayUnit = lockDayUnit;
    this.riskLevel = riskLevel;
    this.status = status;
    this.name = name;
  }

  /**
   * The implementation stores the bean and requests a rebind rather than writing the views at
   * once, so the views change on the next binding pass.
   */
  public abstract void setItem(@Nullable ProductItemBean item);

  @Nullable
  public ProductItemBean getItem() {
    return item;
  }

  @NonNull
  public static ProductPagerActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes attachToRoot through: when it is true the inflated root is added to root, and the
    // binding is returned either way.
    return DataBindingUtil.<ProductPagerActiveItemLayoutBinding>inflate(inflater, R.layout.product_pager_active_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductPagerActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerActiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add binding.getRoot() to a container itself.
    return DataBindingUtil.<ProductPagerActiveItemLayoutBinding>inflate(inflater, R.layout.product_pager_active_item_layout, null, false, bindingComponent);
  }

  public static ProductPagerActiveItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductPagerActiveItemLayoutBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view using this layout's id and casts the result to this type.
    return (ProductPagerActiveItemLayoutBinding)bind(bindingComponent, view, R.layout.product_pager_active_item_layout);
  }
}
