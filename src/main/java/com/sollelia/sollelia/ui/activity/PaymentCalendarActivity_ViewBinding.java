/*
 * Binds PaymentCalendarActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each required ID and casts the view into the matching field. unbind nulls
 * every field and may run only once.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.RefreshLayout;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.BetterViewPager;
import com.sollelia.sollelia.ui.widget.matierialcalendarview.MaterialCalendarView;
import com.zhy.autolayout.AutoLinearLayout;

public class PaymentCalendarActivity_ViewBinding implements Unbinder {
  private PaymentCalendarActivity target;

  @UiThread
  public PaymentCalendarActivity_ViewBinding(PaymentCalendarActivity target) {
    // Searches the whole window, so every bound ID must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCalendarActivity_ViewBinding(PaymentCalendarActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is missing or the view has another type. The quoted
    // field name appears in that error.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.mMonthViewPager = Utils.findRequiredViewAsType(source, R.id.vp_month, "field 'mMonthViewPager'", BetterViewPager.class);
    target.mMonthViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'mMonthViewLayout'", AutoLinearLayout.class);
    // emptyview is kept as a plain View, so no cast is checked.
    target.emptyview = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyview'");
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", RefreshLayout.class);
    target.checked_day_payment = Utils.findRequiredViewAsType(source, R.id.checked_day_payment, "field 'checked_day_payment'", TextView.class);
    target.checked_month_payment = Utils.findRequiredViewAsType(source, R.id.checked_month_payment, "field 'checked_month_payment'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCalendarActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widget = null;
    target.listView = null;
    target.mMonthViewPager = null;
    target.mMonthViewLayout = null;
    target.emptyview = null;
    target.swipe_layout = null;
    target.checked_day_payment = null;
    target.checked_month_payment = null;
    target.tv_year = null;
    target.arrow = null;
  }
}
