/*
 * Connects ApplyBidTransferActivity's annotated fields to views looked up by id, and routes taps
 * on the apply button to applyTransfer. The constructor must run after the layout is set, because
 * every lookup is required and fails if its id is absent. unbind reverses this by clearing every
 * bound field and the button's listener. It may be called only once, because a second call finds
 * target null and throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.MultipleTextViewGroup;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyBidTransferActivity_ViewBinding implements Unbinder {
  private ApplyBidTransferActivity target;

  private View viewBtApply;

  @UiThread
  public ApplyBidTransferActivity_ViewBinding(ApplyBidTransferActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBidTransferActivity_ViewBinding(final ApplyBidTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the member in that error.
    target.tv_will_get_amount = Utils.findRequiredViewAsType(source, R.id.tv_will_get_amount, "field 'tv_will_get_amount'", TextView.class);
    target.tv_loan_worth = Utils.findRequiredViewAsType(source, R.id.tv_loan_worth, "field 'tv_loan_worth'", TextView.class);
    target.et_transfer_amount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'et_transfer_amount'", EditText.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tv_transfer_fee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tv_transfer_fee'", TextView.class);
    target.tv_transfer_fee_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee_limit, "field 'tv_transfer_fee_limit'", TextView.class);
    target.tv_transfer_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time_limit, "field 'tv_transfer_time_limit'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.multi_text_group = Utils.findRequiredViewAsType(source, R.id.multi_text_group, "field 'multi_text_group'", MultipleTextViewGroup.class);
    target.fl_advert_content = Utils.findRequiredViewAsType(source, R.id.fl_advert_content, "field 'fl_advert_content'", AutoLinearLayout.class);
    target.iv_transfer_fee_remid = Utils.findRequiredViewAsType(source, R.id.iv_transfer_fee_remid, "field 'iv_transfer_fee_remid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'applyTransfer'");
    // Kept in a field so unbind can detach the listener later.
    viewBtApply = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls applyTransfer
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyTransfer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBidTransferActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_will_get_amount = null;
    target.tv_loan_worth = null;
    target.et_transfer_amount = null;
    target.tv_notification = null;
    target.tv_transfer_fee = null;
    target.tv_transfer_fee_limit = null;
    target.tv_transfer_time_limit = null;
    target.tv_notice = null;
    target.multi_text_group = null;
    target.fl_advert_content = null;
    target.iv_transfer_fee_remid = null;

    // Removing the listener drops the button's hold on the target through the anonymous listener.
    viewBtApply.setOnClickListener(null);
    viewBtApply = null;
  }
}
