/*
 * Binds an InvestResult to the combination-product completion screen. setInvestResult stores the
 * result, sets bit 0x1 and requests a rebind. executeBindings then writes the name, order
 * explanation and experience text, and hides the experience view when that text is empty. Bit 0x2,
 * set by invalidateAll and so by the constructor, forces the same full pass.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BindingVariables;

public class PayActivityCompleteCombinationProductBindingImpl extends PayActivityCompleteCombinationProductBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // IDs take slots 5 to 12. Slots 0 to 4 are the root, the coordinator layout and the three text
    // views that show bound values.
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.appbar_layout, 6);
    sViewsWithIds.put(R.id.cl_container, 7);
    sViewsWithIds.put(R.id.iv_status, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.ll_container, 10);
    sViewsWithIds.put(R.id.rv_products, 11);
    sViewsWithIds.put(R.id.iv_share_red_packet, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  public PayActivityCompleteCombinationProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 13 slots to cover indices 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PayActivityCompleteCombinationProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must follow the base constructor's parameter order, not the order of its
    // fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the marker tags on each view that mapBindings found by tag instead of by ID.
    this.coordinatorLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 4 shows the order explanation; the base class has no field for it, so it is kept here.
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.nameText.setTag(null);
    this.experienceText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the full-invalidate bit 0x2.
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
    // Only the investResult id is handled; any other id returns false.
    if (BindingVariables.investResult == variableId) {
      setInvestResult((com.sollelia.sollelia.module.lib.core.model.InvestResult) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setInvestResult(@Nullable com.sollelia.sollelia.module.lib.core.model.InvestResult InvestResult) {
    this.investResult = InvestResult;
    synchronized(this) {
      // Example: a pending 0x2 from construction becomes 0x3; a call after the first pass leaves
      // just 0x1. Either value matches the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.investResult);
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
      dirtyFlags = mDirtyFlags;
      // Takes and clears the flags in one locked step, so a result set during this pass is kept
      // for the next pass.
      mDirtyFlags = 0;
    }
    // Reads the field once so the whole pass sees one result even if setInvestResult runs
    // meanwhile.
    InvestResult investResult = this.investResult;
    // 0 is View.VISIBLE, so the experience text shows unless the check below changes it.
    int experienceTextVisibility = 0;
    java.lang.String investResultName = null;
    java.lang.String investResultOrderExplain = null;
    java.lang.String investResultExperience = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if(investResult != null) {
        investResultExperience = investResult.getExperience();
        investResultName = investResult.getName();
        investResultOrderExplain = investResult.getOrderExplain();
      }
      // When StringUtils.isEmpty reports true, visibility becomes INVISIBLE, which hides the text
      // but keeps its space, unlike GONE; otherwise it stays VISIBLE.
      boolean experienceEmpty = StringUtils.isEmpty(investResultExperience);
      if ((dirtyFlags & 0x3L) != 0) {
        if (experienceEmpty) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      // Hide the experience text when there is none to show.
      if (experienceEmpty) {
        experienceTextVisibility = View.INVISIBLE;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // The order explanation goes to the private mboundView4, not to a public field.
      TextViewBindingAdapter.setText(this.mboundView4, investResultOrderExplain);
      TextViewBindingAdapter.setText(this.nameText, investResultName);
      TextViewBindingAdapter.setText(this.experienceText, investResultExperience);
      // Visibility is set again on every pass, so a result that later has experience text becomes
      // visible again.
      this.experienceText.setVisibility(experienceTextVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): investResult
      flag 1 (0x2L): null
    flag mapping end*/
}
