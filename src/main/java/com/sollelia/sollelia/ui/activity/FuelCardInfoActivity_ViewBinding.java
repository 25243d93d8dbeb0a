/*
 * Binds the eight @BindView fields of FuelCardInfoActivity to their views by id, then sets them
 * back to null on unbind.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FuelCardInfoActivity_ViewBinding implements Unbinder {
  private FuelCardInfoActivity target;

  @UiThread
  public FuelCardInfoActivity_ViewBinding(FuelCardInfoActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelCardInfoActivity_ViewBinding(FuelCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type; the quoted field name is
    // used in the error raised when it does not.
    target.fuel_info_icon = Utils.findRequiredViewAsType(source, R.id.fuel_info_icon, "field 'fuel_info_icon'", ImageView.class);
    target.fuel_info_title = Utils.findRequiredViewAsType(source, R.id.fuel_info_title, "field 'fuel_info_title'", TextView.class);
    target.fuel_info_value = Utils.findRequiredViewAsType(source, R.id.fuel_info_value, "field 'fuel_info_value'", TextView.class);
    target.fuel_info_rvhint = Utils.findRequiredViewAsType(source, R.id.fuel_info_rvhint, "field 'fuel_info_rvhint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fuel_info_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.fuel_info_ErrorLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.fuel_info_srfe, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.feulinfo_header = Utils.findRequiredViewAsType(source, R.id.feulinfo_header, "field 'feulinfo_header'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelCardInfoActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer references the
    // activity.
    this.target = null;

    target.fuel_info_icon = null;
    target.fuel_info_title = null;
    target.fuel_info_value = null;
    target.fuel_info_rvhint = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mSwipeRefresh = null;
    target.feulinfo_header = null;
  }
}
