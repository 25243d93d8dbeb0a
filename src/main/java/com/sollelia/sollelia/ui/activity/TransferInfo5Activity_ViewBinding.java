/*
 * Connects a TransferInfo5Activity to its views. The constructor looks up each required view by
 * id, stores it in the matching field of the target, and attaches debounced click listeners that
 * call cancelTransfer and checkContract. unbind reverses this: it nulls every field and detaches
 * both listeners, and it may run only once per binding. The two-argument constructor needs a
 * source view that contains every listed id; the one-argument form searches the activity window's
 * decor view.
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

public class TransferInfo5Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private TransferInfo5Activity target;

  /**
   * Kept so that unbind can still reach the cancel button after the target's field for it has been
   * nulled.
   */
  private View viewCancelApply;

  /**
   * Plays the same role as viewCancelApply, for the agreement row.
   */
  private View viewCheckAgreement;

  @UiThread
  public TransferInfo5Activity_ViewBinding(TransferInfo5Activity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferInfo5Activity_ViewBinding(final TransferInfo5Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so a layout missing any of these ids stops binding at that line.
    target.tv_loan_title = Utils.findRequiredViewAsType(source, R.id.tv_loan_title, "field 'tv_loan_title'", TextView.class);
    target.tv_transfer_expect_rate_desc = Utils.findRequiredViewAsType(source, R.id.tv_transfer_expect_rate_desc, "field 'tv_transfer_expect_rate_desc'", TextView.class);
    target.tv_transfer_expect_rate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_expect_rate, "field 'tv_transfer_expect_rate'", TextView.class);
    target.tv_transfer_amount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount, "field 'tv_transfer_amount'", TextView.class);
    target.tv_will_get_amount = Utils.findRequiredViewAsType(source, R.id.tv_will_get_amount, "field 'tv_will_get_amount'", TextView.class);
    target.tv_loan_worth = Utils.findRequiredViewAsType(source, R.id.tv_loan_worth, "field 'tv_loan_worth'", TextView.class);
    target.tv_transfer_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_limit, "field 'tv_transfer_limit'", TextView.class);
    target.tv_transfer_fee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tv_transfer_fee'", TextView.class);
    target.tv_transfer_fee_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee_limit, "field 'tv_transfer_fee_limit'", TextView.class);
    target.rl_fees = Utils.findRequiredViewAsType(source, R.id.rl_fees, "field 'rl_fees'", RelativeLayout.class);
    target.tv_transfer_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time_limit, "field 'tv_transfer_time_limit'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_cant_transfer = Utils.findRequiredViewAsType(source, R.id.tv_cant_transfer, "field 'tv_cant_transfer'", TextView.class);
    target.tv_transfer_state = Utils.findRequiredViewAsType(source, R.id.tv_transfer_state, "field 'tv_transfer_state'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bt_cancel_apply, "field 'bt_cancel_apply' and method 'cancelTransfer'");
    target.bt_cancel_apply = Utils.castView(view, R.id.bt_cancel_apply, "field 'bt_cancel_apply'", Button.class);
    viewCancelApply = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself after the
    // previous one, so a quick double tap calls cancelTransfer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelTransfer();
      }
    });
    target.rl_left_time = Utils.findRequiredViewAsType(source, R.id.rl_left_time, "field 'rl_left_time'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_check_agreement, "field 'rl_check_agreement' and method 'checkContract'");
    target.rl_check_agreement = Utils.castView(view, R.id.rl_check_agreement, "field 'rl_check_agreement'", RelativeLayout.class);
    viewCheckAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkContract();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferInfo5Activity target = this.target;
    // A second call to unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_loan_title = null;
    target.tv_transfer_expect_rate_desc = null;
    target.tv_transfer_expect_rate = null;
    target.tv_transfer_amount = null;
    target.tv_will_get_amount = null;
    target.tv_loan_worth = null;
    target.tv_transfer_limit = null;
    target.tv_transfer_fee = null;
    target.tv_transfer_fee_limit = null;
    target.rl_fees = null;
    target.tv_transfer_time_limit = null;
    target.tv_notice = null;
    target.tv_cant_transfer = null;
    target.tv_transfer_state = null;
    target.bt_cancel_apply = null;
    target.rl_left_time = null;
    target.rl_check_agreement = null;

    // Listeners are removed through the saved views because the target's fields were just nulled.
    // Removing them also drops the anonymous listeners' hold on the activity.
    viewCancelApply.setOnClickListener(null);
    viewCancelApply = null;
    viewCheckAgreement.setOnClickListener(null);
    viewCheckAgreement = null;
  }
}
