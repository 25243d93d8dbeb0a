/*
 * Gives typed access to the home_function_item layout: a RoundButton, an icon ImageView and a name
 * TextView, plus a bindable InCommonUseItemBean. The inflate overloads all reach
 * DataBindingUtil.inflate with this layout id, and bind or bindWithComponent attach a binding to a
 * view already inflated from it. Forms that take no component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setItem, which later fills all
 * three views from the item.
 */
package com.sollelia.sollelia.module.home.databinding;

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

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public abstract class HomeFunctionItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Item last passed to setItem; getItem returns it unchanged, including null.
   */
  @Bindable
  protected InCommonUseItemBean item;

  /**
   * Stores the three views only; no values are bound here.
   */
  protected HomeFunctionItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton actionButton, ImageView iconImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  /**
   * Implementations store the item and schedule a rebind. A null item leads to null text in both
   * text views.
   */
  public abstract void setItem(@Nullable InCommonUseItemBean item);

  @Nullable
  public InCommonUseItemBean getItem() {
    return item;
  }

  @NonNull
  public static HomeFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (HomeFunctionItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_function_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (HomeFunctionItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_function_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_function_item, using the default component.
   */
  public static HomeFunctionItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFunctionItemBinding bindWithComponent(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (HomeFunctionItemBinding)bind(component, view, R.layout.home_function_item);
  }
}
