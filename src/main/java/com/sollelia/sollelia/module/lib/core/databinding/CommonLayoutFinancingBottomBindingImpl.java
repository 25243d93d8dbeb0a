/*
 * Builds the concrete binding for the financing bottom layout. The public constructor walks the
 * tree once with mapBindings, collecting the root and the eight id-mapped views into a nine-slot
 * array. The private constructor casts each slot into the parent's fields. The binding has no
 * variables and observes no fields, so its bind cycle only sets and clears a dirty flag:
 * invalidateAll marks it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

public class CommonLayoutFinancingBottomBindingImpl extends CommonLayoutFinancingBottomBinding {

  /**
   * With no included layouts, mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_notification, 1);
    sViewsWithIds.put(R.id.tv_notification, 2);
    sViewsWithIds.put(R.id.v_shadow, 3);
    sViewsWithIds.put(R.id.layout_et_amount, 4);
    sViewsWithIds.put(R.id.tv_et_hint, 5);
    sViewsWithIds.put(R.id.tv_money_hint, 6);
    sViewsWithIds.put(R.id.et_amount, 7);
    sViewsWithIds.put(R.id.buy_now, 8);
  }

  /**
   * The 9 is the array length: the root in slot 0 plus slots 1 to 8 from sViewsWithIds. For
   * example, R.id.buy_now maps to 8, so that view lands in bindings[8] and becomes buyNow.
   */
  public CommonLayoutFinancingBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CommonLayoutFinancingBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order, not slot order: slot 0, the root, becomes
      // layoutContent, and slot 8 comes first as buyNow. The 0 means no observable fields are
      // tracked.
      super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.CustomEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // mapBindings has already read the tree at this point, so the root's tag can be cleared;
        // setRootTag then links the root back to this binding for later lookups.
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Field initializers ran before this body, so mDirtyFlags holds all ones here;
        // invalidateAll narrows it to 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Writes under the instance lock so it cannot interleave with executeBindings zeroing the
     * flag. The value 1 is the only bit this class sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs; reading under the same
     * lock sees their latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, because this class declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Takes and zeroes the flags atomically so hasPendingBindings turns false; no view is changed
     * in the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered, so a change never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
