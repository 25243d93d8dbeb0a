/*
 * Concrete payment-calendar binding that locates the sixteen id-bearing views of the inflated
 * layout and hands them to the abstract parent, while keeping the root LinearLayout privately.
 * sViewsWithIds maps each view id to a slot in the array that mapBindings fills, with slot 0 for
 * the root. The private constructor then casts each slot into the parent constructor's matching
 * parameter. The layout binds no variables or observables, so executeBindings only clears the
 * dirty state that invalidateAll set.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public class ProductFragmentPaymentCalendarBindingImpl extends ProductFragmentPaymentCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No include tags are registered, so mapBindings receives null includes.
    sIncludes = null;
    // Slots run from 1 to 16 because 0 is the root, which is why mapBindings is sized 17.
    // Renumbering a slot here requires the same index change in the private constructor's casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_vp, 1);
    sViewsWithIds.put(R.id.tv_year, 2);
    sViewsWithIds.put(R.id.view_line, 3);
    sViewsWithIds.put(R.id.vp_month, 4);
    sViewsWithIds.put(R.id.calendarLayout, 5);
    sViewsWithIds.put(R.id.calendarView, 6);
    sViewsWithIds.put(R.id.ll_content, 7);
    sViewsWithIds.put(R.id.tv_desc, 8);
    sViewsWithIds.put(R.id.checked_day_payment, 9);
    sViewsWithIds.put(R.id.checked_month_payment, 10);
    sViewsWithIds.put(R.id.rl_content, 11);
    sViewsWithIds.put(R.id.ll_header, 12);
    sViewsWithIds.put(R.id.pay_money, 13);
    sViewsWithIds.put(R.id.remainder_money, 14);
    sViewsWithIds.put(R.id.tv_empty, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
  }

  /**
   * -1 sets every bit, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ProductFragmentPaymentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and fills the 17-slot array by looking up each view's
    // id in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ProductFragmentPaymentCalendarBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 0 means no observable fields are tracked. Each index matches the slot set
    // for that id, for example bindings[5] is R.id.calendarLayout and bindings[4] is
    // R.id.vp_month.
    super(bindingComponent, root, 0
        , (com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarLayout) bindings[5]
        , (com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView) bindings[6]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[9]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
    // binding, so the binding can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules a rebind, so hasPendingBindings returns true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, and the read holds the same lock the writers use.
        if (mDirtyFlags != 0) {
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
    // localFieldCount is 0, so no local field id exists and no field change is ever reported.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock, so an invalidateAll arriving after this point is
    // kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
