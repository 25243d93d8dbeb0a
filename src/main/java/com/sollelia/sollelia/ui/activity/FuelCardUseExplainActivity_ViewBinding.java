/*
 * Binds FuelCardUseExplainActivity's one text view from the window's decor view and clears it in
 * unbind. Binding fails at once if the id is missing or is not a TextView.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class FuelCardUseExplainActivity_ViewBinding implements Unbinder {
  private FuelCardUseExplainActivity target;

  @androidx.annotation.UiThread
  public FuelCardUseExplainActivity_ViewBinding(FuelCardUseExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public FuelCardUseExplainActivity_ViewBinding(FuelCardUseExplainActivity target, View source) {
    this.target = target;

    target.tv_coupon_use_explain = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_explain, "field 'tv_coupon_use_explain'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    FuelCardUseExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind fails at the check above.
    this.target = null;

    target.tv_coupon_use_explain = null;
  }
}
