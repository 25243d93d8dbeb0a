/*
 * Finds the masked phone label, code input, countdown button and next button of
 * MyFindPayPwdActivity by id and stores them in its fields. unbind nulls all four fields and the
 * target. Binding needs the content view already in place. unbind works only once and throws if
 * called again.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.TimeButton;

public class MyFindPayPwdActivity_ViewBinding implements Unbinder {
  private MyFindPayPwdActivity target;

  @UiThread
  public MyFindPayPwdActivity_ViewBinding(MyFindPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindPayPwdActivity_ViewBinding(MyFindPayPwdActivity target, View source) {
    this.target = target;

    target.tv_myphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tv_myphone'", TextView.class);
    target.et_yanzhengcode = Utils.findRequiredViewAsType(source, R.id.et_yanzhengcode, "field 'et_yanzhengcode'", EditText.class);
    target.get_code_bt = Utils.findRequiredViewAsType(source, R.id.get_code_bt, "field 'get_code_bt'", TimeButton.class);
    // The layout id btn_yanzengbtn fills the field next_bt, so the layout name and the code name
    // differ for this button.
    target.next_bt = Utils.findRequiredViewAsType(source, R.id.btn_yanzengbtn, "field 'next_bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_myphone = null;
    target.et_yanzhengcode = null;
    target.get_code_bt = null;
    target.next_bt = null;
  }
}
