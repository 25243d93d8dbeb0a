/*
 * Assigns MyctInterestActivity's chart, total-income text and list view from its layout, and
 * clears them again in unbind. The one-argument constructor uses the window decor view as the
 * search root.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.sollelia.sollelia.R;

public class MyctInterestActivity_ViewBinding implements Unbinder {
  private MyctInterestActivity target;

  @UiThread
  public MyctInterestActivity_ViewBinding(MyctInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyctInterestActivity_ViewBinding(MyctInterestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, so the
    // layout must contain all three views.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.spread_pie_cart, "field 'mChart'", PieChart.class);
    target.currentInterest = Utils.findRequiredViewAsType(source, R.id.currentInterest, "field 'currentInterest'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.inters_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyctInterestActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.currentInterest = null;
    target.listView = null;
  }
}
