/*
 * Fills a home_function_item row from an InCommonUseItemBean. setItem stores the bean, sets dirty
 * bit 0 and requests a rebind. executeBindings then copies the bean's type into the button text,
 * its icon into the image through BindingUtil.loadImage, and its iconName into the name text.
 * invalidateAll sets bit 1 instead, so a forced refresh and an item change run the same path. The
 * mask is read and written under the instance lock.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;

public class HomeFunctionItemBindingImpl extends HomeFunctionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view here is found by id; all four views are located through their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public HomeFunctionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, following the casts below: the root at 0, the icon at 1, the button at 2 and the
    // name at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeFunctionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears each lookup tag once the view is held, then ties the root to this binding and
    // schedules the first bind.
    this.actionButton.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BindingVariables.item == variableId) {
      setItem((InCommonUseItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable InCommonUseItemBean Item) {
    this.item = Item;
    synchronized(this) {
      // ORing keeps a pending full-refresh bit. For example, after invalidateAll the mask is 0x2,
      // and setItem makes it 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of the change, then schedules the pass that writes it to the
    // views.
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String iconNameItemString = null;
    String itemIcon = null;
    String itemType = null;
    // Reads the field once, so every value in this pass comes from the same item.
    com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean Item = item;

    // Mask 0x3 covers both bits, so either an item change (0x1) or a full refresh (0x2) re-reads
    // the bean.
    if ((dirtyFlags & 0x3L) != 0) {


      // With a null item all three values stay null: both text views get null text and loadImage
      // gets a null icon.
      if (Item != null) {
        // read Item.icon
        itemIcon = Item.getIcon();
        // read Item.iconName
        iconNameItemString = Item.getIconName();
        // read Item.type
        itemType = Item.getType();
      }
    }
    // Uses the same mask, so views are written only in a pass that re-read the values above; a
    // zero mask leaves them untouched.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemType);
      com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.iconImage, itemIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, iconNameItemString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
