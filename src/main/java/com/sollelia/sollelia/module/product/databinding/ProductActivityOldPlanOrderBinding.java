/*
 * Holds typed references to the views of the product_activity_old_plan_order layout and to the
 * bound PlanBean, and offers static inflate and bind factories that build an instance through
 * DataBindingUtil. Every factory passes the same layout resource to DataBindingUtil. The cast to
 * this type therefore holds only when the data binding library maps that layout to this class or a
 * subclass. The abstract setPlan is left to the subclass, and getPlan reads back the protected
 * mPlan field that the subclass assigns.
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

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.PlanBean;

/**
 * Abstract so that a layout-specific subclass supplies variable handling; callers hold this type
 * and reach each row of the screen through its public field.
 */
public abstract class ProductActivityOldPlanOrderBinding extends ViewDataBinding {
  @NonNull
  public final LeftAndRightLayout accountPassword;

  @NonNull
  public final LeftAndRightLayout addMoney;

  @NonNull
  public final LeftAndRightLayout agreement;

  @NonNull
  public final LeftAndRightLayout average;

  @NonNull
  public final LeftAndRightLayout coupon;

  @NonNull
  public final LeftAndRightLayout exitPrincipalInterest;

  @NonNull
  public final LeftAndRightLayout exitTime;

  @NonNull
  public final LeftAndRightLayout fee;

  @NonNull
  public final LeftAndRightLayout info;

  @NonNull
  public final RoundButton lockDaysRemain;

  @NonNull
  public final TextView money;

  @NonNull
  public final LeftAndRightLayout moneyModel;

  @NonNull
  public final LeftAndRightLayout nextRepaymentDay;

  @NonNull
  public final SwitchButton offOrNoSwitch;

  @NonNull
  public final LeftAndRightLayout orderNumber;

  @NonNull
  public final LeftAndRightLayout purchasingContract;

  @NonNull
  public final LeftAndRightLayout purpose;

  @NonNull
  public final LeftAndRightLayout relCount;

  @NonNull
  public final LeftAndRightLayout relPrincipal;

  @NonNull
  public final LeftAndRightLayout relProfit;

  @NonNull
  public final LeftAndRightLayout remarks;

  @NonNull
  public final LeftAndRightLayout time;

  /**
   * Last value given to setPlan, null until then; the subclass's setVariable routes
   * BindingVariables.plan here through setPlan.
   */
  @Bindable
  protected PlanBean mPlan;

  /**
   * Parameters arrive in a different order from the field declarations, and the subclass passes
   * its casted views in this parameter order, so reordering them without changing those casts
   * assigns a view to the wrong field or fails a cast; localFieldCount is forwarded to
   * ViewDataBinding for observed-field tracking.
   */
  protected ProductActivityOldPlanOrderBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LeftAndRightLayout accountPassword, SwitchButton offOrNoSwitch,
      LeftAndRightLayout coupon, LeftAndRightLayout exitPrincipalInterest,
      LeftAndRightLayout exitTime, LeftAndRightLayout fee, LeftAndRightLayout info,
      LeftAndRightLayout nextRepaymentDay, LeftAndRightLayout orderNumber,
      LeftAndRightLayout purchasingContract, LeftAndRightLayout remarks, LeftAndRightLayout time,
      LeftAndRightLayout agreement, TextView money, LeftAndRightLayout purpose,
      LeftAndRightLayout relPrincipal, LeftAndRightLayout relCount, LeftAndRightLayout relProfit,
      LeftAndRightLayout addMoney, LeftAndRightLayout moneyModel, LeftAndRightLayout average,
      RoundButton lockDaysRemain) {
    super(bindingComponent, root, localFieldCount);
    this.accountPassword = accountPassword;
    this.addMoney = addMoney;
    this.agreement = agreement;
    this.average = average;
    this.coupon = coupon;
    this.exitPrincipalInterest = exitPrincipalInterest;
    this.exitTime = exitTime;
    this.fee = fee;
    this.info = info;
    this.lockDaysRemain = lockDaysRemain;
    this.money = money;
    this.moneyModel = moneyModel;
    this.nextRepaymentDay = nextRepaymentDay;
    this.offOrNoSwitch = offOrNoSwitch;
    this.orderNumber = orderNumber;
    this.purchasingContract = purchasingContract;
    this.purpose = purpose;
    this.relCount = relCount;
    this.relPrincipal = relPrincipal;
    this.relProfit = relProfit;
    this.remarks = remarks;
    this.time = time;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the plan also refreshes
   * the views.
   */
  public abstract void setPlan(@Nullable PlanBean plan);

  /**
   * Returns whatever setPlan last stored, or null if it was never called.
   */
  @Nullable
  public PlanBean getPlan() {
    return mPlan;
  }

  /**
   * Uses the default component, which is null unless one was installed with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ProductActivityOldPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static ProductActivityOldPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ProductActivityOldPlanOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_old_plan_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ProductActivityOldPlanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityOldPlanOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ProductActivityOldPlanOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_old_plan_order, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ProductActivityOldPlanOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from product_activity_old_plan_order, because the library uses that layout
   * id to choose the binding class.
   */
  public static ProductActivityOldPlanOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductActivityOldPlanOrderBinding)bind(component, view, R.layout.product_activity_old_plan_order);
  }
}
