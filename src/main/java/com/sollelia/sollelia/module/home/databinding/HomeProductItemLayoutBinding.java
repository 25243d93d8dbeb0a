/*
 * Gives typed access to the fourteen views of the home_product_item_layout layout. These are a
 * divider View, a RoundButton, a LabelsView, a LinearLayout content container, several TextViews,
 * and four DimmedText views for price, original price, discount and unit. The static inflate
 * overloads build the view tree through DataBindingUtil and return the binding for it, while the
 * bindView overloads wrap a view tree that already exists. Overloads that take no
 * DataBindingComponent use DataBindingUtil's default component. The subclass passes every child
 * view to the protected constructor, which stores it in a final field.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class HomeProductItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DimmedText priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final DimmedText originalPriceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final DimmedText discountText;

  @NonNull
  public final TextView saleText;

  /**
   * A container inside the tree, separate from the binding's root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final DimmedText unitText;

  /**
   * The fourteen views arrive in field order, from divider through unitText. Many neighbours share
   * a type, such as the six TextViews and the four DimmedTexts. Swapping two of them compiles fine
   * but wires the wrong widget, so subclasses must pass the views exactly in this order.
   */
  protected HomeProductItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider, RoundButton actionButton, TextView titleText,
      DimmedText priceText, TextView subtitleText, TextView tagText, DimmedText originalPriceText,
      TextView stockText, LabelsView labelsView, DimmedText discountText, TextView saleText,
      LinearLayout contentLayout, TextView countText, DimmedText unitText) {
    // The base class receives only the component, the root and the observed-field count; the views
    // are stored afterwards by this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.originalPriceText = originalPriceText;
    this.stockText = stockText;
    this.labelsView = labelsView;
    this.discountText = discountText;
    this.saleText = saleText;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.unitText = unitText;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the tree is added to root, and with a
   * non-null root and false, root only supplies layout parameters, which matters for list rows
   * sized by their parent.
   */
  @NonNull
  public static HomeProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomeProductItemLayoutBinding>inflate(inflater, R.layout.home_product_item_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates with the default component, then inflates with no parent.
   */
  @NonNull
  public static HomeProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // the caller attaches it.
    return DataBindingUtil.<HomeProductItemLayoutBinding>inflate(inflater, R.layout.home_product_item_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated, using the default component.
   */
  public static HomeProductItemLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding found for this layout id is of another type.
   */
  public static HomeProductItemLayoutBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (HomeProductItemLayoutBinding)bind(bindingComponent, view, R.layout.home_product_item_layout);
  }
}
