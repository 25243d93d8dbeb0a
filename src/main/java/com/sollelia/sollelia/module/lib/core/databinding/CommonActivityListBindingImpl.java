/*
 * Backs CommonActivityListBinding. The constructor maps ten view slots, including one included
 * drop-down binding, into the typed fields, then schedules a first pass. The layout has no
 * variables, so its only work is keeping the included binding in step: invalidation, pending
 * checks, the lifecycle owner and binding passes are all forwarded to it.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sollelia.sollelia.module.lib.core.BR;
import com.sollelia.sollelia.module.lib.core.R;

public class CommonActivityListBindingImpl extends CommonActivityListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits in the root, slot 0, and fills slot 1 with a binding of
    // common_drop_down_menu_layout.
    sIncludes.setIncludes(0,
        new String[] {"common_drop_down_menu_layout"},
        new int[] {1},
        new int[] {R.layout.common_drop_down_menu_layout});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root and slot 1 the include,
    // so ids start at 2.
    sViewsWithIds.put(R.id.list_content_layout, 2);
    sViewsWithIds.put(R.id.list_refresh_header_content, 3);
    sViewsWithIds.put(R.id.list_refresh_layout, 4);
    sViewsWithIds.put(R.id.home_refresh_header, 5);
    sViewsWithIds.put(R.id.list_recycler_view, 6);
    sViewsWithIds.put(R.id.list_refresh_footer_content, 7);
    sViewsWithIds.put(R.id.layout_bottom, 8);
    sViewsWithIds.put(R.id.v_shadow, 9);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CommonActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, 0 to 9, matching the size given to sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CommonActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the included binding, observed as field 0. Several slots are passed
    // twice, so those field pairs alias one view.
    super(bindingComponent, root, 1
        , (CommonDropDownMenuLayoutBinding) bindings[1]
        , (CommonDropDownMenuLayoutBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout) bindings[4]
        , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout) bindings[4]
        , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; bit 0x1 is left for changes to the included binding, set in
      // onFieldChange.
      mDirtyFlags = 0x2L;
    }
    dropDownLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, since executeBindings drives it.
    if (dropDownLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so its own lifecycle-aware bindings follow this screen.
    dropDownLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change of local field 0, the included binding, marks this binding dirty;
    // anything else is ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings as part of this pass, since it is contained here.
    executeBindingsOn(dropDownLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
