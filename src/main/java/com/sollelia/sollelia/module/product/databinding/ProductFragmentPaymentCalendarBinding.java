/*
 * Holds typed references to the sixteen views of the product_fragment_payment_calendar layout, and
 * provides static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in one of two DataBindingUtil.inflate calls: one passes the
 * caller's parent and attach flag, the other passes a null parent with attach false. Each bind
 * overload ends in ViewDataBinding.bind with the same layout id. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * every view through the protected constructor, so the final fields are fixed once a binding
 * exists.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarLayout;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductFragmentPaymentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final DimmedText checkedDayPayment;

  @NonNull
  public final DimmedText checkedMonthPayment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainderMoney;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlVp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final DimmedText tvYear;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpMonth;

  /**
   * localFieldCount sizes ViewDataBinding's tracking of observable fields. The views are stored by
   * parameter position, so a subclass must pass them in exactly this order. The subclass does this
   * by indexing its bindings array per view.
   */
  protected ProductFragmentPaymentCalendarBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      DimmedText checkedDayPayment, DimmedText checkedMonthPayment, LinearLayout llContent,
      LinearLayout llHeader, TextView payMoney, RecyclerView recyclerView, TextView remainderMoney,
      RelativeLayout rlContent, RelativeLayout rlVp, TextView tvDesc, TextView tvEmpty,
      DimmedText tvYear, View viewLine, ViewPager vpMonth) {
    // The parent constructor must run first; the fields are assigned only after the base binding
    // state exists.
    super(bindingComponent, root, localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.checkedDayPayment = checkedDayPayment;
    this.checkedMonthPayment = checkedMonthPayment;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.payMoney = payMoney;
    this.recyclerView = recyclerView;
    this.remainderMoney = remainderMoney;
    this.rlContent = rlContent;
    this.rlVp = rlVp;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvYear = tvYear;
    this.viewLine = viewLine;
    this.vpMonth = vpMonth;
  }

  @NonNull
  public static ProductFragmentPaymentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentPaymentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil picks the binding class from the layout id. If this
    // resource mapped to another binding type, it would throw ClassCastException here.
    return (ProductFragmentPaymentCalendarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_payment_calendar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductFragmentPaymentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentPaymentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container. The caller must add getRoot() to a parent itself.
    return (ProductFragmentPaymentCalendarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_payment_calendar, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree already built from this layout instead of inflating a new one.
   */
  public static ProductFragmentPaymentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductFragmentPaymentCalendarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through the same layout id as inflate, so inflate and bind yield the same binding class
    // for this layout.
    return (ProductFragmentPaymentCalendarBinding)bind(bindingComponent, view, R.layout.product_fragment_payment_calendar);
  }
}
