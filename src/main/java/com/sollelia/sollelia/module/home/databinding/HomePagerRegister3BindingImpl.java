/*
 * Concrete binding for home_pager_register3 that finds its views by id, hands them to the abstract
 * parent and tracks whether a rebind is pending. A static table maps each view id to a slot in the
 * array that mapBindings fills, with slot 0 holding the root. The constructor casts the slots into
 * fields, registers itself on the root and invalidates, which schedules the first executeBindings
 * pass. The layout declares no variables and no observed fields, so a binding pass only clears the
 * dirty flags.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public class HomePagerRegister3BindingImpl extends HomePagerRegister3Binding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull

  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    // For example, R.id.button maps to slot 3, which the private constructor casts to RoundButton
    // for the button field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_footer_register_step_img, 1);
    sViewsWithIds.put(R.id.home_footer_register_step_desc, 2);
    sViewsWithIds.put(R.id.button, 3);
  }

  public HomePagerRegister3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 4: the root in slot 0 plus the three id-mapped views. A null sIncludes
    // means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomePagerRegister3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundButton) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that marked the root while views were mapped. setRootTag then stores
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single invalidate-all bit. requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until executeBindings resets the flags to
        // 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock as invalidateAll, so an invalidation that
    // races this pass either is cleared here or stays pending.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
