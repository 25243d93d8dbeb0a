/*
 * Typed handle for pay_pager_cash_reward: it exposes nine views of that layout as final fields:
 * one ImageView, six TextViews, a RoundButton and a plain View. It declares no bindable variables,
 * so any content must be set on these fields from code. inflate builds the tree through
 * DataBindingUtil, with or without a parent, and bindView wraps a tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component, and the concrete
 * subclass finds each view and passes it to the protected constructor.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayPagerCashRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonDialogClose;

  @NonNull
  public final TextView commonDialogTitle;

  @NonNull
  public final TextView commonDialogTvRight;

  @NonNull
  public final RoundButton payBtnNext;

  @NonNull
  public final TextView tvRewardBalance;

  @NonNull
  public final TextView tvRewardRules;

  @NonNull
  public final TextView tvUseLabel;

  @NonNull
  public final TextView tvUseUnit;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The view parameters come in alphabetical field order, not in the slot order of the view map,
   * so the subclass picks a slot for each one.
   */
  protected PayPagerCashRewardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView commonDialogClose, TextView commonDialogTitle,
      TextView commonDialogTvRight, RoundButton payBtnNext, TextView tvRewardBalance,
      TextView tvRewardRules, TextView tvUseLabel, TextView tvUseUnit, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDialogClose = commonDialogClose;
    this.commonDialogTitle = commonDialogTitle;
    this.commonDialogTvRight = commonDialogTvRight;
    this.payBtnNext = payBtnNext;
    this.tvRewardBalance = tvRewardBalance;
    this.tvRewardRules = tvRewardRules;
    this.tvUseLabel = tvUseLabel;
    this.tvUseUnit = tvUseUnit;
    this.viewLine = viewLine;
  }

  @NonNull
  public static PayPagerCashRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayPagerCashRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root still supplies the layout params for the inflated root.
    return DataBindingUtil.<PayPagerCashRewardBinding>inflate(inflater, R.layout.pay_pager_cash_reward, root, attachToRoot, component);
  }

  @NonNull
  public static PayPagerCashRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayPagerCashRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return DataBindingUtil.<PayPagerCashRewardBinding>inflate(inflater, R.layout.pay_pager_cash_reward, null, false, component);
  }

  public static PayPagerCashRewardBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayPagerCashRewardBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of pay_pager_cash_reward.
    return (PayPagerCashRewardBinding)bind(component, view, R.layout.pay_pager_cash_reward);
  }
}
