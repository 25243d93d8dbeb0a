/*
 * Binds the my-focus layout. mapBindings fills a 5-slot array holding the root LinearLayout and
 * four id-marked views, the private constructor casts them for the parent, and a lock-guarded
 * dirty-flag word records whether a rebind is pending. Without variables or observed fields,
 * executeBindings only clears that word.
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

public class UserActivityMyFocusProjectBindingImpl extends UserActivityMyFocusProjectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 stays for the root; my_focus_recycler takes slot 3 and my_focus_other_recycler slot
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_focus_cancel, 1);
    sViewsWithIds.put(R.id.my_focus_sure, 2);
    sViewsWithIds.put(R.id.my_focus_recycler, 3);
    sViewsWithIds.put(R.id.my_focus_other_recycler, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 keeps a rebind pending until executeBindings runs; every access is under this object's
   * lock.
   */
  private long mDirtyFlags = -1;

  public UserActivityMyFocusProjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserActivityMyFocusProjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: slot 1 becomes tvCancel, slot 4 recyclerOther, slot 3
    // recyclerFocus and slot 2 tvSure. Swapping the two RecyclerView slots would compile but wire
    // each field to the other list.
    super(bindingComponent, root,  0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass.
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
      // True while the flag is non-zero, the initial -1 included.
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
