/*
 * Holds final references to the nine views of the group-finance program layout and provides the
 * ways to obtain a binding for it. The inflate overloads either use the process-wide default
 * DataBindingComponent or take a caller's component. They then let DataBindingUtil build the view
 * tree for R.layout.product_activity_group_finance_program and cast the concrete binding it
 * returns to this type. The bindView overloads skip inflation and bind a view tree that already
 * exists. The fields are set once in the constructor, so each keeps pointing at the same view for
 * the whole life of the binding.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.RadarLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleDimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.view.AutoScrollRecyclerView;
import com.sollelia.sollelia.module.lib.core.widget.view.PieChartViewLayout;
import com.sollelia.sollelia.module.product.R;

/**
 * Abstract because the concrete subclass supplies the rebinding methods, while callers work only
 * with the view fields declared here.
 */
public abstract class ProductActivityGroupFinanceProgramBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton programButton;

  @NonNull
  public final RadarLayout programRadarLayout;

  @NonNull
  public final PieChartViewLayout programPieChart;

  @NonNull
  public final RecyclerView programRecycler;

  @NonNull
  public final AutoScrollRecyclerView programScrollRecycler;

  @NonNull
  public final DimmedText programTvMoney;

  @NonNull
  public final TextView programTvMoneyDesc;

  @NonNull
  public final AutoScaleDimmedText programTvName;

  /**
   * Typed as a plain View, so code that needs a particular widget API must cast it.
   */
  @NonNull
  public final View titleBar;

  protected ProductActivityGroupFinanceProgramBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton programButton, RadarLayout programRadarLayout,
      PieChartViewLayout programPieChart, RecyclerView programRecycler,
      AutoScrollRecyclerView programScrollRecycler, DimmedText programTvMoney,
      TextView programTvMoneyDesc, AutoScaleDimmedText programTvName, View titleBar) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.programButton = programButton;
    this.programRadarLayout = programRadarLayout;
    this.programPieChart = programPieChart;
    this.programRecycler = programRecycler;
    this.programScrollRecycler = programScrollRecycler;
    this.programTvMoney = programTvMoney;
    this.programTvMoneyDesc = programTvMoneyDesc;
    this.programTvName = programTvName;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params. The cast holds because this layout id resolves to a subclass of this type.
    return ((ProductActivityGroupFinanceProgramBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_group_finance_program, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, only with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityGroupFinanceProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false yields a detached tree whose root layout_* attributes
    // are not applied until it is added to a parent.
    return ((ProductActivityGroupFinanceProgramBinding)DataBindingUtil.inflate(inflater, R.layout.product_activity_group_finance_program, null, false, bindingComponent));
  }

  public static ProductActivityGroupFinanceProgramBinding bindView(@NonNull View view) {
    // Uses the default component, just as the no-component inflate overloads do.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityGroupFinanceProgramBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // If the view already carries a binding, that one is returned; otherwise a new binding for
    // this layout id is created on the existing views.
    return (ProductActivityGroupFinanceProgramBinding)bind(bindingComponent, view, R.layout.product_activity_group_finance_program);
  }
}
