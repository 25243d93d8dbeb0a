/*
 * Builds the completion-screen binding. It locates the views by ID through mapBindings, hands them
 * to the base class and keeps the root LinearLayout itself. executeBindings writes no view and
 * only consumes the dirty flags. invalidateAll sets bit 0x2, and the constructor calls it, so
 * hasPendingBindings reports true until the first pass runs.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BindingVariables;

public class PayActivityCompleteBindingImpl extends PayActivityCompleteBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each ID maps to a fixed slot from 1 to 8 of the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_status, 1);
    sViewsWithIds.put(R.id.cl_result, 2);
    sViewsWithIds.put(R.id.tv_main_info, 3);
    sViewsWithIds.put(R.id.tv_pay_reward, 4);
    sViewsWithIds.put(R.id.ll_result_container, 5);
    sViewsWithIds.put(R.id.iv_share_red_packet, 6);
    sViewsWithIds.put(R.id.bt_complete, 7);
    sViewsWithIds.put(R.id.bt_complete_tip, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public PayActivityCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 9 slots to cover indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PayActivityCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0 is the root LinearLayout, kept privately because the base class has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues one pass, after which the pending flags are cleared.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the full-invalidate bit 0x2 instead of merging
        // with it.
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
    // Only the message id is handled; any other id returns false.
    if (BindingVariables.message == variableId) {
      setMessage((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMessage(@Nullable java.lang.String Message) {
    this.message = Message;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock, so hasPendingBindings turns false once this pass
      // has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
