/*
 * Connects LoginActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. The constructor looks up each required view by id, assigns it to the
 * activity, and installs debounced listeners that call register, login_qq and login_wechat. The
 * clickable views are kept so that unbind can detach their listeners. unbind may run only once; a
 * second call throws.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

/**
 * 登录页
 */


public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings were already released.
   */
  private LoginActivity target;

  private View viewTvRegister;
  private View viewLoginQq;
  private View viewLoginWechat;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every layout id is looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mCommit'", Button.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNotice'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    // tv_register is both a field and a click target, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'register'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // login_qq and login_wechat have only methods bound, so they are not stored on the activity
    // and are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'login_qq'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_qq();
      }
    });

    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'login_wechat'");
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_wechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommit = null;
    target.mNotice = null;

    target.et_mobile = null;
    target.et_pwd = null;
    target.tv_forget = null;

    target.tv_register = null;

    // Listeners are removed so that the released views no longer call back into the activity.
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
  }
}
