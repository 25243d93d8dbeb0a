/*
 * Abstract binding for the product_item_authorize_product_info layout. It holds the layout's icon
 * and title views and a nullable ModulesBean. Every static inflate and bind method resolves
 * through DataBindingUtil to the concrete subclass. Callers then set modules so the subclass can
 * rebind the title.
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

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ModulesBean;

public abstract class ProductItemAuthorizeProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Backing field for the modules variable. The subclass setter writes it and getModules reads it;
   * it is null until set.
   */
  @Bindable
  protected ModulesBean mModules;

  protected ProductItemAuthorizeProductInfoBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setModules(@Nullable ModulesBean modules);

  @Nullable
  public ModulesBean getModules() {
    return mModules;
  }

  @NonNull
  public static ProductItemAuthorizeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent(), so every inflate
    // path ends in one of the two forms that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemAuthorizeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ProductItemAuthorizeProductInfoBinding>inflate(inflater, R.layout.product_item_authorize_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemAuthorizeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemAuthorizeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a parent itself.
    return DataBindingUtil.<ProductItemAuthorizeProductInfoBinding>inflate(inflater, R.layout.product_item_authorize_product_info, null, false, component);
  }

  public static ProductItemAuthorizeProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductItemAuthorizeProductInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The binding is resolved for the product_item_authorize_product_info layout id before the
    // cast, so the view must come from that layout.
    return (ProductItemAuthorizeProductInfoBinding)bind(component, view, R.layout.product_item_authorize_product_info);
  }
}
