/*
 * Abstract binding for the product_item_bid layout. It exposes five text views for amount, title,
 * interest, period and status, plus a nullable BidListBean. The static inflate and bind methods
 * resolve through DataBindingUtil to the concrete subclass, which writes the bean's fields into
 * the views.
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
import com.sollelia.sollelia.module.product.model.BidListBean;

public abstract class ProductItemBidBinding extends ViewDataBinding {
  @NonNull
  public final TextView lendAmountView;

  @NonNull
  public final TextView loanTitleView;

  @NonNull
  public final TextView interestView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView loanStatusView;

  /**
   * Backing field for the bidList variable. The subclass setter writes it and getBidList returns
   * it; it is null until set.
   */
  @Bindable
  protected BidListBean mBidList;

  /**
   * All five views are TextViews, so the subclass must pass them in this exact order; a swap would
   * still compile.
   */
  protected ProductItemBidBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView lendAmountView, TextView loanTitleView, TextView interestView,
      TextView periodView, TextView loanStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lendAmountView = lendAmountView;
    this.loanTitleView = loanTitleView;
    this.interestView = interestView;
    this.periodView = periodView;
    this.loanStatusView = loanStatusView;
  }

  public abstract void setBidList(@Nullable BidListBean bidList);

  @Nullable
  public BidListBean getBidList() {
    return mBidList;
  }

  @NonNull
  public static ProductItemBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, as do the other overloads without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ProductItemBidBinding>inflate(inflater, R.layout.product_item_bid, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached and the
    // caller must add it.
    return DataBindingUtil.<ProductItemBidBinding>inflate(inflater, R.layout.product_item_bid, null, false, component);
  }

  public static ProductItemBidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductItemBidBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The binding is resolved for the product_item_bid layout id, so the view must come from that
    // layout.
    return (ProductItemBidBinding)bind(component, view, R.layout.product_item_bid);
  }
}
