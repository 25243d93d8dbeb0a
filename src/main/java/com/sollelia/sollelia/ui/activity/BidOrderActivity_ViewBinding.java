/*
 * Connects BidOrderActivity's annotated view fields and click methods to the views in its layout.
 * The constructor looks up each view by id, assigns it to the activity's field and attaches
 * debouncing click listeners to the three clickable views. A missing view or one of the wrong type
 * makes the Utils lookups throw, and the description string names the field or method involved.
 * unbind reverses this by clearing the fields and listeners, and it can succeed only once per
 * instance.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class BidOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BidOrderActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners. rl_yesterday_profits has
   * no field on the activity, so only rlYesterdayProfitsView holds it.
   */
  private View rlLendDetailView;
  private View btOperationView;
  private View rlYesterdayProfitsView;

  @UiThread
  public BidOrderActivity_ViewBinding(BidOrderActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidOrderActivity_ViewBinding(final BidOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_total_profits = Utils.findRequiredViewAsType(source, R.id.tv_total_profits, "field 'tv_total_profits'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_will_get_amount = Utils.findRequiredViewAsType(source, R.id.tv_will_get_amount, "field 'tv_will_get_amount'", TextView.class);
    target.tv_joined_amount = Utils.findRequiredViewAsType(source, R.id.tv_joined_amount, "field 'tv_joined_amount'", TextView.class);
    target.tv_yesterday_profits = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_profits, "field 'tv_yesterday_profits'", TextView.class);
    target.tv_repayment_type = Utils.findRequiredViewAsType(source, R.id.tv_repayment_type, "field 'tv_repayment_type'", TextView.class);
    target.tv_lend_interest = Utils.findRequiredViewAsType(source, R.id.tv_lend_interest, "field 'tv_lend_interest'", TextView.class);
    target.tv_next_repayment_day = Utils.findRequiredViewAsType(source, R.id.tv_next_repayment_day, "field 'tv_next_repayment_day'", TextView.class);
    target.tv_joined_time = Utils.findRequiredViewAsType(source, R.id.tv_joined_time, "field 'tv_joined_time'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_lend_detail, "field 'rl_lend_detail' and method 'checkLendDetail'");
    target.rl_lend_detail = Utils.castView(view, R.id.rl_lend_detail, "field 'rl_lend_detail'", RelativeLayout.class);
    rlLendDetailView = view;
    // The listener filters out repeated taps arriving in quick succession before forwarding the
    // tap to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkLendDetail();
      }
    });
    target.rl_next_repayment_day = Utils.findRequiredViewAsType(source, R.id.rl_next_repayment_day, "field 'rl_next_repayment_day'", RelativeLayout.class);
    target.divider_bt = Utils.findRequiredView(source, R.id.divider_bt, "field 'divider_bt'");
    target.bt_lockdays = Utils.findRequiredViewAsType(source, R.id.bt_lockdays, "field 'bt_lockdays'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_operation, "field 'bt_operation' and method 'transferLoan'");
    target.bt_operation = Utils.castView(view, R.id.bt_operation, "field 'bt_operation'", Button.class);
    btOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.transferLoan();
      }
    });
    // Only a click method is bound here, with no field, so the view is fetched without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_yesterday_profits, "method 'checkBidList'");
    rlYesterdayProfitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkBidList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidOrderActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tv_total_profits = null;
    target.tv_order_number = null;
    target.tv_will_get_amount = null;
    target.tv_joined_amount = null;
    target.tv_yesterday_profits = null;
    target.tv_repayment_type = null;
    target.tv_lend_interest = null;
    target.tv_next_repayment_day = null;
    target.tv_joined_time = null;
    target.rl_lend_detail = null;
    target.rl_next_repayment_day = null;
    target.divider_bt = null;
    target.bt_lockdays = null;
    target.bt_operation = null;

    // The listeners capture target, so detaching them stops the views from referencing the
    // activity.
    rlLendDetailView.setOnClickListener(null);
    rlLendDetailView = null;
    btOperationView.setOnClickListener(null);
    btOperationView = null;
    rlYesterdayProfitsView.setOnClickListener(null);
    rlYesterdayProfitsView = null;
  }
}
