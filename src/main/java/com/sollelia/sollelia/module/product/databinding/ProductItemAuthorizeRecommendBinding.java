/*
 * Abstract binding for the product_item_authorize_recommend layout. It exposes the recommendation
 * layout, invest button, limit tag, tag container, three DimmedText views and the title view, plus
 * a nullable Product variable. The static inflate and bind methods resolve through DataBindingUtil
 * to the concrete subclass for this layout.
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

import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.Product;

public abstract class ProductItemAuthorizeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final BaseLinearLayout recommendationLayout;

  @NonNull
  public final RoundButton investButton;

  @NonNull
  public final TextView limitTagView;

  @NonNull
  public final TagContainerLayout tagContainer;

  @NonNull
  public final DimmedText expectInterestText;

  @NonNull
  public final DimmedText interestText;

  @NonNull
  public final DimmedText periodText;

  @NonNull
  public final TextView titleText;

  /**
   * Backing field for the product variable. The subclass setter writes it and getProduct returns
   * it unchanged; it is null until set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * The views are kept as final fields in this parameter order. Several share a type, so the
   * subclass must pass them in exactly this order; a swap would still compile.
   */
  protected ProductItemAuthorizeRecommendBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, BaseLinearLayout recommendationLayout,
      RoundButton investButton, TextView limitTagView, TagContainerLayout tagContainer,
      DimmedText expectInterestText, DimmedText interestText, DimmedText periodText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendationLayout = recommendationLayout;
    this.investButton = investButton;
    this.limitTagView = limitTagView;
    this.tagContainer = tagContainer;
    this.expectInterestText = expectInterestText;
    this.interestText = interestText;
    this.periodText = periodText;
    this.titleText = titleText;
  }

  /**
   * Declared here so callers can set the product without knowing the subclass. The subclass
   * decides what the setter triggers.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, as do the other overloads without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ProductItemAuthorizeRecommendBinding>inflate(inflater, R.layout.product_item_authorize_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemAuthorizeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return DataBindingUtil.<ProductItemAuthorizeRecommendBinding>inflate(inflater, R.layout.product_item_authorize_recommend, null, false, component);
  }

  public static ProductItemAuthorizeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductItemAuthorizeRecommendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding for the product_item_authorize_recommend layout id and casts it, so the
    // view must come from that layout.
    return (ProductItemAuthorizeRecommendBinding)bind(component, view, R.layout.product_item_authorize_recommend);
  }
}
