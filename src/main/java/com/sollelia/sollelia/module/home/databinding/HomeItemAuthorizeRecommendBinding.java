/*
 * Gives typed access to the home_item_authorize_recommend layout and holds a bindable ProductBean.
 * The layout's views are a BaseLinearLayout root, a RoundButton, a title TextView, a
 * TagContainerLayout, three DimmedText views and a status TextView, each declared non-null.
 * Callers create the binding through the inflate overloads, which reach DataBindingUtil.inflate
 * with this layout id, or attach it to an existing view through bind and bindWithComponent.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). A subclass must
 * locate the views, pass them to the protected constructor and implement setProduct.
 */
package com.sollelia.sollelia.module.home.databinding;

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

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class HomeItemAuthorizeRecommendBinding extends ViewDataBinding {
  /**
   * The root is kept with its concrete type, which getRoot() cannot give because it returns a
   * plain View.
   */
  @NonNull
  public final BaseLinearLayout rootLayout;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TagContainerLayout tagContainer;

  @NonNull
  public final DimmedText summaryText;

  @NonNull
  public final DimmedText infoText;

  @NonNull
  public final DimmedText noteText;

  @NonNull
  public final TextView statusText;

  /**
   * Product last passed to setProduct; getProduct returns it unchanged, including null.
   */
  @Bindable
  protected ProductBean product;

  /**
   * Stores each view in the field of the same name; no values are bound yet.
   */
  protected HomeItemAuthorizeRecommendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseLinearLayout rootLayout, RoundButton actionButton,
      TextView titleText, TagContainerLayout tagContainer, DimmedText summaryText,
      DimmedText infoText, DimmedText noteText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.tagContainer = tagContainer;
    this.summaryText = summaryText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  /**
   * Each subclass decides how the product reaches the views.
   */
  public abstract void setProduct(@Nullable ProductBean product);

  @Nullable
  public ProductBean getProduct() {
    return product;
  }

  @NonNull
  public static HomeItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new view is added to root or only takes layout params from
    // it.
    return (HomeItemAuthorizeRecommendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_item_authorize_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the caller must attach the returned root.
    return (HomeItemAuthorizeRecommendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_item_authorize_recommend, null, false, component);
  }

  public static HomeItemAuthorizeRecommendBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAuthorizeRecommendBinding bindWithComponent(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passing the layout id lets the binder pick the binding that matches the view.
    return (HomeItemAuthorizeRecommendBinding)bind(component, view, R.layout.home_item_authorize_recommend);
  }
}
