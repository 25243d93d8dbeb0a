/*
 * Concrete product-page binding that resolves the layout's four id-bearing views and the root
 * RelativeLayout from a five-slot array. The static id map fixes each view's slot, and the private
 * constructor casts those slots into the parent's constructor. setVariable forwards the product id
 * to setProduct. The stored product is not used in any binding here, so executeBindings only
 * resets the dirty flags.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.model.Product;

public class ProductFragmentProductBindingImpl extends ProductFragmentProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so the four ids take slots 1 to 4 and mapBindings is sized 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_footer_remind, 1);
    sViewsWithIds.put(R.id.vp_pages, 2);
    sViewsWithIds.put(R.id.ll_navigator, 3);
    sViewsWithIds.put(R.id.magic_indicator, 4);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ProductFragmentProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProductFragmentProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not the slot numbers: bindings[3]
    // (ll_navigator) is passed before bindings[2] (vp_pages).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's tag and calling setRootTag leaves the root tagged with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value, 0x2 here, keeps hasPendingBindings true until executeBindings zeroes
        // the flags.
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
    // Only the product id is accepted; other ids return false. A non-Product value for this id
    // throws ClassCastException.
    if (BindingVariables.product == variableId) {
      setProduct((Product) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProduct(@Nullable Product Product) {
    // Plain assignment: this does not mark the binding dirty or schedule a rebind.
    this.mProduct = Product;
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
    // Reading and zeroing under the lock keeps this consistent with invalidateAll running on
    // another thread.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
