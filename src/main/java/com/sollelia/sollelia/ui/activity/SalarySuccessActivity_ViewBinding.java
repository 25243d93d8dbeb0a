/*
 * Binds SalarySuccessActivity's mListview to the view with id listview, searching from the window
 * decor view or from a given root. unbind clears the field again and throws if called a second
 * time.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class SalarySuccessActivity_ViewBinding implements Unbinder {
  private SalarySuccessActivity target;

  @UiThread
  public SalarySuccessActivity_ViewBinding(SalarySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalarySuccessActivity_ViewBinding(SalarySuccessActivity target, View source) {
    this.target = target;

    // Throws if no ListView with this id exists under source, so the layout must be set before
    // binding.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalarySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
