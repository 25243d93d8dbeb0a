/*
 * Concrete order-header binding that attaches one shared click listener to the layout's three
 * TextViews. setClickListener stores the listener, sets dirty bit 0, notifies observers of the
 * clickListener property and requests a rebind. executeBindings later takes the flags under the
 * lock and, when bit 0 or bit 1 is set, applies the listener to all three views. The constructor
 * calls invalidateAll, so the first pass runs with bit 1 set and the views receive the current
 * listener, which starts as null.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BindingVariables;

public class ProductFragmentProjectOrderHeaderBindingImpl extends ProductFragmentProjectOrderHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids are mapped, yet mapBindings is sized 4: the three TextViews are located through their
    // binding tags and fill slots 1 to 3.
    sViewsWithIds = null;
  }
  // bit 0: click listener changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ProductFragmentProjectOrderHeaderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProductFragmentProjectOrderHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // These tags only served to locate the views; clearing them leaves each view's tag free.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    // Sets bit 1 so that the first executeBindings applies the listener even if setClickListener
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 forces the listener onto all three views on the next pass, whether or not the
        // listener changed.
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
    // Other ids return false. A non-listener object passed with this id throws ClassCastException.
    if (BindingVariables.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // ORing keeps a pending full-rebind bit. For example, flags of 0x2 become 0x3, and the next
      // pass still applies the listener.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding's clickListener property are told the value changed before the
    // rebind is scheduled.
    notifyPropertyChanged(BindingVariables.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock means a setClickListener arriving after this point sets bit 0
        // again and triggers another pass.
        mDirtyFlags = 0;
    }
      // The field is read after the flags are taken, so a listener stored just before this point
      // is applied in this pass.
      android.view.View.OnClickListener clickListener = mClickListener;
    // Worked case: flags of 0x2 after construction, or 0x3 after setClickListener, give a nonzero
    // result with 0x3, so all three views get the listener. Flags of 0 skip the calls.
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstText.setOnClickListener(clickListener);
      this.secondText.setOnClickListener(clickListener);
      this.thirdText.setOnClickListener(clickListener);
    }
  }
}
