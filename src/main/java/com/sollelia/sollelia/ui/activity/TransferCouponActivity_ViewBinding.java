/*
 * Binds the hint TextView and the coupon RecyclerView of a TransferCouponActivity by resource id
 * and nulls both on unbind(). Views come from the window's decor view unless another root is
 * passed. A second unbind() call throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class TransferCouponActivity_ViewBinding implements Unbinder {
  private TransferCouponActivity target;

  @UiThread
  public TransferCouponActivity_ViewBinding(TransferCouponActivity target) {
    // The activity's content must already be set, because both lookups below are required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferCouponActivity_ViewBinding(TransferCouponActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails the binding here.
    target.transfercopon_hint = Utils.findRequiredViewAsType(source, R.id.transfercopon_hint, "field 'transfercopon_hint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.transfer_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transfercopon_hint = null;
    target.mRecyclerView = null;
  }
}
