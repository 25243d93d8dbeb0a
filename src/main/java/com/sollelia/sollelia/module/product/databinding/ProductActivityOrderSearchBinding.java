/*
 * Exposes typed references to the views of the product_activity_order_search layout, covering a
 * search box with its cancel text, a hot-label area, and a history list with its header and delete
 * icon. It also provides static inflate and bind factories. No binding variables are declared, so
 * the binding serves only view lookup. Every factory reaches DataBindingUtil with the same layout
 * resource and casts the result. That cast holds only when the library maps this layout to a
 * subclass of this type.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView historyDelete;

  @NonNull
  public final RelativeLayout historyLayout;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View historyView;

  @NonNull
  public final LabelsView hotLabels;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final EditText searchEdit;

  /**
   * Parameters start with recyclerHistory and do not follow the field order; the subclass's casts
   * follow this parameter order, so both must change together.
   */
  protected ProductActivityOrderSearchBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView recyclerHistory, TextView cancelButton,
      EditText searchEdit, ImageView historyDelete, RelativeLayout historyLayout, View historyView,
      TextView hotText, LabelsView hotLabels) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.historyDelete = historyDelete;
    this.historyLayout = historyLayout;
    this.historyView = historyView;
    this.hotLabels = hotLabels;
    this.hotText = hotText;
    this.recyclerHistory = recyclerHistory;
    this.searchEdit = searchEdit;
  }

  /**
   * Uses the default component, which is null unless one was installed with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ProductActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; the layout is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ProductActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ProductActivityOrderSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_order_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ProductActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ProductActivityOrderSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_order_search, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating; the view must come from
   * product_activity_order_search.
   */
  public static ProductActivityOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityOrderSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductActivityOrderSearchBinding)bind(component, view, R.layout.product_activity_order_search);
  }
}
