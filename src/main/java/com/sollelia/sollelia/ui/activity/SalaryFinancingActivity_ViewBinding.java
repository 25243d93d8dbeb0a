/*
 * Connects SalaryFinancingActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, then wires the join button's click to the
 * activity's confirmMethod. unbind reverses this by clearing the fields and the click listener. It
 * can run once per binding, and a second call throws.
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

public class SalaryFinancingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as cleared.
   */
  private SalaryFinancingActivity target;

  /**
   * Kept so unbind can remove the click listener, whose anonymous class holds a reference to the
   * activity.
   */
  private View joinButtonView;

  @UiThread
  public SalaryFinancingActivity_ViewBinding(SalaryFinancingActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryFinancingActivity_ViewBinding(final SalaryFinancingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.mInvestDesc = Utils.findRequiredViewAsType(source, R.id.tv_invest_desc, "field 'mInvestDesc'", TextView.class);
    target.mEarnDesc = Utils.findRequiredViewAsType(source, R.id.tv_earn_desc, "field 'mEarnDesc'", TextView.class);
    target.mExitDesc = Utils.findRequiredViewAsType(source, R.id.tv_exit_desc, "field 'mExitDesc'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_invest_amount, "field 'mEditText'", EditText.class);
    target.mPlanBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_begin_date, "field 'mPlanBeginDate'", TextView.class);
    target.mEarnEachDay = Utils.findRequiredViewAsType(source, R.id.tv_earn_each_day, "field 'mEarnEachDay'", TextView.class);
    target.mInvestDate = Utils.findRequiredViewAsType(source, R.id.tv_invest_date, "field 'mInvestDate'", TextView.class);
    target.mRoundofInvest = Utils.findRequiredViewAsType(source, R.id.tv_round_of_invest, "field 'mRoundofInvest'", TextView.class);
    target.mCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'mCardInfo'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit_amt, "field 'mTvLimit'", TextView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    // The button is fetched as a plain View first so the same reference can be cast into
    // confirmJoin and also receive the click listener.
    View view = Utils.findRequiredView(source, R.id.bt_join, "field 'confirmJoin' and method 'confirmMethod'");
    target.confirmJoin = Utils.castView(view, R.id.bt_join, "field 'confirmJoin'", Button.class);
    joinButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another was handled, so a
    // double tap runs confirmMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryFinancingActivity target = this.target;
    // Clearing this.target before the fields makes any later unbind fail at this check instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvestDesc = null;
    target.mEarnDesc = null;
    target.mExitDesc = null;
    target.mEditText = null;
    target.mPlanBeginDate = null;
    target.mEarnEachDay = null;
    target.mInvestDate = null;
    target.mRoundofInvest = null;
    target.mCardInfo = null;
    target.mTvLimit = null;
    target.mTvProtocol = null;
    target.confirmJoin = null;

    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
  }
}
