/*
 * Holds typed references to the views of the project-order row layout, plus the ProjectOrderBean
 * the row displays. Callers get an instance from the static inflate or bind factories. These pass
 * R.layout.product_item_fragment_project_order to DataBindingUtil and cast the result to this
 * type. ProductItemFragmentProjectOrderBindingImpl locates the views and hands them to the
 * constructor here. It also implements setProjectOrder, which copies the bean's values into the
 * views on a later binding pass.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView;
import com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleDimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

public abstract class ProductItemFragmentProjectOrderBinding extends ViewDataBinding {

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout expandCloseLayout;

  @NonNull
  public final LinearLayout labelsLayout;

  @Bindable
  protected ProjectOrderBean projectOrder;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final RoundButton couponButton;

  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView expandCloseText;

  @NonNull
  public final DimmedText interestText;

  @NonNull
  public final TextView interestNameText;

  @NonNull
  public final AutoScaleDimmedText moneyText;

  @NonNull
  public final TextView moneyNameText;

  @NonNull
  public final TextView progressTitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  /**
   * Only stores view references the subclass has already found. The first three arguments go to
   * ViewDataBinding unchanged, and _localFieldCount counts watched observable fields (the subclass
   * passes 0).
   */
  protected ProductItemFragmentProjectOrderBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      LabelsView labelsView,
      RelativeLayout contentLayout,
      LinearLayout expandCloseLayout,
      LinearLayout labelsLayout,
      CircleProgressView progressView,
      RoundButton couponButton,
      RelativeLayout moneyLayout,
      RelativeLayout progressLayout,
      TextView expandCloseText,
      DimmedText interestText,
      TextView interestNameText,
      AutoScaleDimmedText moneyText,
      TextView moneyNameText,
      TextView progressTitleText,
      TextView statusText,
      TextView nameText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelsView = labelsView;
    this.contentLayout = contentLayout;
    this.expandCloseLayout = expandCloseLayout;
    this.labelsLayout = labelsLayout;
    this.progressView = progressView;
    this.couponButton = couponButton;
    this.moneyLayout = moneyLayout;
    this.progressLayout = progressLayout;
    this.expandCloseText = expandCloseText;
    this.interestText = interestText;
    this.interestNameText = interestNameText;
    this.moneyText = moneyText;
    this.moneyNameText = moneyNameText;
    this.progressTitleText = progressTitleText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.divider = divider;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind. A null bean makes the next
   * pass write null texts and a null label list.
   */
  public abstract void setProjectOrder(@Nullable ProjectOrderBean projectOrder);

  @Nullable
  public ProjectOrderBean getProjectOrder() {
    return projectOrder;
  }

  /**
   * Same as the four-argument form, using the default DataBindingComponent. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ProductItemFragmentProjectOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by layout id and casts. If DataBindingUtil returns a binding of another type for this
   * id, the cast throws ClassCastException.
   */
  @NonNull
  public static ProductItemFragmentProjectOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
      DataBindingComponent component) {
    return (ProductItemFragmentProjectOrderBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_fragment_project_order, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument form with the default component.
   */
  @NonNull
  public static ProductItemFragmentProjectOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static ProductItemFragmentProjectOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ProductItemFragmentProjectOrderBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_fragment_project_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ProductItemFragmentProjectOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by this layout id, so the view should come from
   * product_item_fragment_project_order.
   */
  public static ProductItemFragmentProjectOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductItemFragmentProjectOrderBinding)bind(component, view, R.layout.product_item_fragment_project_order);
  }
}
