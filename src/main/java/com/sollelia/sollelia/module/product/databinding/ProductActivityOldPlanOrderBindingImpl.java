/*
 * Concrete binding for the old plan order layout: it collects the layout's views into an array,
 * hands them to the superclass constructor, and tracks pending work in a dirty-flag bitmask.
 * Construction calls mapBindings with 24 slots. Slots 0 and 1 hold the root RelativeLayout and a
 * LinearLayout found by their binding tags, and slots 2 to 23 come from the ids in sViewsWithIds.
 * The constructor then marks the binding invalid and requests a rebind. setVariable routes the
 * plan id to setPlan, and executeBindings takes and clears the flags under the object lock.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.model.PlanBean;

public class ProductActivityOldPlanOrderBindingImpl extends ProductActivityOldPlanOrderBinding {

  /**
   * No included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; the slot numbers must match the indices
   * cast in the private constructor, e.g. R.id.rl_coupon goes to slot 10, and bindings[10] is
   * passed as the coupon parameter.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 2 because 0 and 1 are taken by the two container views located by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transferInfo_money, 2);
    sViewsWithIds.put(R.id.rl_ordernumber, 3);
    sViewsWithIds.put(R.id.rl_purchasing_contract, 4);
    sViewsWithIds.put(R.id.transferInfo_purpose, 5);
    sViewsWithIds.put(R.id.transferInfo_relprofit, 6);
    sViewsWithIds.put(R.id.rl_exit_principal_interest, 7);
    sViewsWithIds.put(R.id.transferInfo_relPrincipal, 8);
    sViewsWithIds.put(R.id.transferInfo_tv_add_money, 9);
    sViewsWithIds.put(R.id.rl_coupon, 10);
    sViewsWithIds.put(R.id.transferInfo_tv_money_model, 11);
    sViewsWithIds.put(R.id.transferInfo_tv_verage, 12);
    sViewsWithIds.put(R.id.transferInfo_relcount, 13);
    sViewsWithIds.put(R.id.transferInfo_agreement, 14);
    sViewsWithIds.put(R.id.rl_fee, 15);
    sViewsWithIds.put(R.id.rl_remarks, 16);
    sViewsWithIds.put(R.id.rl_time, 17);
    sViewsWithIds.put(R.id.rl_exit_time, 18);
    sViewsWithIds.put(R.id.rl_next_repayment_day, 19);
    sViewsWithIds.put(R.id.account_rlgustpwd, 20);
    sViewsWithIds.put(R.id.offornobtn, 21);
    sViewsWithIds.put(R.id.rl_info, 22);
    sViewsWithIds.put(R.id.tv_lockdays_remain, 23);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * LinearLayout from slot 1, kept so its tag can be cleared during construction.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * 24 is the slot count, one more than the highest mapped slot 23, so every entry in
   * sViewsWithIds fits in the array.
   */
  public ProductActivityOldPlanOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast follows the superclass parameter order, e.g. bindings[20] becomes accountPassword
   * and bindings[21] becomes offOrNoSwitch; the 0 passed as local field count means no observable
   * fields are watched.
   */
  private ProductActivityOldPlanOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[20]
        , (com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton) bindings[21]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[10]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[7]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[18]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[15]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[22]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[19]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[4]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[16]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[17]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[5]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[8]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[13]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[6]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[9]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[11]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[12]
        , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[23]
        );
    // Tags that served to locate the containers during mapping are cleared once the views are
    // held.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // Sets the flags so that the first pass after construction is treated as a full rebind.
    invalidateAll();
  }

  /**
   * Replaces any pending bits with 0x2, the whole-binding flag, then requestRebind schedules
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Any set bit counts as pending work; the check uses the same lock that writers of mDirtyFlags
   * hold.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true only for BindingVariables.plan and false for any other id; a value that is not a
   * PlanBean under the plan id fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.plan == variableId) {
      setPlan((PlanBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value in mPlan; it sets no dirty bit and does not request a rebind.
   */
  @Override
  public void setPlan(@Nullable PlanBean Plan) {
    this.mPlan = Plan;
  }

  /**
   * No observable fields are registered, so every change notification is declined.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Snapshots and resets the mask under the lock, so bits set by a later invalidateAll survive for
   * the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Plan
      flag 1 (0x2L): null
    flag mapping end*/
}
