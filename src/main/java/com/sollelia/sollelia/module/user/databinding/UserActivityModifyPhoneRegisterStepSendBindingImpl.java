/*
 * Binds the phone-change layout by finding its root LinearLayout and two id-marked children in one
 * pass, then handing them to the abstract parent. Rebind state lives in one dirty-flag word. With
 * no variables and no observed fields, executeBindings only clears that word and changes no view.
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

public class UserActivityModifyPhoneRegisterStepSendBindingImpl extends UserActivityModifyPhoneRegisterStepSendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each view id maps to a slot in the bindings array, and slot 0 is kept for the root:
    // modify_le_new_phone goes to bindings[1] and modify_le_code_time to bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.modify_le_new_phone, 1);
    sViewsWithIds.put(R.id.modify_le_code_time, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so a pending rebind is reported even before invalidateAll
   * runs; every read and write happens under this object's lock.
   */
  private long mDirtyFlags = -1;

  public UserActivityModifyPhoneRegisterStepSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 3 is the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UserActivityModifyPhoneRegisterStepSendBindingImpl(DataBindingComponent bindingComponent, View root, 
    Object[] bindings) {
    // Zero local fields means nothing is observed; bindings[2] comes first because the parent
    // takes leCodeTime before leNewPhone.
    super(bindingComponent, root,  0
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[2]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[1]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later bind of that view returns this instance.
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
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and returns true without keeping the value.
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
