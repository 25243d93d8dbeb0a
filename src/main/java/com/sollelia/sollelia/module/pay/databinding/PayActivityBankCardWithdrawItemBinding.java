/*
 * Declares the typed view holder for one withdrawal bank-card row: each widget of the
 * pay_activity_bank_card_withdraw_item layout is a final non-null field, and the bound
 * WithdrawBankCardBean is kept in a protected field. The static inflate and bind methods resolve
 * the layout through DataBindingUtil and return the concrete binding. That binding fills the
 * fields through the protected constructor and implements setBankCard to push the card into the
 * views.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean;

public abstract class PayActivityBankCardWithdrawItemBinding extends ViewDataBinding {
  
  /**
   * The card currently bound. The implementing subclass writes it in setBankCard, and getBankCard
   * returns it.
   */
  @Bindable
  protected WithdrawBankCardBean bankCard;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView dotIcon;

  @NonNull
  public final BaseRelativeLayout iconLayout;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final BaseRelativeLayout rootLayout;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final DimmedText mantissaText;

  /**
   * The parameter order differs from the field order, and bankName is stored as bankNameText. Each
   * argument reaches its field only through the assignments below, so keep them in step with the
   * subclass's argument order.
   */
  protected PayActivityBankCardWithdrawItemBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView dotIcon, ImageView bankIcon,
      BaseRelativeLayout iconLayout, ImageView tagIcon, TextView amountText,
      BaseRelativeLayout rootLayout, TextView bankName, DimmedText mantissaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotIcon = dotIcon;
    this.bankIcon = bankIcon;
    this.iconLayout = iconLayout;
    this.tagIcon = tagIcon;
    this.amountText = amountText;
    this.rootLayout = rootLayout;
    this.bankNameText = bankName;
    this.mantissaText = mantissaText;
  }

  /**
   * Implementations accept null; the views then receive null values on the next binding pass.
   */
  public abstract void setBankCard(@Nullable WithdrawBankCardBean bankCard);

  @Nullable
  public WithdrawBankCardBean getBankCard() {
    return bankCard;
  }

  @NonNull
  public static PayActivityBankCardWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so no component has to be passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityBankCardWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the row layout into root when attachToRoot is true; when it is false, root only
    // supplies layout params.
    return DataBindingUtil.<PayActivityBankCardWithdrawItemBinding>inflate(inflater, R.layout.pay_activity_bank_card_withdraw_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PayActivityBankCardWithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityBankCardWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return DataBindingUtil.<PayActivityBankCardWithdrawItemBinding>inflate(inflater, R.layout.pay_activity_bank_card_withdraw_item, null, false, bindingComponent);
  }

  public static PayActivityBankCardWithdrawItemBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayActivityBankCardWithdrawItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from pay_activity_bank_card_withdraw_item.
    return (PayActivityBankCardWithdrawItemBinding)bind(bindingComponent, view, R.layout.pay_activity_bank_card_withdraw_item);
  }
}
