/*
 * Connects the fields of WithdrawActivity to views in a layout and sends clicks on five of those
 * views to the activity's handler methods, and unbind undoes all of it. The constructor looks up
 * each required view by id, casts it to the field's type, and assigns the field. For each
 * clickable view it keeps a private reference and attaches a debouncing listener that calls the
 * matching method on the target. unbind works once per instance: it clears the target, nulls every
 * field it set and detaches every listener.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks bindings that are already cleared.
   */
  private WithdrawActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSwitchWithdrawAll;

  private View viewChooseWithdrawCard;

  private View viewWithdraw;

  private View viewChooseProvince;

  private View viewChooseCity;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // description names the field in that error.
    target.tv_card_withdraw_info = Utils.findRequiredViewAsType(source, R.id.tv_card_withdraw_info, "field 'tv_card_withdraw_info'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tv_bank_card_num'", TextView.class);
    target.tv_account_balance_info = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_info, "field 'tv_account_balance_info'", TextView.class);
    target.et_withdraw_amount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'et_withdraw_amount'", EditText.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'et_branch'", EditText.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.ll_complete_card_info = Utils.findRequiredViewAsType(source, R.id.ll_complete_card_info, "field 'll_complete_card_info'", LinearLayout.class);
    // sb_withdraw_all is both a field and a click target. It is looked up once, then cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.sb_withdraw_all, "field 'sb_withdraw_all' and method 'switchWithdrawAll'");
    target.sb_withdraw_all = Utils.castView(view, R.id.sb_withdraw_all, "field 'sb_withdraw_all'", SwitchButton.class);
    viewSwitchWithdrawAll = view;
    // The debouncing listener ignores repeated clicks until it is re-enabled on a later
    // main-thread message, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchWithdrawAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_withdraw_card, "method 'chooseWithdrawCard'");
    viewChooseWithdrawCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseWithdrawCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'withdraw'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_province, "method 'chooseProvince'");
    viewChooseProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseProvince();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'chooseCity'");
    viewChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call throws rather than passing silently. Nulling target first makes any later call
    // fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_withdraw_info = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_bank_name = null;
    target.tv_bank_card_num = null;
    target.tv_account_balance_info = null;
    target.et_withdraw_amount = null;
    target.et_branch = null;
    target.iv_bank_icon = null;
    target.ll_complete_card_info = null;
    target.sb_withdraw_all = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the activity reachable.
    viewSwitchWithdrawAll.setOnClickListener(null);
    viewSwitchWithdrawAll = null;
    viewChooseWithdrawCard.setOnClickListener(null);
    viewChooseWithdrawCard = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewChooseProvince.setOnClickListener(null);
    viewChooseProvince = null;
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
  }
}
