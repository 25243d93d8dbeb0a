/*
 * Declares the data-binding class for the explore calendar layout. Public final fields hold the
 * layout's views, and the bound ExploreCalendarBean is kept in mCalendar. Static inflate and bind
 * methods create an instance either from a LayoutInflater or from a view that already exists.
 * ExploreActivityExploreCalendarBindingImpl supplies setCalendar and the code that copies the bean
 * into the text views. Callers set the bean, and the views refresh on the next binding pass.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.ExploreCalendarBean;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.ExploreCalendarDayTextView;
import com.sollelia.sollelia.module.lib.core.widget.textview.ExploreCalendarLaneTextView;

public abstract class ExploreActivityExploreCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatMoments;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final BaseLinearLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlExploreCalendar;

  @NonNull
  public final TextView tvSuitable;

  @NonNull
  public final TextView tvAvoid;

  @NonNull
  public final ExploreCalendarDayTextView tvDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final DimmedText tvDate;

  @NonNull
  public final ExploreCalendarLaneTextView tvLane;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewLine;

  @Bindable
  protected ExploreCalendarBean mCalendar;

  /**
   * localFieldCount is the number of observable objects the subclass watches. The view arguments
   * arrive already resolved from the inflated layout, in the order listed, and each is stored
   * once, so these fields never change after construction.
   */
  protected ExploreActivityExploreCalendarBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, ConstraintLayout clShare, FrameLayout flContent,
      ImageView ivBack, ImageView ivHeader, ImageView ivOff, ImageView ivOn, ImageView ivQq,
      ImageView ivSina, ImageView ivWechat, ImageView ivWechatMoments, LinearLayout llHeader,
      BaseLinearLayout rlCalendar, RelativeLayout rlExploreCalendar, TextView tvSuitable,
      TextView tvAvoid, ExploreCalendarDayTextView tvDay, TextView tvLunar, TextView tvNickName,
      DimmedText tvDate, ExploreCalendarLaneTextView tvLane, TextView tvWeek, View viewLine) {
    super(bindingComponent, root, localFieldCount);
    this.clShare = clShare;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivOff = ivOff;
    this.ivOn = ivOn;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.ivWechatMoments = ivWechatMoments;
    this.llHeader = llHeader;
    this.rlCalendar = rlCalendar;
    this.rlExploreCalendar = rlExploreCalendar;
    this.tvSuitable = tvSuitable;
    this.tvAvoid = tvAvoid;
    this.tvDay = tvDay;
    this.tvLunar = tvLunar;
    this.tvNickName = tvNickName;
    this.tvDate = tvDate;
    this.tvLane = tvLane;
    this.tvWeek = tvWeek;
    this.viewLine = viewLine;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind; null is accepted and
   * leaves the bound texts null on the next pass.
   */
  public abstract void setCalendar(@Nullable ExploreCalendarBean calendar);

  @Nullable
  public ExploreCalendarBean getCalendar() {
    return mCalendar;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot has the usual LayoutInflater meaning of
   * adding the new view to root.
   */
  @NonNull
  public static ExploreActivityExploreCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityExploreCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates explore_activity_explore_calendar and returns the binding created
    // for that layout id, typed to this class.
    return DataBindingUtil.<ExploreActivityExploreCalendarBinding>inflate(inflater, R.layout.explore_activity_explore_calendar, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the caller must attach
   * the root view itself.
   */
  @NonNull
  public static ExploreActivityExploreCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityExploreCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ExploreActivityExploreCalendarBinding>inflate(inflater, R.layout.explore_activity_explore_calendar, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ExploreActivityExploreCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreActivityExploreCalendarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from explore_activity_explore_calendar; the layout id tells
    // bind which binding class to create.
    return (ExploreActivityExploreCalendarBinding)bind(bindingComponent, view, R.layout.explore_activity_explore_calendar);
  }
}
