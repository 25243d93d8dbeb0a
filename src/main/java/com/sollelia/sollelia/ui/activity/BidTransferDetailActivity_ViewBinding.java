/*
 * Binds the views of a BidTransferDetailActivity layout to that activity's fields and routes taps
 * on the buy-now button to its openActivityMethod. The constructor looks up each view by id under
 * a root view and stores it in the matching field. unbind later nulls those fields and removes the
 * click listener. Each binding is meant to be constructed once and unbound once; a second unbind
 * throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.AttrsSingleColorContainer;
import com.sollelia.sollelia.ui.widget.IncreaseProgressBar;
import com.sollelia.ui.widget.MyScrollView;
import com.sollelia.sollelia.ui.widget.ProgressWebView;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipRelativeLayout;

public class BidTransferDetailActivity_ViewBinding implements Unbinder {
  private BidTransferDetailActivity target;

  /**
   * Kept so unbind can detach the click listener even after the target's bt_buy_now field has been
   * nulled.
   */
  private View buyNowView;

  @UiThread
  public BidTransferDetailActivity_ViewBinding(BidTransferDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidTransferDetailActivity_ViewBinding(final BidTransferDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type; the quoted string names the field in that error.
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'planTitle'", TextView.class);
    target.expectedRate = Utils.findRequiredViewAsType(source, R.id.tv_expected_rate, "field 'expectedRate'", TextView.class);
    target.progressLine = Utils.findRequiredViewAsType(source, R.id.pl_progress, "field 'progressLine'", IncreaseProgressBar.class);
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.label_container, "field 'labelContainer'", AttrsSingleColorContainer.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'myScrollview'", MyScrollView.class);
    target.tvresidualAmount = Utils.findRequiredViewAsType(source, R.id.tv_residual_amount, "field 'tvresidualAmount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The button is found once as a plain View so the same instance serves both the typed field
    // and the click wiring.
    view = Utils.findRequiredView(source, R.id.bt_buy_now, "field 'bt_buy_now' and method 'openActivityMethod'");
    target.bt_buy_now = Utils.castView(view, R.id.bt_buy_now, "field 'bt_buy_now'", Button.class);
    buyNowView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // openActivityMethod twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openActivityMethod();
      }
    });
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
    target.mToolTipFrameLayout = Utils.findRequiredViewAsType(source, R.id.tooltipframelayout, "field 'mToolTipFrameLayout'", ToolTipRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidTransferDetailActivity target = this.target;
    // Nulling target right after this check marks the binding as spent, so a repeated unbind fails
    // here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planTitle = null;
    target.expectedRate = null;
    target.progressLine = null;
    target.labelContainer = null;
    target.etAmount = null;
    target.tvTotalAmount = null;
    target.myScrollview = null;
    target.tvresidualAmount = null;
    target.tvProgress = null;
    target.bt_buy_now = null;
    target.tv_notification = null;
    target.webView = null;
    target.mToolTipFrameLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity reachable.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
