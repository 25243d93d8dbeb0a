/*
 * Gives typed access to the views of the home_product_header_layout layout. The layout holds two
 * parallel header groups, each made of a TextView, an ImageView and a RoundButton; the fields of
 * the second group carry a B in their names. It also holds a divider, typed only as View. The
 * static inflate overloads build the view tree through DataBindingUtil and return the binding for
 * it, while the bindView overloads wrap a view tree that already exists. Overloads that take no
 * DataBindingComponent use the default component and delegate to the full form.
 */
package com.sollelia.sollelia.module.home.databinding;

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

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public abstract class HomeProductHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerBText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView headerBIcon;

  @NonNull
  public final RoundButton lineHeaderButton;

  @NonNull
  public final RoundButton lineHeaderBButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The seven views follow the order text, B text, icon, B icon, button, B button, divider.
   * Same-typed neighbours, such as the two TextViews, can be swapped by mistake without any type
   * error, so subclasses must keep this order.
   */
  protected HomeProductHeaderLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, TextView headerBText, ImageView headerIcon,
      ImageView headerBIcon, RoundButton lineHeaderButton, RoundButton lineHeaderBButton,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerBText = headerBText;
    this.headerIcon = headerIcon;
    this.headerBIcon = headerBIcon;
    this.lineHeaderButton = lineHeaderButton;
    this.lineHeaderBButton = lineHeaderBButton;
    this.divider = divider;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the tree is added to root, and with a
   * non-null root and false, root only supplies layout parameters.
   */
  @NonNull
  public static HomeProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomeProductHeaderLayoutBinding>inflate(inflater, R.layout.home_product_header_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomeProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeProductHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // the caller attaches it.
    return DataBindingUtil.<HomeProductHeaderLayoutBinding>inflate(inflater, R.layout.home_product_header_layout, null, false, bindingComponent);
  }

  public static HomeProductHeaderLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding found for this layout id is of another type.
   */
  public static HomeProductHeaderLayoutBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (HomeProductHeaderLayoutBinding)bind(bindingComponent, view, R.layout.home_product_header_layout);
  }
}
