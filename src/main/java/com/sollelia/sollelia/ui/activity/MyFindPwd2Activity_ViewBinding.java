/*
 * Binds the two password fields and the commit button of a MyFindPwd2Activity into its fields, and
 * sends button clicks to the activity's Commit method. Each id is looked up under the given root,
 * and a missing view makes construction fail. unbind nulls those fields and detaches the button
 * listener, and it may run only once.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ClearEditText;

public class MyFindPwd2Activity_ViewBinding implements Unbinder {
  private MyFindPwd2Activity target;

  private View commitView;

  @UiThread
  public MyFindPwd2Activity_ViewBinding(MyFindPwd2Activity target) {
    // Uses the window's decor view as the root, so every id in the activity's window is
    // searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindPwd2Activity_ViewBinding(final MyFindPwd2Activity target, View source) {
    this.target = target;

    View view;
    // The password fields get no handler here, so no View reference is kept for them.
    target.findpwd2_newpwd = Utils.findRequiredViewAsType(source, R.id.findpwd2_newpwd, "field 'findpwd2_newpwd'", ClearEditText.class);
    target.findpwd2_fimpwd = Utils.findRequiredViewAsType(source, R.id.findpwd2_fimpwd, "field 'findpwd2_fimpwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.findpwd2_commit, "field 'findpwd2_commit' and method 'Commit'");
    target.findpwd2_commit = Utils.castView(view, R.id.findpwd2_commit, "field 'findpwd2_commit'", Button.class);
    commitView = view;
    // Debouncing drops rapid repeated taps, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindPwd2Activity target = this.target;
    // Once cleared, target is null and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findpwd2_newpwd = null;
    target.findpwd2_fimpwd = null;
    target.findpwd2_commit = null;

    // The listener captures target, so it is removed to release the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
