/*
 * Binds the "more" layout, whose root is a RelativeLayout. mapBindings fills a 12-slot array once,
 * the private constructor casts the slots to the parent's field types, and a lock-guarded
 * dirty-flag word tracks pending rebinds. With no variables and no observed fields, a rebind only
 * clears that word.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityMoreBindingImpl extends UserActivityMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow layout order: more_scroll is slot 1 and more_service_number slot 11, with the
    // root kept at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.more_scroll, 1);
    sViewsWithIds.put(R.id.more_version_name, 2);
    sViewsWithIds.put(R.id.more_ly_about, 3);
    sViewsWithIds.put(R.id.more_ly_information_disclosure, 4);
    sViewsWithIds.put(R.id.more_ly_follow, 5);
    sViewsWithIds.put(R.id.more_ly_safe, 6);
    sViewsWithIds.put(R.id.more_ly_invite, 7);
    sViewsWithIds.put(R.id.more_ly_score, 8);
    sViewsWithIds.put(R.id.more_ly_feedback, 9);
    sViewsWithIds.put(R.id.more_ly_call_phone, 10);
    sViewsWithIds.put(R.id.more_service_number, 11);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Begins at -1, so a rebind counts as pending before the constructor's invalidateAll sets it to
   * 1.
   */
  private long mDirtyFlags = -1;

  public UserActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UserActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent's parameters, not slot order. bindings[3] (more_ly_about)
    // comes first for leAbout, and bindings[10] (more_ly_call_phone) second for leCallPhone, which
    // is cast to BaseLinearLayout unlike the LeftAndRightLayout rows around it.
    super(bindingComponent, root,  0
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout) bindings[10]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[9]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[5]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[4]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[7]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[6]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[8]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        );

    this.mboundView0 = (RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
    // Stores this binding on the root view, so binding that view again finds it.
    setRootTag(root);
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
      // Non-zero, including the starting -1, means a pass is still due.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is reported as set; nothing is stored.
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
