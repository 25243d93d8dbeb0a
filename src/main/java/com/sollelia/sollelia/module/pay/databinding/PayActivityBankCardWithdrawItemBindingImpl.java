/*
 * Binds a WithdrawBankCardBean to the withdrawal card row. setBankCard stores the card, sets bit
 * 0x1 in mDirtyFlags and requests a rebind; executeBindings later copies the card's amount, bank
 * name, mantissa and image URL into the views. invalidateAll sets bit 0x2 to force the same full
 * pass, and the constructor calls it once. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean;

public class PayActivityBankCardWithdrawItemBindingImpl extends PayActivityBankCardWithdrawItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views that are found by ID take fixed slots 5 to 7 of the bindings array; slots 0 to 4 hold
    // the views that show bound values.
    sViewsWithIds.put(R.id.card_item_icon_rl, 5);
    sViewsWithIds.put(R.id.card_item_iv_tag, 6);
    sViewsWithIds.put(R.id.card_item_dot, 7);
  }

  public PayActivityBankCardWithdrawItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 8 slots, one more than the highest index 7 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PayActivityBankCardWithdrawItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable field is tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
        );
    // Clears the view tags that mapBindings used to place these views in the bindings array.
    this.bankIcon.setTag(null);
    this.amountText.setTag(null);
    this.rootLayout.setTag(null);
    this.bankNameText.setTag(null);
    this.mantissaText.setTag(null);
    // Tags the root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    // Forces a first full pass even if no card is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, which drops the all-ones start value; 0x2 alone is enough
        // because executeBindings tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the bankCard variable id is accepted; any other id returns false and changes nothing.
    if (BindingVariables.bankCard == variableId) {
      setBankCard((com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBankCard(@Nullable com.sollelia.sollelia.module.pay.model.WithdrawBankCardBean Bean) {
    this.bankCard = Bean;
    synchronized(this) {
      // Example: this leaves mDirtyFlags at 0x1, or at 0x3 if the construction pass is still
      // pending; either value matches the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear about the change at once, but the views are only refreshed when the requested
    // rebind runs.
    notifyPropertyChanged(BindingVariables.bankCard);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a card set during this pass raises a new
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so the whole pass uses the same card even if setBankCard runs
    // meanwhile.
    WithdrawBankCardBean bankCard = this.bankCard;
    java.lang.String amountT = null;
    java.lang.String bankT = null;
    java.lang.String mantissaT = null;
    java.lang.String uRLBigger = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if(bankCard != null) {
        // Read the displayed values only when a card is bound.
        amountT = bankCard.getWithMaxAmount();
        bankT = bankCard.getBankName();
        mantissaT = bankCard.getBankCardMantissa();
        uRLBigger = bankCard.getUrl();
      }
    }

    // With a null card all four values stay null, so the texts are set to null and loadImage
    // receives a null URL.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtil.loadImage(this.bankIcon, uRLBigger);
      TextViewBindingAdapter.setText(this.amountText, amountT);
      TextViewBindingAdapter.setText(this.bankNameText, bankT);
      TextViewBindingAdapter.setText(this.mantissaText, mantissaT);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bankCard
      flag 1 (0x2L): null
    flag mapping end*/
}
