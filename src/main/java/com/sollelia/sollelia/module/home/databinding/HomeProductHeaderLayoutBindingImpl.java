/*
 * Concrete binding for home_product_header_layout that finds its seven views by id, hands them to
 * the abstract parent and tracks whether a rebind is pending. A static table maps each view id to
 * a slot in the array that mapBindings fills, with slot 0 holding the ConstraintLayout root. The
 * constructor casts the slots into the parent's fields, registers itself on the root and
 * invalidates, which schedules the first executeBindings pass. The layout declares no variables
 * and no observed fields, so a binding pass only clears the dirty flags.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public class HomeProductHeaderLayoutBindingImpl extends HomeProductHeaderLayoutBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull

  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // Besides the icons, the slots end up as follows: home_header 1 becomes headerText,
    // line_header 2 becomes lineHeaderButton, home_header_b 4 becomes headerBText, line_header_b 5
    // becomes lineHeaderBButton, and v_line 7 becomes divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_header, 1);
    sViewsWithIds.put(R.id.line_header, 2);
    sViewsWithIds.put(R.id.home_header_icon, 3);
    sViewsWithIds.put(R.id.home_header_b, 4);
    sViewsWithIds.put(R.id.line_header_b, 5);
    sViewsWithIds.put(R.id.home_header_b_icon, 6);
    sViewsWithIds.put(R.id.v_line, 7);
  }

  public HomeProductHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 8: the root in slot 0 plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeProductHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // headerIcon gets slot 3 (home_header_icon) and headerBIcon gets slot 6 (home_header_b_icon).
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (RoundButton) bindings[2]
        , (RoundButton) bindings[5]
        , (View) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
