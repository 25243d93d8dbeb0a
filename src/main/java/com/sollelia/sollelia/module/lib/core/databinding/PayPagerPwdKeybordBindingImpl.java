/*
 * Concrete binding for pay_pager_pwd_keybord whose only dynamic content is the included
 * common_dialog_title binding. It has no variables of its own, so its work is forwarding:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * titleLayout. A change reported by titleLayout under BR._all sets dirty bit 0x1 here. The dirty
 * word thus uses bit 0x1 for the include and bit 0x2 for full invalidation.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sollelia.sollelia.module.lib.core.BR;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PwdInputMethodView;

public class PayPagerPwdKeybordBindingImpl extends PayPagerPwdKeybordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The common_dialog_title include inside the root at index 0 is stored in bindings slot 1 and
    // inflated from R.layout.common_dialog_title.
    INCLUDES.setIncludes(0, 
        new String[] {"common_dialog_title"},
        new int[] {1},
        new int[] {R.layout.common_dialog_title});
    VIEW_IDS.put(R.id.pay_pager_tv_content, 2);
    VIEW_IDS.put(R.id.pay_pager_pwd_view, 3);
    VIEW_IDS.put(R.id.pay_pager_pwd_error_message, 4);
    VIEW_IDS.put(R.id.pay_pager_pwd_forget, 5);
    VIEW_IDS.put(R.id.pay_pager_pwd_input, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PayPagerPwdKeybordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }
  private PayPagerPwdKeybordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves observer slot 0 for titleLayout, which the case 0 branch
    // of onFieldChange handles.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (PwdInputMethodView) bindings[6]
        , (CommonDialogTitleBinding) bindings[1]
        , (PayPwdView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means a full rebind of this layout also refreshes the title.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as pending for this binding, even when this
    // binding's own flags are clear.
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included title binding uses the same lifecycle owner as this one.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((CommonDialogTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(CommonDialogTitleBinding TitleLayout, int fieldId) {
    // Only a whole-binding change (BR._all) is recorded; any other field id from the title returns
    // false.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // executeBindingsOn rebinds the title layout on every pass, whichever bits were set.
    executeBindingsOn(titleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
