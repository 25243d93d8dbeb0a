/*
 * Binds seven view fields of AddShippingAsActivity to the views with their ids, and clears them
 * again on unbind. The one-argument constructor looks them up in the activity's window decor view.
 * unbind may run only once; a second call throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddShippingAsActivity_ViewBinding implements Unbinder {
  private AddShippingAsActivity target;

  @UiThread
  public AddShippingAsActivity_ViewBinding(AddShippingAsActivity target) {
    // Uses the whole window's view tree as the source, so it must run after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShippingAsActivity_ViewBinding(AddShippingAsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.addas_name, "field 'mName'", ClearEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.addas_phone, "field 'mPhone'", ClearEditText.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.addas_area, "field 'mArea'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.addas_address, "field 'mAddress'", ClearEditText.class);
    target.addas_delect = Utils.findRequiredViewAsType(source, R.id.addas_delect, "field 'addas_delect'", Button.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.rl_addas_area = Utils.findRequiredViewAsType(source, R.id.rl_addas_area, "field 'rl_addas_area'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShippingAsActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference means the binding no longer holds the activity.
    this.target = null;

    target.mName = null;
    target.mPhone = null;
    target.mArea = null;
    target.mAddress = null;
    target.addas_delect = null;
    target.confirm = null;
    target.rl_addas_area = null;
  }
}
