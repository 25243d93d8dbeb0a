/*
 * Declares the typed holder for the combination-product completion layout and keeps a bindable
 * InvestResult. Each widget is a final field: an app bar with toolbar and header, a coordinator
 * layout, a RecyclerView of products, status and share images and two text views. The static
 * inflate and bind methods go through DataBindingUtil. The concrete subclass passes the located
 * views to the protected constructor and implements setInvestResult.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayActivityCompleteCombinationProductBinding extends ViewDataBinding {
  
  /**
   * The result currently bound, written by the subclass in setInvestResult and returned by
   * getInvestResult.
   */
  @Bindable
  protected InvestResult investResult;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView shareLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final RecyclerView productList;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView experienceText;

  /**
   * Several parameters are renamed on assignment, for example containerLayout becomes headerView,
   * listContainer becomes summaryView and productsList becomes productList. Keep the assignments
   * matched to the subclass's argument order.
   */
  protected PayActivityCompleteCombinationProductBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AppBarLayout appBarLayout,
      ConstraintLayout containerLayout, CoordinatorLayout coordinatorLayout,
      ImageView shareRedPacketIcon, ImageView statusIcon, LinearLayout listContainer,
      RecyclerView productsList, View titleBar, Toolbar toolbar, TextView nameText,
      TextView experienceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerView = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.shareLayout = shareRedPacketIcon;
    this.statusImage = statusIcon;
    this.summaryView = listContainer;
    this.productList = productsList;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.experienceText = experienceText;
  }

  /**
   * Implementations accept null; the views then receive null values.
   */
  public abstract void setInvestResult(@Nullable InvestResult investResult);

  @Nullable
  public InvestResult getInvestResult() {
    return investResult;
  }

  @NonNull
  public static PayActivityCompleteCombinationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityCompleteCombinationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates pay_activity_complete_combination_product into root, and attaches it only when
    // attachToRoot is true.
    return DataBindingUtil.<PayActivityCompleteCombinationProductBinding>inflate(inflater, R.layout.pay_activity_complete_combination_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PayActivityCompleteCombinationProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityCompleteCombinationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return DataBindingUtil.<PayActivityCompleteCombinationProductBinding>inflate(inflater, R.layout.pay_activity_complete_combination_product, null, false, bindingComponent);
  }

  public static PayActivityCompleteCombinationProductBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayActivityCompleteCombinationProductBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (PayActivityCompleteCombinationProductBinding)bind(bindingComponent, view, R.layout.pay_activity_complete_combination_product);
  }
}
