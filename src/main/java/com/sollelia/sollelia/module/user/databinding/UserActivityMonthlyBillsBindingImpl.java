/*
 * Builds the monthly-bills binding. One mapBindings pass fills a 17-slot array with the root
 * LinearLayout and sixteen id-marked views, and the private constructor casts each slot to its
 * declared type for the parent. A single dirty-flag word, guarded by the instance lock, tracks
 * whether a rebind is pending. executeBindings only resets it, because the binding has no
 * variables or observed fields.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityMonthlyBillsBindingImpl extends UserActivityMonthlyBillsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the order below, not the parent's field order; for example, cl_header is
    // slot 1 and bcl_content is slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_header, 1);
    sViewsWithIds.put(R.id.tv_total_name, 2);
    sViewsWithIds.put(R.id.tv_month_name, 3);
    sViewsWithIds.put(R.id.tv_total, 4);
    sViewsWithIds.put(R.id.tv_month, 5);
    sViewsWithIds.put(R.id.bcl_content, 6);
    sViewsWithIds.put(R.id.iv_left, 7);
    sViewsWithIds.put(R.id.iv_right, 8);
    sViewsWithIds.put(R.id.tv_content_month, 9);
    sViewsWithIds.put(R.id.tv_curr_interest_name, 10);
    sViewsWithIds.put(R.id.tv_curr_interest, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
    sViewsWithIds.put(R.id.tv_chart_name, 13);
    sViewsWithIds.put(R.id.line_chart, 14);
    sViewsWithIds.put(R.id.tv_chart_desc, 15);
    sViewsWithIds.put(R.id.round_btn, 16);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets all bits, so hasPendingBindings is true from the start; invalidateAll then narrows it
   * to 1 and executeBindings to 0.
   */
  private long mDirtyFlags = -1;

  public UserActivityMonthlyBillsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is root slot 0 plus the sixteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private UserActivityMonthlyBillsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type the layout declares. bindings[6] comes first because
    // bclContent is the parent's first parameter, and tv_total_name's slot 2 comes last for
    // tvTotalName.
    super(bindingComponent, root,  0
        , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.github.mikephil.charting.charts.LineChart) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
        , (android.widget.TextView) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
      // Clears the root's tag, then the next call stores this binding on the root so later lookups
      // of that view find it.
      this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, the initial -1 included, counts as pending.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // No bound variables: only the dirty flags are cleared.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }
}
