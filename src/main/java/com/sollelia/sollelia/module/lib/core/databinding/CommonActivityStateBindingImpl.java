/*
 * Backs CommonActivityStateBinding for a layout with no variables and no observed fields. The
 * constructor maps four view slots (the root plus three views with ids), clears the root's tag and
 * schedules a first pass. That pass only clears the dirty flags.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.BR;
import com.sollelia.sollelia.module.lib.core.R;

public class CommonActivityStateBindingImpl extends CommonActivityStateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the FrameLayout root, so the ids take slots 1 to 3.
    sViewsWithIds.put(R.id.scroll_content, 1);
    sViewsWithIds.put(R.id.comment_text, 2);
    sViewsWithIds.put(R.id.web_content, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public CommonActivityStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, matching the root and the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonActivityStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the String tag the layout gave its root; after this, BaseDatabindingViewHolder no
    // longer sees a String tag on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll sets 0x1; a nonzero value means pending
   * until executeBindings zeroes it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
