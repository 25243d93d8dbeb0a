/*
 * Connects the detail activity to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field, and attaches debounced click listeners that call showTips and
 * buyAgain. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind then clears every field it set, which leaves the activity's view fields null.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipRelativeLayout;

public class FreeGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private FreeGoodsDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from the tips icon.
   */
  private View ivTipsView;

  /**
   * Held only so unbind can remove the click listener from the buy-again button.
   */
  private View btBuyAgainView;

  @UiThread
  public FreeGoodsDetailActivity_ViewBinding(FreeGoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeGoodsDetailActivity_ViewBinding(final FreeGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // description string names the field in that error.
    target.iv_product_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_product_thumbnail, "field 'iv_product_thumbnail'", ImageView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    target.tv_deliver_to_detail = Utils.findRequiredViewAsType(source, R.id.tv_deliver_to_detail, "field 'tv_deliver_to_detail'", TextView.class);
    target.tv_jd_order_number = Utils.findRequiredViewAsType(source, R.id.tv_jd_order_number, "field 'tv_jd_order_number'", TextView.class);
    target.tv_jd_number = Utils.findRequiredViewAsType(source, R.id.tv_jd_number, "field 'tv_jd_number'", TextView.class);
    // A plain lookup followed by a cast lets the same View be stored in the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'showTips'");
    target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    ivTipsView = view;
    // The debouncing listener filters rapid repeat taps before showTips runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_again, "field 'bt_buy_again' and method 'buyAgain'");
    target.bt_buy_again = Utils.castView(view, R.id.bt_buy_again, "field 'bt_buy_again'", Button.class);
    btBuyAgainView = view;
    // Repeat taps are filtered in the same way before buyAgain runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyAgain();
      }
    });
    target.rl_jd_number = Utils.findRequiredViewAsType(source, R.id.rl_jd_number, "field 'rl_jd_number'", RelativeLayout.class);
    target.mToolTipFrameLayout = Utils.findRequiredViewAsType(source, R.id.tooltipframelayout, "field 'mToolTipFrameLayout'", ToolTipRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGoodsDetailActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any activity code that still touches them will see null.
    target.iv_product_thumbnail = null;
    target.tv_product_title = null;
    target.tv_price = null;
    target.tv_actual_price = null;
    target.tv_status = null;
    target.tv_model = null;
    target.tv_receiver = null;
    target.tv_deliver_to_detail = null;
    target.tv_jd_order_number = null;
    target.tv_jd_number = null;
    target.iv_tips = null;
    target.bt_buy_again = null;
    target.rl_jd_number = null;
    target.mToolTipFrameLayout = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    btBuyAgainView.setOnClickListener(null);
    btBuyAgainView = null;
  }
}
