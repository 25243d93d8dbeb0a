/*
 * Concrete binding for the integral-divided screen: it finds all nineteen views of the layout,
 * keeps the root, and writes four text fields of an IntegralDividedBean into their views. setItem
 * and setVariable store the bean and set bit 0x1, invalidateAll sets bit 0x2, and each requests a
 * rebind. executeBindings then swaps the flags to zero under a lock and copies the current count,
 * point rule, button rule and total point into their views. The bean is registered under the
 * integralDivided variable id, so callers of setVariable must pass that id.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.IntegralDividedBean;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class ExploreActivityIntegralDividedBindingImpl extends ExploreActivityIntegralDividedBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Fourteen views without bound values are found by id into slots 5 to 18, while slots 1 to 4
    // hold the four text views that receive data.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.ll_time, 6);
    sViewsWithIds.put(R.id.tv_divided_time, 7);
    sViewsWithIds.put(R.id.tv_H, 8);
    sViewsWithIds.put(R.id.tv_m, 9);
    sViewsWithIds.put(R.id.tv_s, 10);
    sViewsWithIds.put(R.id.ll_point_period, 11);
    sViewsWithIds.put(R.id.rl_point, 12);
    sViewsWithIds.put(R.id.tv_my_point, 13);
    sViewsWithIds.put(R.id.rl_period, 14);
    sViewsWithIds.put(R.id.tv_my_period, 15);
    sViewsWithIds.put(R.id.rl_join, 16);
    sViewsWithIds.put(R.id.tv_join_title, 17);
    sViewsWithIds.put(R.id.tv_desc, 18);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Any nonzero value counts as pending, and the constructor's invalidateAll replaces this
   * starting value with 0x2.
   */
  private long mDirtyFlags = -1;

  public ExploreActivityIntegralDividedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nineteen slots: the root at 0, the four bound texts at 1 to 4, and the fourteen id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ExploreActivityIntegralDividedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the superclass expects and passed in declaration order. A
    // wrong slot here either throws ClassCastException or puts data into the wrong view.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[6]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[12]
        , (CommonTitleBar) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[18]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (DimmedText) bindings[8]
        , (DimmedText) bindings[3]
        , (TextView) bindings[17]
        , (DimmedText) bindings[9]
        , (DimmedText) bindings[15]
        , (DimmedText) bindings[13]
        , (DimmedText) bindings[10]
        , (DimmedText) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root and the four bound texts were found by binding tags, so their tags are cleared
    // here.
    this.tvCurrentCount.setTag(null);
    this.tvPointRule.setTag(null);
    this.tvButtonRule.setTag(null);
    this.tvTotalPoint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x2 rather than adding to them; the 0x3 mask below treats
      // either bit as a reason to rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only integralDivided is accepted; other ids return false without changing anything.
    if (ExploreBindingVariables.integralDivided == variableId) {
      setItem((IntegralDividedBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable IntegralDividedBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told of the change before the rebind is requested, so they see the new item
    // before the views update.
    notifyPropertyChanged(ExploreBindingVariables.integralDivided);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together means a setItem that arrives mid-pass leaves its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IntegralDividedBean item = mItem;
    java.lang.String itemButtonRule = null;
    java.lang.String itemCurrentCount = null;
    java.lang.String itemTotalPoint = null;
    java.lang.String itemPointRule = null;

    // Example: after a setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the item is read.
    // With a null item all four strings stay null, and those nulls are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {



      if (item != null) {
        // read item.buttonRule
        itemButtonRule = item.getButtonRule();
        // read item.currentCount
        itemCurrentCount = item.getCurrentCount();
        // read item.totalPoint
        itemTotalPoint = item.getTotalPoint();
        // read item.pointRule
        itemPointRule = item.getPointRule();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs whenever either bit is set, so each pass rewrites all four texts, not only the one
      // that changed.
      TextViewBindingAdapter.setText(this.tvCurrentCount, itemCurrentCount);
      TextViewBindingAdapter.setText(this.tvPointRule, itemPointRule);
      TextViewBindingAdapter.setText(this.tvButtonRule, itemButtonRule);
      TextViewBindingAdapter.setText(this.tvTotalPoint, itemTotalPoint);
    }
  }
}
