/*
 * Connects a TransferInfoActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the matching activity field. For eleven of those views it
 * also installs a debounced click listener that calls one activity method, and it keeps those
 * views in this binder's own fields. unbind later clears every activity field and every listener.
 * A second call to unbind fails. The one-argument constructor binds against the window's decor
 * view, so the content layout must already be set.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class TransferInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. unbind reads null here as proof that it has
   * already run.
   */
  private TransferInfoActivity target;

  /**
   * These eleven fields hold the same view objects as the activity's clickable fields. They are
   * kept separately so that unbind can still remove the listeners after it has nulled the
   * activity's references.
   */
  private View offornobtnView;
  private View purposeView;
  private View rlOnceMoreView;
  private View relprofitView;
  private View relPrincipalView;
  private View relcountView;
  private View infobtnView;
  private View rlPlanStatusView;
  private View rlPurchasingContractView;
  private View rlCouponView;
  private View rlRemarksView;

  @UiThread
  public TransferInfoActivity_ViewBinding(TransferInfoActivity target) {
    // Uses the decor view as the lookup root, so an id anywhere in the window's content is found.
    // Calling this before the layout is inflated makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferInfoActivity_ViewBinding(final TransferInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup yields the
    // instance that is then cast and wired.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source. It also throws if the view is not of the given class, so binding fails
    // at once instead of leaving a null field.
    target.money = Utils.findRequiredViewAsType(source, R.id.TransferInfo_money, "field 'money'", TextView.class);
    // The description names the handler method as well as the field, so an error for a missing id
    // points at everything that depends on it.
    view = Utils.findRequiredView(source, R.id.offornobtn, "field 'offornobtn' and method 'switchContinue'");
    // castView checks the view found above against SwitchButton; the id is passed only to build
    // the error message.
    target.offornobtn = Utils.castView(view, R.id.offornobtn, "field 'offornobtn'", SwitchButton.class);
    offornobtnView = view;
    // The anonymous listener captures the final target parameter, so the view references the
    // activity until unbind clears the listener. Debouncing ignores clicks that arrive before
    // clicking has been re-enabled on the main thread after a previous click, so a double tap does
    // not call switchContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchContinue();
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tvprofit = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvprofit, "field 'tvprofit'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvPrincipal, "field 'tvPrincipal'", TextView.class);
    target.tvAddmoney = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvAddmoney, "field 'tvAddmoney'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tvMoneymodel = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvMoneymodel, "field 'tvMoneymodel'", TextView.class);
    target.tvverage = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvverage, "field 'tvverage'", TextView.class);
    target.tvcount = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvcount, "field 'tvcount'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tvaddtime = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvaddtime, "field 'tvaddtime'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.TransferInfo_today, "field 'today'", TextView.class);
    target.tv_lockdays_remain = Utils.findRequiredViewAsType(source, R.id.tv_lockdays_remain, "field 'tv_lockdays_remain'", TextView.class);
    target.tv_once_more = Utils.findRequiredViewAsType(source, R.id.tv_once_more, "field 'tv_once_more'", TextView.class);
    target.tv_transfer_info = Utils.findRequiredViewAsType(source, R.id.tv_transfer_info, "field 'tv_transfer_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TransferInfo_purpose, "field 'purpose' and method 'checkProductIntroduction'");
    target.purpose = Utils.castView(view, R.id.TransferInfo_purpose, "field 'purpose'", RelativeLayout.class);
    purposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkProductIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_once_more, "field 'rl_once_more' and method 'oneMore'");
    target.rl_once_more = Utils.castView(view, R.id.rl_once_more, "field 'rl_once_more'", RelativeLayout.class);
    rlOnceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneMore();
      }
    });
    // Looked up with no listener: only the activity field is set, so unbind has no listener to
    // clear for this view.
    target.rl_next_repayment_day = Utils.findRequiredViewAsType(source, R.id.rl_next_repayment_day, "field 'rl_next_repayment_day'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.TransferInfo_relprofit, "field 'relprofit' and method 'checkYesterdayProfits'");
    target.relprofit = Utils.castView(view, R.id.TransferInfo_relprofit, "field 'relprofit'", RelativeLayout.class);
    relprofitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkYesterdayProfits();
      }
    });
    view = Utils.findRequiredView(source, R.id.TransferInfo_relPrincipal, "field 'relPrincipal' and method 'checkWillGetAmount'");
    target.relPrincipal = Utils.castView(view, R.id.TransferInfo_relPrincipal, "field 'relPrincipal'", RelativeLayout.class);
    relPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkWillGetAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.TransferInfo_relcount, "field 'TransferInfo_relcount' and method 'checkBidCount'");
    target.TransferInfo_relcount = Utils.castView(view, R.id.TransferInfo_relcount, "field 'TransferInfo_relcount'", RelativeLayout.class);
    relcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBidCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.TransferInfo_infobtn, "field 'infobtn' and method 'transferLoan'");
    target.infobtn = Utils.castView(view, R.id.TransferInfo_infobtn, "field 'infobtn'", RelativeLayout.class);
    infobtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transferLoan();
      }
    });
    // Uses plain findRequiredView with no class check, so any view type with this id satisfies the
    // binding.
    target.divider_bt = Utils.findRequiredView(source, R.id.divider_bt, "field 'divider_bt'");
    target.account_rlgustpwd = Utils.findRequiredViewAsType(source, R.id.account_rlgustpwd, "field 'account_rlgustpwd'", RelativeLayout.class);
    target.rl_fee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rl_fee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_plan_status, "field 'rl_plan_status' and method 'quitPlan'");
    target.rl_plan_status = Utils.castView(view, R.id.rl_plan_status, "field 'rl_plan_status'", RelativeLayout.class);
    rlPlanStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quitPlan();
      }
    });
    // The layout element for this id must be an AutoRelativeLayout, or the cast check throws. The
    // same holds for the three AutoRelativeLayout casts that follow.
    target.rl_ordernumber = Utils.findRequiredViewAsType(source, R.id.rl_ordernumber, "field 'rl_ordernumber'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_purchasing_contract, "field 'rl_purchasing_contract' and method 'checkPurchasingContract'");
    target.rl_purchasing_contract = Utils.castView(view, R.id.rl_purchasing_contract, "field 'rl_purchasing_contract'", AutoRelativeLayout.class);
    rlPurchasingContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPurchasingContract();
      }
    });
    target.tv_ordernumber = Utils.findRequiredViewAsType(source, R.id.TransferInfo_ordernumber, "field 'tv_ordernumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'toMyCoupon'");
    target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", AutoRelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyCoupon();
      }
    });
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.TransferInfo_tvcoupon, "field 'tv_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remarks, "field 'rl_remarks' and method 'toMyRemarks'");
    target.rl_remarks = Utils.castView(view, R.id.rl_remarks, "field 'rl_remarks'", AutoRelativeLayout.class);
    rlRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyRemarks();
      }
    });
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.TransferInfo_remarks, "field 'tv_remarks'", TextView.class);
    // This is the last lookup. A throw at any earlier step leaves the activity with only the
    // fields assigned before that point.
    target.iconright1 = Utils.findRequiredViewAsType(source, R.id.iconright1, "field 'iconright1'", ImageView.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this implementation, so the fields
   * and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferInfoActivity target = this.target;
    // A second unbind finds target null and throws, so each binder must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard rejects any later call even while the local copy
    // is still in use.
    this.target = null;

    // Nulls every activity field set in the constructor, including those without listeners, so the
    // activity no longer references its views.
    target.money = null;
    target.offornobtn = null;
    target.tv_info = null;
    target.tv_type = null;
    target.tvprofit = null;
    target.tvPrincipal = null;
    target.tvAddmoney = null;
    target.tv_fee = null;
    target.tvMoneymodel = null;
    target.tvverage = null;
    target.tvcount = null;
    target.tv_subject_name = null;
    target.tvaddtime = null;
    target.today = null;
    target.tv_lockdays_remain = null;
    target.tv_once_more = null;
    target.tv_transfer_info = null;
    target.purpose = null;
    target.rl_once_more = null;
    target.rl_next_repayment_day = null;
    target.relprofit = null;
    target.relPrincipal = null;
    target.TransferInfo_relcount = null;
    target.infobtn = null;
    target.divider_bt = null;
    target.account_rlgustpwd = null;
    target.rl_fee = null;
    target.rl_plan_status = null;
    target.rl_ordernumber = null;
    target.rl_purchasing_contract = null;
    target.tv_ordernumber = null;
    target.rl_coupon = null;
    target.tv_coupon = null;
    target.rl_remarks = null;
    target.tv_remarks = null;
    target.iconright1 = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener holds. Each binder field is then nulled.
    offornobtnView.setOnClickListener(null);
    offornobtnView = null;
    purposeView.setOnClickListener(null);
    purposeView = null;
    rlOnceMoreView.setOnClickListener(null);
    rlOnceMoreView = null;
    relprofitView.setOnClickListener(null);
    relprofitView = null;
    relPrincipalView.setOnClickListener(null);
    relPrincipalView = null;
    relcountView.setOnClickListener(null);
    relcountView = null;
    infobtnView.setOnClickListener(null);
    infobtnView = null;
    rlPlanStatusView.setOnClickListener(null);
    rlPlanStatusView = null;
    rlPurchasingContractView.setOnClickListener(null);
    rlPurchasingContractView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlRemarksView.setOnClickListener(null);
    rlRemarksView = null;
  }
}
