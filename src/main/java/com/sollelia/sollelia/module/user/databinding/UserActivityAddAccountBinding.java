/*
 * Gives typed, non-null references to the input fields, checkbox, button and texts of the
 * add-account layout. The inflate overloads create that layout through DataBindingUtil, and the
 * wrap overloads attach to a view that already exists; each returns this abstract type. Overloads
 * without a DataBindingComponent use DataBindingUtil's default component.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

@SuppressWarnings("all")
public abstract class UserActivityAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton commitButton;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final ClearEditText etMobile;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final RelativeLayout loginBack;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView tvRegister;

  /**
   * Each view argument is stored as given; bindingComponent, root and localFieldCount are passed
   * on unchanged to ViewDataBinding.
   */
  protected UserActivityAddAccountBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RoundButton commitButton, CheckBox cbShowPassword,
      ClearEditText etMobile, ClearEditText etPassword, RelativeLayout loginBack,
      TextView forgetText, TextView tvRegister) {
    super(bindingComponent, root, localFieldCount);
    this.commitButton = commitButton;
    this.cbShowPassword = cbShowPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.loginBack = loginBack;
    this.forgetText = forgetText;
    this.tvRegister = tvRegister;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static UserActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddAccountBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_add_account, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static UserActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserActivityAddAccountBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_add_account, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from the add-account layout instead of creating a new one.
   */
  public static UserActivityAddAccountBinding wrap(@NonNull View view) {
    return wrap(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityAddAccountBinding wrap(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells bind which binding to produce for the view, and the result is cast to
    // this type.
    return (UserActivityAddAccountBinding)bind(bindingComponent, view, R.layout.user_activity_add_account);
  }
}
