/*
 * Binds a section header: it writes the header text of the bound UndertakeListSectionBean into the
 * layout's single TextView, which is also the root view. setBean and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock
 * and, when either bit is set, writes the header text. A null bean clears the text.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.model.UndertakeListSectionBean;

public class ItemUndertakeSectionHeaderBindingImpl extends ItemUndertakeSectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final TextView mboundView0;

  public ItemUndertakeSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root view, which is the only view here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemUndertakeSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root itself is the TextView that shows the header.
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 marks a full refresh, so the first pass writes the header even before a bean
            // has been set.
            mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the undertakeListSectionBean id is accepted; any other id returns false.
    if (BindingVariables.undertakeListSectionBean == variableId) {
      setBean((UndertakeListSectionBean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setBean(@Nullable UndertakeListSectionBean Bean) {
    // The bean is stored before the flag is set, so the next pass reads the new bean.
    this.bean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.undertakeListSectionBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setBean during this pass sets bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpannableStringBuilder beanHeader = null;
    UndertakeListSectionBean bean = this.bean;
    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves the header text null, which clears the view.
        if (bean != null) {
          // read bean.header
          beanHeader = bean.getHeader();
        }
    }
    // Either bit (0x1 bean, 0x2 full refresh) passes the 0x3 mask and rewrites the text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, beanHeader);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
