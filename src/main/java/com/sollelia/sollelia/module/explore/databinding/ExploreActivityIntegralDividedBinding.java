/*
 * Declares the typed view holder for the integral-divided screen: eighteen view references, the
 * IntegralDividedBean it shows, and static factories that inflate or attach that one layout.
 * Callers get an instance from inflate or bindView, reach the views through the public fields and
 * hand data in through setItem. The concrete subclass implements setItem and writes the bean's
 * texts. Every inflate and bindView overload goes through DataBindingUtil with the
 * explore_activity_integral_divided layout, and overloads called without a component use the
 * default binding component.
 */
package com.sollelia.sollelia.module.explore.databinding;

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

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.IntegralDividedBean;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class ExploreActivityIntegralDividedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPointPeriod;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlJoin;

  @NonNull
  public final RelativeLayout rlPeriod;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPointRule;

  @NonNull
  public final TextView tvDividedTime;

  @NonNull
  public final DimmedText tvHour;

  @NonNull
  public final DimmedText tvButtonRule;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final DimmedText tvMinute;

  @NonNull
  public final DimmedText tvMyPeriod;

  @NonNull
  public final DimmedText tvMyPoint;

  @NonNull
  public final DimmedText tvSecond;

  @NonNull
  public final DimmedText tvTotalPoint;

  /**
   * Holds the last item handed to setItem. The subclass reads it when bindings run, getItem
   * returns it, and it stays null until an item is set.
   */
  @Bindable
  protected IntegralDividedBean mItem;

  /**
   * The views arrive already looked up, and the local field count is passed through unchanged to
   * ViewDataBinding. The parameter order must match the subclass's constructor call, because two
   * adjacent views of the same type would be swapped without any error.
   */
  protected ExploreActivityIntegralDividedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPointPeriod, LinearLayout llTime, RelativeLayout rlJoin,
      RelativeLayout rlPeriod, RelativeLayout rlPoint, CommonTitleBar titleBar,
      TextView tvCurrentCount, TextView tvDesc, TextView tvPointRule, TextView tvDividedTime,
      DimmedText tvHour, DimmedText tvButtonRule, TextView tvJoinTitle, DimmedText tvMinute,
      DimmedText tvMyPeriod, DimmedText tvMyPoint, DimmedText tvSecond, DimmedText tvTotalPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPointPeriod = llPointPeriod;
    this.llTime = llTime;
    this.rlJoin = rlJoin;
    this.rlPeriod = rlPeriod;
    this.rlPoint = rlPoint;
    this.titleBar = titleBar;
    this.tvCurrentCount = tvCurrentCount;
    this.tvDesc = tvDesc;
    this.tvPointRule = tvPointRule;
    this.tvDividedTime = tvDividedTime;
    this.tvHour = tvHour;
    this.tvButtonRule = tvButtonRule;
    this.tvJoinTitle = tvJoinTitle;
    this.tvMinute = tvMinute;
    this.tvMyPeriod = tvMyPeriod;
    this.tvMyPoint = tvMyPoint;
    this.tvSecond = tvSecond;
    this.tvTotalPoint = tvTotalPoint;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind, so the views change only
   * when bindings next run.
   */
  public abstract void setItem(@Nullable IntegralDividedBean item);

  @Nullable
  public IntegralDividedBean getItem() {
    return mItem;
  }

  /**
   * Delegates with the default component, so binding adapters resolve the same way they do across
   * the app.
   */
  @NonNull
  public static ExploreActivityIntegralDividedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityIntegralDividedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new view is also added to root; otherwise root only supplies
    // layout parameters.
    return (ExploreActivityIntegralDividedBinding) DataBindingUtil.inflate(inflater, R.layout.explore_activity_integral_divided, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreActivityIntegralDividedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityIntegralDividedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container.
    return (ExploreActivityIntegralDividedBinding) DataBindingUtil.inflate(inflater, R.layout.explore_activity_integral_divided, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ExploreActivityIntegralDividedBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreActivityIntegralDividedBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent component) {
    return (ExploreActivityIntegralDividedBinding)bind(component, root, R.layout.explore_activity_integral_divided);
  }
}
