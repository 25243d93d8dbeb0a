/*
 * Binding for the product_fragment_project_order_header layout, exposing three TextViews and a
 * View.OnClickListener variable. The listener lives in the shared mClickListener field.
 * getClickListener reads it, and the subclass's setClickListener stores it and schedules the
 * rebind that attaches it to the three texts. Inflate and bind overloads resolve to this layout
 * id, using the default DataBindingComponent when none is given.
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

public abstract class ProductFragmentProjectOrderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Null until setClickListener is called. A null listener is still applied on rebind, which
   * clears any listener the views had.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The three TextViews are assigned by parameter position, so the subclass passes them in first,
   * second, third order.
   */
  protected ProductFragmentProjectOrderHeaderBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass implementation also marks the listener dirty and requests a rebind, so the views
   * pick up the new value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ProductFragmentProjectOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentProjectOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil resolving this layout id to this binding class.
    return (ProductFragmentProjectOrderHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_project_order_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductFragmentProjectOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentProjectOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the caller must attach getRoot() itself.
    return (ProductFragmentProjectOrderHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_project_order_header, null, false, bindingComponent);
  }

  public static ProductFragmentProjectOrderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductFragmentProjectOrderHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view tree from this layout instead of creating one.
    return (ProductFragmentProjectOrderHeaderBinding)bind(bindingComponent, view, R.layout.product_fragment_project_order_header);
  }
}
