/*
 * Builds the concrete binding for the pager list layout. mapBindings walks the tree once into an
 * eight-slot array: the root RelativeLayout in slot 0 and seven id-mapped views in slots 1 to 7.
 * The private constructor passes the seven views to the parent and keeps the root itself. With no
 * variables or observed fields, the bind cycle only sets and clears the dirty flag.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

public class CommonPagerListBindingImpl extends CommonPagerListBinding {

  /**
   * No included layouts, so no nested bindings are created.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id gets the slot its view will take in the bindings array; slot 0 is kept for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.list_refresh_root, 1);
    sViewsWithIds.put(R.id.list_refresh_header_content, 2);
    sViewsWithIds.put(R.id.list_refresh_layout, 3);
    sViewsWithIds.put(R.id.home_refresh_header, 4);
    sViewsWithIds.put(R.id.list_recycler_view, 5);
    sViewsWithIds.put(R.id.list_refresh_footer_content, 6);
    sViewsWithIds.put(R.id.list_refresh_suspension_top_content, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CommonPagerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Length 8 is the root plus the seven mapped ids. For example,
      // R.id.list_refresh_suspension_top_content maps to 7, so that view lands in bindings[7] and
      // becomes suspensionTopContent.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CommonPagerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order: bindings[4], from R.id.home_refresh_header,
      // comes first as header, and bindings[1] becomes refreshRootContent. The 0 means no
      // observable fields.
      super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        // The root RelativeLayout has no parent field, so it is held here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Cleared after mapBindings has read the tree; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets 1 under the lock, replacing the all-ones start value, and schedules the first pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the class has no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock so hasPendingBindings turns false; no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
