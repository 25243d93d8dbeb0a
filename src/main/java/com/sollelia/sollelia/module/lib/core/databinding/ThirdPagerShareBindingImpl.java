/*
 * Concrete binding for third_pager_share that sets one click listener on the five share channel
 * rows. setListener, or setVariable with BR.listener, stores the listener, sets dirty bit 0x1,
 * notifies observers and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * takes and clears the flags under the lock. When either bit is set, it calls setOnClickListener
 * on all five rows with the stored listener.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.BR;
import com.sollelia.sollelia.module.lib.core.R;

public class ThirdPagerShareBindingImpl extends ThirdPagerShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The id-mapped views take slots 6 to 11; slots 1 to 5 are the channel rows, which carry the
    // bound listener and are located through their binding tags, and slot 0 is the root.
    VIEW_IDS.put(R.id.share_title, 6);
    VIEW_IDS.put(R.id.share_friend_layout, 7);
    VIEW_IDS.put(R.id.share_friend_type_text, 8);
    VIEW_IDS.put(R.id.share_friend_url, 9);
    VIEW_IDS.put(R.id.share_coupon, 10);
    VIEW_IDS.put(R.id.common_dialog_close, 11);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ThirdPagerShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the slot count: the root, five tagged rows and six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
  }
  private ThirdPagerShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[11]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the five channel rows carry the bound listener, so only they and the root have their
    // tags cleared; the id-mapped views keep theirs.
    this.shareChannelLayout1.setTag(null);
    this.shareChannelLayout2.setTag(null);
    this.shareChannelLayout3.setTag(null);
    this.shareChannelLayout4.setTag(null);
    this.shareChannelLayout5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything changed; with 0x1 it forms the 0x3 mask checked in
        // executeBindings.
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
    if (BR.listener == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Any id other than BR.listener returns false and the value is dropped.
      variableSet = false;
    }
      return variableSet;
  }

  public void setListener(@Nullable android.view.View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // OR keeps any pending 0x2, so invalidateAll followed by setListener leaves the flags at 0x3
      // and one rebind applies the newest listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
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
    // Read after the flags are cleared, so a setListener that races this pass either is applied
    // here or sets new bits that cause one more rebind.
    android.view.View.OnClickListener listener = mListener;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes click handling from all five rows, since
            // setOnClickListener(null) clears it.
            this.shareChannelLayout1.setOnClickListener(listener);
            this.shareChannelLayout2.setOnClickListener(listener);
            this.shareChannelLayout3.setOnClickListener(listener);
            this.shareChannelLayout4.setOnClickListener(listener);
            this.shareChannelLayout5.setOnClickListener(listener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
