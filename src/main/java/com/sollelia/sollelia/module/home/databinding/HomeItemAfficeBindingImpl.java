/*
 * Binds a home_item_affice row to a MessageListBean. The constructor finds seven views, four by
 * tag and three through sViewsWithIds, and schedules a first pass. setMessage stores the bean,
 * sets dirty bit 0, notifies listeners and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the mask; when either bit is set, it copies title, content and
 * createTime into their text views, writing null for each when the message is null. The two images
 * and the details text take no value from the message.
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
import com.sollelia.sollelia.module.home.model.MessageListBean;

public class HomeItemAfficeBindingImpl extends HomeItemAfficeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 6 are found by id. Slots 0 to 3 (root, title, content and time) are found by tag,
   * which is why only those four have their tags cleared below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_status, 4);
    sViewsWithIds.put(R.id.tv_check_details, 5);
    sViewsWithIds.put(R.id.iv_image, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public HomeItemAfficeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots in all, indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HomeItemAfficeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order: bindings[6] is iv_image, bindings[4]
    // iv_status and bindings[5] tv_check_details. After those come content at 2, time at 3 and
    // title at 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.FakeExpandableTextView) bindings[2]
        , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The root ConstraintLayout has no public field in the base class, so this class keeps it from
    // slot 0.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    this.createTimeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with the full-refresh bit. A pending message bit is dropped, but the
        // 0x3 check still re-reads everything.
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
    // Accepts only the message id; any other id returns false and nothing changes.
    if (BindingVariables.message == variableId) {
      setMessage((MessageListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable MessageListBean Message) {
    this.message = Message;
    synchronized(this) {
      // Bit 0 marks the message as changed. For example, mask 0x0 becomes 0x1, which makes
      // executeBindings apply it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.message);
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
    java.lang.String messageCreateTime = null;
    java.lang.String messageTitle = null;
    java.lang.String messageContent = null;
    // Read once, so all three values in this pass come from one message even if the field is
    // replaced meanwhile.
    com.sollelia.sollelia.module.home.model.MessageListBean message = this.message;

    if ((dirtyFlags & 0x3L) != 0) {


      if (message != null) {
        // read message.title
        messageTitle = message.getTitle();
        // read message.content
        messageContent = message.getContent();
        // read message.createTime
        messageCreateTime = message.getCreateTime();
      }
    }
    // Views are written in the same pass that read the values; a zero mask skips both blocks and
    // leaves the views as they were.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, messageCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
