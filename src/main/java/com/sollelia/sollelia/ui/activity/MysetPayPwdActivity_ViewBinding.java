/*
 * Wires MysetPayPwdActivity's button and two password fields to views from its layout and sets
 * them to null in unbind. No click listener is attached here, because the activity registers its
 * own in initView.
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

public class MysetPayPwdActivity_ViewBinding implements Unbinder {
  private MysetPayPwdActivity target;

  @UiThread
  public MysetPayPwdActivity_ViewBinding(MysetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MysetPayPwdActivity_ViewBinding(MysetPayPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.setpaybutton = Utils.findRequiredViewAsType(source, R.id.setpaybutton, "field 'setpaybutton'", Button.class);
    target.et_paypwd = Utils.findRequiredViewAsType(source, R.id.et_paypwd, "field 'et_paypwd'", ClearEditText.class);
    target.et_aginpaypwd = Utils.findRequiredViewAsType(source, R.id.et_aginpaypwd, "field 'et_aginpaypwd'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MysetPayPwdActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpaybutton = null;
    target.et_paypwd = null;
    target.et_aginpaypwd = null;
  }
}
