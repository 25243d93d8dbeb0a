/*
 * Looks up seven views of a TotalEarnActivity by resource id and stores them in its fields: four
 * as TextView and three as AutoRelativeLayout. unbind() clears them again. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches any
 * root it is given. Each lookup is required, so binding fails when an id is absent or the view has
 * another type.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TotalEarnActivity_ViewBinding implements Unbinder {
  private TotalEarnActivity target;

  @UiThread
  public TotalEarnActivity_ViewBinding(TotalEarnActivity target) {
    // Searches the decor view, so the activity's content must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalEarnActivity_ViewBinding(TotalEarnActivity target, View source) {
    this.target = target;

    target.tv_earn_count = Utils.findRequiredViewAsType(source, R.id.tv_earn_count, "field 'tv_earn_count'", TextView.class);
    target.tv_change_into = Utils.findRequiredViewAsType(source, R.id.tv_change_into, "field 'tv_change_into'", TextView.class);
    target.tv_change_out = Utils.findRequiredViewAsType(source, R.id.tv_change_out, "field 'tv_change_out'", TextView.class);
    target.tv_free_goods_profits = Utils.findRequiredViewAsType(source, R.id.tv_free_goods_profits, "field 'tv_free_goods_profits'", TextView.class);
    target.coupon_total_use = Utils.findRequiredViewAsType(source, R.id.coupon_total_use, "field 'coupon_total_use'", AutoRelativeLayout.class);
    target.mTotalDetail = Utils.findRequiredViewAsType(source, R.id.mTotalDetail, "field 'mTotalDetail'", AutoRelativeLayout.class);
    target.rl_free_goods_profits = Utils.findRequiredViewAsType(source, R.id.rl_free_goods_profits, "field 'rl_free_goods_profits'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalEarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind() call throw at the null check
    // above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.tv_earn_count = null;
    target.tv_change_into = null;
    target.tv_change_out = null;
    target.tv_free_goods_profits = null;
    target.coupon_total_use = null;
    target.mTotalDetail = null;
    target.rl_free_goods_profits = null;
  }
}
