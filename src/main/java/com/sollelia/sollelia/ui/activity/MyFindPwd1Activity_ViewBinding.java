/*
 * Binds the views of a MyFindPwd1Activity into its fields and wires its two buttons to the
 * activity's getcode and Commit methods, using butterknife's Unbinder contract. The constructor
 * looks up each id under the given root view and fails if a view is missing. It also keeps the two
 * clickable views so that unbind can detach their listeners. unbind must be called at most once,
 * after which the activity's bound fields are null.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.sollelia.sollelia.ui.widget.TimeButton;

public class MyFindPwd1Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind uses null here to detect a second call.
   */
  private MyFindPwd1Activity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View getcodeView;

  private View upbuttonView;

  @UiThread
  public MyFindPwd1Activity_ViewBinding(MyFindPwd1Activity target) {
    // Searching from the window's decor view lets every id in the activity's whole window be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindPwd1Activity_ViewBinding(final MyFindPwd1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.findpwd_getcode_bt, "field 'findpwd_getcode_bt' and method 'getcode'");
    target.findpwd_getcode_bt = Utils.castView(view, R.id.findpwd_getcode_bt, "field 'findpwd_getcode_bt'", TimeButton.class);
    getcodeView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // getcode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.findpwd_upbutton, "field 'findpwd_upbutton' and method 'Commit'");
    target.findpwd_upbutton = Utils.castView(view, R.id.findpwd_upbutton, "field 'findpwd_upbutton'", Button.class);
    upbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Commit();
      }
    });
    // These two views have no listener, so no View reference is kept for them.
    target.findpwd_registerphone = Utils.findRequiredViewAsType(source, R.id.findpwd_registerphone, "field 'findpwd_registerphone'", ClearEditText.class);
    target.findpwd_et_code = Utils.findRequiredViewAsType(source, R.id.findpwd_et_code, "field 'findpwd_et_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindPwd1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findpwd_getcode_bt = null;
    target.findpwd_upbutton = null;
    target.findpwd_registerphone = null;
    target.findpwd_et_code = null;

    // The listeners capture target, so they are cleared here to stop the views from keeping the
    // activity reachable.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    upbuttonView.setOnClickListener(null);
    upbuttonView = null;
  }
}
