/*
 * Holds the single RecyclerView of the dream plan rate layout, plus static factories that inflate
 * R.layout.product_activity_dream_plan_rate or bind an existing view to it. The overloads without
 * a component fill in DataBindingUtil's default component and delegate. bind casts the result of
 * ViewDataBinding.bind for this layout.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityDreamPlanRateBinding extends ViewDataBinding {
  /**
   * Set once from the view with id dream_rate_recycler.
   */
  @NonNull
  public final RecyclerView rateRecyclerView;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected ProductActivityDreamPlanRateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rateRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateRecyclerView = rateRecyclerView;
  }

  @NonNull
  public static ProductActivityDreamPlanRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityDreamPlanRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ProductActivityDreamPlanRateBinding>inflate(inflater, R.layout.product_activity_dream_plan_rate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductActivityDreamPlanRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityDreamPlanRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return DataBindingUtil.<ProductActivityDreamPlanRateBinding>inflate(inflater, R.layout.product_activity_dream_plan_rate, null, false, bindingComponent);
  }

  public static ProductActivityDreamPlanRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityDreamPlanRateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProductActivityDreamPlanRateBinding)bind(bindingComponent, view, R.layout.product_activity_dream_plan_rate);
  }
}
