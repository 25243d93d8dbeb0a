/*
 * Concrete binding for item_lottery_box that copies a LotteryItem's image and name into prizeImage
 * and prizeName. setVariable or setLotteryItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. When the rebind runs, executeBindings takes
 * and clears the flags under the lock and reads the item once. If either bit is set, it loads the
 * image through BindingUtil.loadImage and sets the text, passing nulls when the item is null.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.BR;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class ItemLotteryBoxBindingImpl extends ItemLotteryBoxBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Only the two unbound image views are located by id; the root at slot 0 and prizeImage and
    // prizeName at slots 1 and 2 are located through the binding tags on those views.
    VIEW_IDS.put(R.id.iv_lottery_item_bg, 3);
    VIEW_IDS.put(R.id.iv_lottery_mask, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ItemLotteryBoxBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 sizes the bindings array for the root plus four child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }
  private ItemLotteryBoxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (DimmedText) bindings[2]
        );
    // Only views with bound expressions have their tags cleared; itemImage and highlightView keep
    // theirs.
    this.prizeImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.prizeName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit, separate from 0x1 for the item, so the 0x3 mask in
        // executeBindings refreshes the views after either kind of change.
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
    if (BR.lotteryItem == variableId) {
      // The cast throws ClassCastException if a non-LotteryItem value is set under BR.lotteryItem.
      setLotteryItem((com.sollelia.sollelia.module.lib.core.model.LotteryItem) variable);
    }
    else {
      // False tells the caller this binding has no variable with that id; the value is ignored.
      variableSet = false;
    }
      return variableSet;
  }

  public void setLotteryItem(@Nullable com.sollelia.sollelia.module.lib.core.model.LotteryItem Item) {
    this.mLotteryItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind already scheduled is not
      // reduced to an item-only one.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered on this binding for BR.lotteryItem are told before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.lotteryItem);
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
      // Taking and zeroing the flags under the lock means a setter call after this point sets
      // fresh bits and gets its own rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemImageGetImgeItemImage = null;
    String itemName = null;
    // Read once into a local so both view updates use the same item even if setLotteryItem runs
    // meanwhile.
    com.sollelia.sollelia.module.lib.core.model.LotteryItem item = mLotteryItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item both locals stay null: after setLotteryItem(null) the flags are 0x1,
        // the 0x3 mask matches, loadImage receives null and prizeName's text is set to null.
        if (item != null) {
          // read item.imge
          itemImageGetImgeItemImage = item.getImge();
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image goes to prizeImage, not itemImage; itemImage is never bound here.
      com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.prizeImage, itemImageGetImgeItemImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeName, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
