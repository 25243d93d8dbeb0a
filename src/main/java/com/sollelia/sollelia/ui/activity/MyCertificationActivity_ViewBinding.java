/*
 * Binds the views of MyCertificationActivity into its fields: two ClearEditText inputs and a
 * Button, each looked up by id under a root view. unbind clears those fields. A binding serves one
 * target, and unbind works once, because it drops the target and a second call throws
 * IllegalStateException.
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

public class MyCertificationActivity_ViewBinding implements Unbinder {
  private MyCertificationActivity target;

  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // The root is the window's decor view, so the content view must already be set, or a required
    // lookup throws for the missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.smet_name, "field 'et_name'", ClearEditText.class);
    target.iscardnum = Utils.findRequiredViewAsType(source, R.id.smet_iscardnum, "field 'iscardnum'", ClearEditText.class);
    target.firmButton = Utils.findRequiredViewAsType(source, R.id.smbt_firm, "field 'firmButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.iscardnum = null;
    target.firmButton = null;
  }
}
