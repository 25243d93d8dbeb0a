/*
 * Concrete binding for home_pager_user_agreement that finds its four views by id, hands them to
 * the abstract parent and tracks whether a rebind is pending. A static table maps each view id to
 * a slot in the array that mapBindings fills, with slot 0 holding the BaseLinearLayout root. The
 * constructor casts the slots into fields, registers itself on the root and invalidates, which
 * schedules the first executeBindings pass. The layout declares no variables and no observed
 * fields, so a binding pass only clears the dirty flags.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;

public class HomePagerUserAgreementBindingImpl extends HomePagerUserAgreementBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull

  private final BaseLinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots end up as follows: ag_title 1 becomes titleText, ag_content 2 becomes contentText,
    // ag_button 3 becomes agreeButton, and ad_button_refuse 4 becomes refuseButton.
    sViewsWithIds.put(R.id.ag_title, 1);
    sViewsWithIds.put(R.id.ag_content, 2);
    sViewsWithIds.put(R.id.ag_button, 3);
    sViewsWithIds.put(R.id.ad_button_refuse, 4);
  }

  public HomePagerUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 5: the root in slot 0 plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomePagerUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed from 4 down to 1 to match the parent's parameter order of refuse, agree,
    // content, title.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (RoundButton) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (BaseLinearLayout) bindings[0];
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
