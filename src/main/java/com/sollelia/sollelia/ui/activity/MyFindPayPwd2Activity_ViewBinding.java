/*
 * Binds the two password inputs and the submit button of MyFindPayPwd2Activity by id into its
 * fields, and nulls them again on unbind. After unbind the target reference is gone, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ClearEditText;

public class MyFindPayPwd2Activity_ViewBinding implements Unbinder {
  private MyFindPayPwd2Activity target;

  @UiThread
  public MyFindPayPwd2Activity_ViewBinding(MyFindPayPwd2Activity target) {
    // Looks up all three ids under the decor view, so each must exist in the layout already set,
    // or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindPayPwd2Activity_ViewBinding(MyFindPayPwd2Activity target, View source) {
    this.target = target;

    target.et_paypwd = Utils.findRequiredViewAsType(source, R.id.et_paypwd, "field 'et_paypwd'", ClearEditText.class);
    target.et_aginpaypwd = Utils.findRequiredViewAsType(source, R.id.et_aginpaypwd, "field 'et_aginpaypwd'", ClearEditText.class);
    target.setpaybutton = Utils.findRequiredViewAsType(source, R.id.setpaybutton, "field 'setpaybutton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindPayPwd2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_paypwd = null;
    target.et_aginpaypwd = null;
    target.setpaybutton = null;
  }
}
