/*
 * Looks up the two TextViews of MyCertificationTwoActivity by id and stores them in its tvname and
 * tv_rcardnum fields. unbind nulls both fields and the target reference, so a second unbind on the
 * same binding throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class MyCertificationTwoActivity_ViewBinding implements Unbinder {
  private MyCertificationTwoActivity target;

  @UiThread
  public MyCertificationTwoActivity_ViewBinding(MyCertificationTwoActivity target) {
    // Binds against the whole decor view, so it must run after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationTwoActivity_ViewBinding(MyCertificationTwoActivity target, View source) {
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_rname, "field 'tvname'", TextView.class);
    target.tv_rcardnum = Utils.findRequiredViewAsType(source, R.id.tv_rcardnum, "field 'tv_rcardnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificationTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvname = null;
    target.tv_rcardnum = null;
  }
}
