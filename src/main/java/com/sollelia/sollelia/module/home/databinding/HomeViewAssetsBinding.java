/*
 * Declares the typed view fields and the three bindable variables of the home assets panel,
 * leaving the setters to a subclass that records each change and schedules a rebind. Instances
 * come from the inflate overloads, which inflate R.layout.home_view_assets, or from bind, which
 * wraps a view already inflated from it. Overloads without a DataBindingComponent use
 * DataBindingUtil's default. Callers then set clickListener, product and assetsHidden, and the
 * getters return the stored fields unchanged.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;

public abstract class HomeViewAssetsBinding extends ViewDataBinding {
  @NonNull
  public final DimmedText balance;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final DimmedText couponCount;

  @NonNull
  public final TextView couponCountLabel;

  @NonNull
  public final ImageView dashDivider;

  @NonNull
  public final DimmedText regBagAmount;

  @NonNull
  public final TextView regBagAmountLabel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DimmedText totalEarn;

  @NonNull
  public final TextView totalEarnLabel;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final ImageView assetsBg;

  @NonNull
  public final DimmedText currentAssets;

  @NonNull
  public final TextView currentAssetsLabel;

  @NonNull
  public final StatusView eyeStatus;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Source of the five amount strings; null leaves those views empty.
   */
  @Bindable
  protected HomeProduct mProduct;

  /**
   * Boxed so it can be null, which the binding treats as false, so the amounts are shown.
   */
  @Bindable
  protected Boolean mAssetsHidden;

  /**
   * Parameter order differs from field order, and several parameters share a type, so swapping two
   * DimmedText or TextView arguments compiles but puts the wrong view in a field.
   */
  protected HomeViewAssetsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline verticalGuideline, ImageView assetsBg,
      StatusView eyeStatus, DimmedText balance, TextView balanceLabel,
      DimmedText couponCount, TextView couponCountLabel, DimmedText currentAssets,
      TextView currentAssetsLabel, DimmedText totalEarn, TextView totalEarnLabel,
      DimmedText regBagAmount, TextView regBagAmountLabel, ImageView dashDivider) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.couponCount = couponCount;
    this.couponCountLabel = couponCountLabel;
    this.dashDivider = dashDivider;
    this.regBagAmount = regBagAmount;
    this.regBagAmountLabel = regBagAmountLabel;
    this.rootLayout = rootLayout;
    this.totalEarn = totalEarn;
    this.totalEarnLabel = totalEarnLabel;
    this.verticalGuideline = verticalGuideline;
    this.assetsBg = assetsBg;
    this.currentAssets = currentAssets;
    this.currentAssetsLabel = currentAssetsLabel;
    this.eyeStatus = eyeStatus;
  }

  /**
   * The subclass applies this one listener to all five amount views and their five labels.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setProduct(@Nullable HomeProduct product);

  @Nullable
  public HomeProduct getProduct() {
    return mProduct;
  }

  /**
   * Null is accepted and acts like false.
   */
  public abstract void setAssetsHidden(@Nullable Boolean isHidden);

  @Nullable
  public Boolean getAssetsHidden() {
    return mAssetsHidden;
  }

  /**
   * root becomes the parent only when attachToRoot is true; otherwise it just supplies layout
   * params to the inflated root.
   */
  @NonNull
  public static HomeViewAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeViewAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (HomeViewAssetsBinding) DataBindingUtil.inflate(inflater, R.layout.home_view_assets, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static HomeViewAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeViewAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (HomeViewAssetsBinding) DataBindingUtil.inflate(inflater, R.layout.home_view_assets, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.home_view_assets.
   */
  public static HomeViewAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeViewAssetsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (HomeViewAssetsBinding)bind(component, view, R.layout.home_view_assets);
  }
}
