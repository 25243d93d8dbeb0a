/*
 * Binds the result screen's four TextViews and three Buttons from a root view into
 * SuccessActivity's fields. It also attaches debouncing click listeners that call onConfirmClick
 * and onShareCouponClick. unbind clears the fields and listeners.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View finishClickView;

  private View shareCouponsClickView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    target.tv_success_description = Utils.findRequiredViewAsType(source, R.id.tv_success_description, "field 'tv_success_description'", TextView.class);
    target.tv_success_wait = Utils.findRequiredViewAsType(source, R.id.tv_success_wait, "field 'tv_success_wait'", TextView.class);
    target.tv_success_wait_description = Utils.findRequiredViewAsType(source, R.id.tv_success_wait_description, "field 'tv_success_wait_description'", TextView.class);
    target.tv_success_title = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tv_success_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'bt_finish' and method 'onConfirmClick'");
    target.bt_finish = Utils.castView(view, R.id.bt_finish, "field 'bt_finish'", Button.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // bt_income gets no listener here; initView sets its click handler.
    target.bt_income = Utils.findRequiredViewAsType(source, R.id.bt_income, "field 'bt_income'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_share_coupons, "field 'bt_share_coupons' and method 'onShareCouponClick'");
    target.bt_share_coupons = Utils.castView(view, R.id.bt_share_coupons, "field 'bt_share_coupons'", Button.class);
    shareCouponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareCouponClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_success_description = null;
    target.tv_success_wait = null;
    target.tv_success_wait_description = null;
    target.tv_success_title = null;
    target.bt_finish = null;
    target.bt_income = null;
    target.bt_share_coupons = null;

    finishClickView.setOnClickListener(null);
    finishClickView = null;
    shareCouponsClickView.setOnClickListener(null);
    shareCouponsClickView = null;
  }
}
