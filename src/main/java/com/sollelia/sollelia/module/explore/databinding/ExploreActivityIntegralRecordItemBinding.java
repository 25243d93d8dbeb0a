/*
 * Declares the typed view holder for one integral record row: four view references, the
 * IntegralRecordBean it displays, and static factories for the
 * explore_activity_integral_record_item layout. Callers get it from inflate or bindView and pass
 * data in through setItem. The concrete subclass implements setItem by storing the bean and
 * scheduling a rebind, and getItem returns whatever was last set, or null. Overloads called
 * without a component use the default binding component.
 */
package com.sollelia.sollelia.module.explore.databinding;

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

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.IntegralRecordBean;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public abstract class ExploreActivityIntegralRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final RoundButton btnState;

  @NonNull
  public final TextView tvTotal;

  /**
   * Written only by the subclass's setItem and read when bindings run.
   */
  @Bindable
  protected IntegralRecordBean mItem;

  /**
   * The argument order is the contract with the subclass; three of the four views are TextViews,
   * so a swap would compile and show data in the wrong place.
   */
  protected ExploreActivityIntegralRecordItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvIntegral, TextView tvFrequency, RoundButton btnState,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntegral = tvIntegral;
    this.tvFrequency = tvFrequency;
    this.btnState = btnState;
    this.tvTotal = tvTotal;
  }

  public abstract void setItem(@Nullable IntegralRecordBean item);

  @Nullable
  public IntegralRecordBean getItem() {
    return mItem;
  }

  @NonNull
  public static ExploreActivityIntegralRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityIntegralRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id is fixed, so every instance created here holds the views of this one row
    // layout.
    return (ExploreActivityIntegralRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.explore_activity_integral_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreActivityIntegralRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityIntegralRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return (ExploreActivityIntegralRecordItemBinding) DataBindingUtil.inflate(inflater, R.layout.explore_activity_integral_record_item, null, false, component);
  }

  public static ExploreActivityIntegralRecordItemBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreActivityIntegralRecordItemBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated row instead of creating a new view tree.
    return (ExploreActivityIntegralRecordItemBinding)bind(component, root, R.layout.explore_activity_integral_record_item);
  }
}
