/*
 * Gives typed access to sixteen views of the user_activity_monthly_bills layout: header and
 * content containers, two ImageViews, a LineChart, a RecyclerView, a RoundButton, and a set of
 * TextView and DimmedText fields. The subclass resolves these views and passes them to the
 * protected constructor, which keeps them in final fields. The static inflate overloads inflate
 * this layout through DataBindingUtil, and the bindView overloads wrap an already inflated view;
 * the shorter overloads only add the default component.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityMonthlyBillsBinding extends ViewDataBinding {
  /**
   * Typed as the project's BaseConstraintLayout rather than the plain ConstraintLayout used for
   * clHeader, so callers reach its own API without a cast.
   */
  @NonNull
  public final BaseConstraintLayout bclContent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Exposed as the charting library's LineChart, so callers set its data and styling directly on
   * this field.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundButton roundBtn;

  @NonNull
  public final TextView tvChartDesc;

  @NonNull
  public final TextView tvChartName;

  @NonNull
  public final TextView tvContentMonth;

  /**
   * tvCurrInterest, tvMonth and tvTotal are DimmedText, while the fields around them are plain
   * TextView.
   */
  @NonNull
  public final DimmedText tvCurrInterest;

  @NonNull
  public final TextView tvCurrInterestName;

  @NonNull
  public final DimmedText tvMonth;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final DimmedText tvTotal;

  @NonNull
  public final TextView tvTotalName;

  /**
   * Parameters follow the field names alphabetically and must match the order the subclass passes.
   * Many share the TextView type, so a misordered pair compiles and binds the wrong view.
   */
  protected UserActivityMonthlyBillsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseConstraintLayout bclContent, ConstraintLayout clHeader,
      ImageView ivLeft, ImageView ivRight, LineChart lineChart, RecyclerView recyclerView,
      RoundButton roundBtn, TextView tvChartDesc, TextView tvChartName, TextView tvContentMonth,
      DimmedText tvCurrInterest, TextView tvCurrInterestName, DimmedText tvMonth,
      TextView tvMonthName, DimmedText tvTotal, TextView tvTotalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bclContent = bclContent;
    this.clHeader = clHeader;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.roundBtn = roundBtn;
    this.tvChartDesc = tvChartDesc;
    this.tvChartName = tvChartName;
    this.tvContentMonth = tvContentMonth;
    this.tvCurrInterest = tvCurrInterest;
    this.tvCurrInterestName = tvCurrInterestName;
    this.tvMonth = tvMonth;
    this.tvMonthName = tvMonthName;
    this.tvTotal = tvTotal;
    this.tvTotalName = tvTotalName;
  }

  @NonNull
  public static UserActivityMonthlyBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMonthlyBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, root is used only for layout params and the returned view is not
    // added to it.
    return (UserActivityMonthlyBillsBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_monthly_bills, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMonthlyBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMonthlyBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller gets a detached tree and must add it to a hierarchy.
    return (UserActivityMonthlyBillsBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_monthly_bills, null, false, component);
  }

  public static UserActivityMonthlyBillsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityMonthlyBillsBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast expects a view inflated from user_activity_monthly_bills.
    return (UserActivityMonthlyBillsBinding)bind(component, view, R.layout.user_activity_monthly_bills);
  }
}
