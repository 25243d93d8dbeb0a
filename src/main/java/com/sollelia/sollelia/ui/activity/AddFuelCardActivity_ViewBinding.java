/*
 * Connects AddFuelCardActivity's annotated fields to its layout views by id, searching the
 * window's decor view when no source view is given. unbind nulls those fields and drops the
 * target, so a second call throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class AddFuelCardActivity_ViewBinding implements Unbinder {
  private AddFuelCardActivity target;

  @UiThread
  public AddFuelCardActivity_ViewBinding(AddFuelCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFuelCardActivity_ViewBinding(AddFuelCardActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails here with a message naming the field.
    target.bt_add_fuel_card = Utils.findRequiredViewAsType(source, R.id.bt_add_fuel_card, "field 'bt_add_fuel_card'", Button.class);
    target.etNumber1 = Utils.findRequiredViewAsType(source, R.id.etNumber1, "field 'etNumber1'", EditText.class);
    target.etNumber2 = Utils.findRequiredViewAsType(source, R.id.etNumber2, "field 'etNumber2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFuelCardActivity target = this.target;
    // Guards against unbinding twice: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_add_fuel_card = null;
    target.etNumber1 = null;
    target.etNumber2 = null;
  }
}
