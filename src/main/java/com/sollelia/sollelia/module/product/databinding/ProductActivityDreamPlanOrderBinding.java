package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.view.ArcProgress;
import com.sollelia.sollelia.module.product.R;

/**
 * Holds the views of the dream plan order layout; the layout declares no variables, so it only
 * gives typed view access.
 */
public abstract class ProductActivityDreamPlanOrderBinding extends ViewDataBinding {
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final LeftAndRightLayout createTimeLayout;

  @NonNull
  public final ImageView remindImage;

  @NonNull
  public final TextView currentAmountText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView stateTipText;

  @NonNull
  public final RoundButton stateButton;

  @NonNull
  public final TextView sumTotalIncomeText;

  @NonNull
  public final TextView worthText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView failTipText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView successTipText;

  @NonNull
  public final TextView orderTitleText;

  @NonNull
  public final LeftAndRightLayout exitTypeLayout;

  @NonNull
  public final LeftAndRightLayout invalidTimeLayout;

  @NonNull
  public final LeftAndRightLayout paydayLayout;

  @NonNull
  public final LeftAndRightLayout perPayAmountLayout;

  @NonNull
  public final LeftAndRightLayout expectedRateLayout;

  @NonNull
  public final LeftAndRightLayout loanCountLayout;

  @NonNull
  public final LeftAndRightLayout remarksLayout;

  @NonNull
  public final LeftAndRightLayout sumTotalIncomeLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View titleBar;

  @NonNull
  public final LeftAndRightLayout orderNumberLayout;

  @NonNull
  public final TextView quitText;

  /**
   * Parameters are in the order the Impl passes its bindings array, so reordering them here breaks
   * the casts there.
   */
  protected ProductActivityDreamPlanOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArcProgress arcProgress, LeftAndRightLayout createTimeLayout,
      ImageView remindImage, TextView currentAmountText, RelativeLayout headerLayout,
      TextView stateTipText, RoundButton stateButton, TextView sumTotalIncomeText,
      TextView worthText, ImageView headImage, TextView failTipText, RecyclerView recyclerView,
      TextView rateText, TextView successTipText, TextView orderTitleText,
      LeftAndRightLayout exitTypeLayout, LeftAndRightLayout invalidTimeLayout,
      LeftAndRightLayout paydayLayout, LeftAndRightLayout perPayAmountLayout,
      LeftAndRightLayout expectedRateLayout, LeftAndRightLayout loanCountLayout,
      LeftAndRightLayout remarksLayout, LeftAndRightLayout sumTotalIncomeLayout, TextView hintText,
      View titleBar, LeftAndRightLayout orderNumberLayout, TextView quitText) {
    // A local field count of zero, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgress = arcProgress;
    this.createTimeLayout = createTimeLayout;
    this.remindImage = remindImage;
    this.currentAmountText = currentAmountText;
    this.headerLayout = headerLayout;
    this.stateTipText = stateTipText;
    this.stateButton = stateButton;
    this.sumTotalIncomeText = sumTotalIncomeText;
    this.worthText = worthText;
    this.headImage = headImage;
    this.failTipText = failTipText;
    this.recyclerView = recyclerView;
    this.rateText = rateText;
    this.successTipText = successTipText;
    this.orderTitleText = orderTitleText;
    this.exitTypeLayout = exitTypeLayout;
    this.invalidTimeLayout = invalidTimeLayout;
    this.paydayLayout = paydayLayout;
    this.perPayAmountLayout = perPayAmountLayout;
    this.expectedRateLayout = expectedRateLayout;
    this.loanCountLayout = loanCountLayout;
    this.remarksLayout = remarksLayout;
    this.sumTotalIncomeLayout = sumTotalIncomeLayout;
    this.hintText = hintText;
    this.titleBar = titleBar;
    this.orderNumberLayout = orderNumberLayout;
    this.quitText = quitText;
  }

  /**
   * attachToRoot true adds the inflated view to root; a null root with false leaves it detached.
   */
  @NonNull
  public static ProductActivityDreamPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityDreamPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The generic call returns the binding registered for this layout id.
    return DataBindingUtil.<ProductActivityDreamPlanOrderBinding>inflate(inflater, R.layout.product_activity_dream_plan_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductActivityDreamPlanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityDreamPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ProductActivityDreamPlanOrderBinding>inflate(inflater, R.layout.product_activity_dream_plan_order, null, false, bindingComponent);
  }

  /**
   * The view must be the root of this layout, or the cast of the returned binding fails.
   */
  public static ProductActivityDreamPlanOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityDreamPlanOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // If a binding already exists on this view it is returned rather than made anew.
    return (ProductActivityDreamPlanOrderBinding)bind(bindingComponent, view, R.layout.product_activity_dream_plan_order);
  }
}
