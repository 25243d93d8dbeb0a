/*
 * Concrete binding for the order search layout: it collects nine views into a bindings array,
 * passes them to the superclass, and keeps a one-bit dirty mask. There are no variables and no
 * observed fields, so a rebind pass only reads and clears that mask under the object lock.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public class ProductActivityOrderSearchBindingImpl extends ProductActivityOrderSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 8 come from these ids; slot 0 is the root LinearLayout, located by its binding
    // tag.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_edit_text, 1);
    sViewsWithIds.put(R.id.search_cancel, 2);
    sViewsWithIds.put(R.id.search_hot_text, 3);
    sViewsWithIds.put(R.id.search_labels_hot, 4);
    sViewsWithIds.put(R.id.search_history_view, 5);
    sViewsWithIds.put(R.id.search_history_layout, 6);
    sViewsWithIds.put(R.id.search_history_del, 7);
    sViewsWithIds.put(R.id.recycler_history, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ProductActivityOrderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots cover indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ProductActivityOrderSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order: slot 8 is recyclerHistory, slot 2 cancelButton,
    // slot 1 searchEdit, and so on.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once it has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x1 is the only flag and stands for the whole binding.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Any set bit counts as pending work; the check runs under the same lock as the writers.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, so change notifications are declined.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Takes the mask and resets it under the lock, so a concurrent invalidateAll is kept for the
   * next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
