/*
 * Concrete binding for home_fragment_home. It locates the ten views once through mapBindings,
 * passes them to the base class and keeps a 64-bit dirty mask that records whether a rebind is
 * pending. No view in this layout takes a value from the product, so executeBindings only reads
 * the mask and clears it. invalidateAll, hasPendingBindings and executeBindings each access
 * mDirtyFlags under the instance lock.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.home.model.HomeProduct;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 9 of the bindings array. Slot 0 holds the root, which is found
   * through its tag rather than an id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.home_footer_remind, 1);
    sViewsWithIds.put(R.id.home_refresh_layout, 2);
    sViewsWithIds.put(R.id.home_refresh_header, 3);
    sViewsWithIds.put(R.id.home_recycler_view, 4);
    sViewsWithIds.put(R.id.home_header_root, 5);
    sViewsWithIds.put(R.id.home_blur_view, 6);
    sViewsWithIds.put(R.id.home_unlogin_header_out, 7);
    sViewsWithIds.put(R.id.home_title_bar_text, 8);
    sViewsWithIds.put(R.id.home_iv_entry, 9);
  }

  public HomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root at 0 and the nine id-mapped views after it. sIncludes is null because
    // this layout includes no other layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast follows sViewsWithIds. For example, home_blur_view was put at 6, so bindings[6]
    // becomes statusBarView.
    super(bindingComponent, root, 0
        , (com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.sollelia.sollelia.module.lib.core.widget.view.FloatImage) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader) bindings[3]
        , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        );
    // Clears the root's lookup tag, ties the root view to this binding and schedules the first
    // pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the mask becomes exactly 0x2, the full-refresh bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, for example 0x2 after invalidateAll; executeBindings resets
      // the mask to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the product id is accepted. Any other id returns false and changes nothing.
    if (BindingVariables.product == variableId) {
      setProduct((HomeProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable HomeProduct Product) {
    this.product = Product;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed under the lock, so a bit raised during the pass waits for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
    flag mapping end*/
}
