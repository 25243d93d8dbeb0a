/*
 * Abstract binding for the product_item_everyday_profit layout. It exposes a profit view and a
 * date view, plus a nullable YesterdayProfits variable. The static inflate and bind methods
 * resolve through DataBindingUtil to the concrete subclass for that layout.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.YesterdayProfits;

public abstract class ProductItemEverydayProfitBinding extends ViewDataBinding {
  @NonNull
  public final TextView profitView;

  @NonNull
  public final TextView dateView;

  /**
   * Backing field for the yesterdayProfits variable. The subclass setter writes it and the getter
   * returns it; it is null until set.
   */
  @Bindable
  protected YesterdayProfits mYesterdayProfits;

  /**
   * Both views are TextViews, so the subclass must pass profit then date in this order; a swap
   * would still compile.
   */
  protected ProductItemEverydayProfitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView profitView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profitView = profitView;
    this.dateView = dateView;
  }

  public abstract void setYesterdayProfits(@Nullable YesterdayProfits yesterdayProfits);

  @Nullable
  public YesterdayProfits getYesterdayProfits() {
    return mYesterdayProfits;
  }

  @NonNull
  public static ProductItemEverydayProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, like the other overloads without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemEverydayProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ProductItemEverydayProfitBinding>inflate(inflater, R.layout.product_item_everyday_profit, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemEverydayProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemEverydayProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // parent.
    return DataBindingUtil.<ProductItemEverydayProfitBinding>inflate(inflater, R.layout.product_item_everyday_profit, null, false, component);
  }

  public static ProductItemEverydayProfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductItemEverydayProfitBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The binding is resolved for the product_item_everyday_profit layout id, so the view must
    // come from that layout.
    return (ProductItemEverydayProfitBinding)bind(component, view, R.layout.product_item_everyday_profit);
  }
}
