/*
 * Declares the view fields of the dream plan order layout and the static factories that create or
 * attach a binding for it. The fields are final and are set once by the protected constructor,
 * which the implementation class calls with views cast from its binding slots. Each inflate
 * overload either supplies DataBindingUtil's default component or passes the given one through,
 * ending in DataBindingUtil.inflate with R.layout.product_activity_dream_plan_order. The bind
 * overloads do the same for a view that is already inflated. The class declares no bindable
 * variable and no setter.
 */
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

public abstract class ProductActivityDreamPlanOrderBinding extends ViewDataBinding {
  /**
   * Filled from the view with id arc_progress.
   */
  @NonNull
  public final ArcProgress dreamProgressView;

  @NonNull
  public final LeftAndRightLayout createTimeItem;

  /**
   * Filled from the view with id dream_de_remid.
   */
  @NonNull
  public final ImageView remindImage;

  @NonNull
  public final TextView currentAmountText;

  /**
   * Filled from the view with id dream_oder_fll.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Filled from the view with id dream_oder_statetip.
   */
  @NonNull
  public final TextView exitTipText;

  /**
   * Filled from the view with id dream_oder_statetv, which is cast to RoundButton, so that view
   * must be one.
   */
  @NonNull
  public final RoundButton bottomButton;

  @NonNull
  public final TextView totalIncomeText;

  @NonNull
  public final TextView worthText;

  @NonNull
  public final ImageView dreamIconImage;

  @NonNull
  public final TextView failedText;

  @NonNull
  public final RecyclerView detailRecyclerView;

  /**
   * Filled from the view with id dream_order_rotetv.
   */
  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView successTipText;

  @NonNull
  public final TextView dreamTitleText;

  @NonNull
  public final LeftAndRightLayout exitTypeItem;

  @NonNull
  public final LeftAndRightLayout invalidTimeItem;

  @NonNull
  public final LeftAndRightLayout payDayItem;

  @NonNull
  public final LeftAndRightLayout perPayAmountItem;

  @NonNull
  public final LeftAndRightLayout expectedRateItem;

  @NonNull
  public final LeftAndRightLayout loanCountItem;

  @NonNull
  public final LeftAndRightLayout remarkItem;

  @NonNull
  public final LeftAndRightLayout sumIncomeItem;

  /**
   * Filled from the view with id textView3.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final View titleBar;

  /**
   * Filled from the view with id tv_order_number.
   */
  @NonNull
  public final LeftAndRightLayout agreementIdItem;

  /**
   * Filled from the view with id tv_quit; it is a plain TextView, unlike bottomButton.
   */
  @NonNull
  public final TextView exitButton;

  /**
   * The parameter order must match the argument order in the implementation's super call. Swapping
   * two parameters of the same type would still compile but would bind the wrong views.
   * _localFieldCount goes to ViewDataBinding, and the implementation passes 0.
   */
  protected ProductActivityDreamPlanOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ArcProgress dreamProgressView, LeftAndRightLayout createTimeItem,
      ImageView remindImage, TextView currentAmountText, RelativeLayout headerLayout,
      TextView exitTipText, RoundButton bottomButton, TextView totalIncomeText,
      TextView worthText, ImageView dreamIconImage, TextView failedText, RecyclerView detailRecyclerView,
      TextView rateText, TextView successTipText, TextView dreamTitleText,
      LeftAndRightLayout exitTypeItem, LeftAndRightLayout invalidTimeItem,
      LeftAndRightLayout payDayItem, LeftAndRightLayout perPayAmountItem,
      LeftAndRightLayout expectedRateItem, LeftAndRightLayout loanCountItem,
      LeftAndRightLayout remarkItem, LeftAndRightLayout sumIncomeItem, TextView hintText,
      View titleBar, LeftAndRightLayout agreementIdItem, TextView exitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dreamProgressView = dreamProgressView;
    this.createTimeItem = createTimeItem;
    this.remindImage = remindImage;
    this.currentAmountText = currentAmountText;
    this.headerLayout = headerLayout;
    this.exitTipText = exitTipText;
    this.bottomButton = bottomButton;
    this.totalIncomeText = totalIncomeText;
    this.worthText = worthText;
    this.dreamIconImage = dreamIconImage;
    this.failedText = failedText;
    this.detailRecyclerView = detailRecyclerView;
    this.rateText = rateText;
    this.successTipText = successTipText;
    this.dreamTitleText = dreamTitleText;
    this.exitTypeItem = exitTypeItem;
    this.invalidTimeItem = invalidTimeItem;
    this.payDayItem = payDayItem;
    this.perPayAmountItem = perPayAmountItem;
    this.expectedRateItem = expectedRateItem;
    this.loanCountItem = loanCountItem;
    this.remarkItem = remarkItem;
    this.sumIncomeItem = sumIncomeItem;
    this.hintText = hintText;
    this.titleBar = titleBar;
    this.agreementIdItem = agreementIdItem;
    this.exitButton = exitButton;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true, the inflated view is
   * added to root.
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
    return DataBindingUtil.<ProductActivityDreamPlanOrderBinding>inflate(inflater, R.layout.product_activity_dream_plan_order, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view itself.
   */
  @NonNull
  public static ProductActivityDreamPlanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityDreamPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ProductActivityDreamPlanOrderBinding>inflate(inflater, R.layout.product_activity_dream_plan_order, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from this layout; the result is cast to this
   * type.
   */
  public static ProductActivityDreamPlanOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityDreamPlanOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ProductActivityDreamPlanOrderBinding)bind(bindingComponent, view, R.layout.product_activity_dream_plan_order);
  }
}
