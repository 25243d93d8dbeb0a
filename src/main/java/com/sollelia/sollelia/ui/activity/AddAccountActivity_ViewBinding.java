/*
 * Binds the activity's seven views by id under a source view and routes taps on the register text
 * to the activity's register method. findRequiredView and findRequiredViewAsType fail when an id
 * is missing or has the wrong type, so the layout must contain every one of these views. Unbind
 * sets every field to null and removes the click listener, and it can run only once.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here; the activity itself holds
   * only the cast TextView.
   */
  private View registerView;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Searches from the window's decor view, which finds the views only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mCommit'", Button.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNotice'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'register'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    registerView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // double tap opens registration only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    target.layoutThirdLogin = Utils.findRequiredViewAsType(source, R.id.layoutThirdLogin, "field 'layoutThirdLogin'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommit = null;
    target.mNotice = null;
    target.et_mobile = null;
    target.et_pwd = null;
    target.tv_forget = null;
    target.tv_register = null;
    target.layoutThirdLogin = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
