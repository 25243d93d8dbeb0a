/*
 * Typed handle for the pay_pager_pwd_keybord layout. It exposes the content, error and forget text
 * views, the password display and input method views, and an included common_dialog_title layout
 * as its own nested binding. The static overloads supply DataBindingUtil's default component when
 * none is given and inflate or bind the layout, and the concrete subclass fills the fields.
 * Because titleLayout is a binding rather than a view, the constructor registers it with
 * setContainedBinding, tying it to this binding as its container.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PwdInputMethodView;

public abstract class PayPagerPwdKeybordBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final PwdInputMethodView pwdInput;

  @NonNull
  public final PayPwdView pwdView;

  @NonNull
  public final CommonDialogTitleBinding titleLayout;

  /**
   * Parameter order follows the subclass's call, not field order; reordering these parameters
   * means changing that call in step.
   */
  protected PayPagerPwdKeybordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView errorMessage, TextView forgetText,
      PwdInputMethodView pwdInput, CommonDialogTitleBinding titleLayout, PayPwdView pwdView,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.forgetText = forgetText;
    this.pwdInput = pwdInput;
    this.titleLayout = titleLayout;
    // Called right after the field is assigned so the included title binding records this binding
    // as its container.
    setContainedBinding(this.titleLayout);
    this.pwdView = pwdView;
    this.contentText = contentText;
  }

  @NonNull
  public static PayPagerPwdKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayPagerPwdKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false this gives the same result as the two-argument
    // overload below.
    return (PayPagerPwdKeybordBinding) DataBindingUtil.inflate(inflater, R.layout.pay_pager_pwd_keybord, root, attachToRoot, component);
  }

  @NonNull
  public static PayPagerPwdKeybordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayPagerPwdKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (PayPagerPwdKeybordBinding) DataBindingUtil.inflate(inflater, R.layout.pay_pager_pwd_keybord, null, false, component);
  }

  public static PayPagerPwdKeybordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayPagerPwdKeybordBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Requires a view inflated from pay_pager_pwd_keybord, since the layout id decides which
    // binding class is built.
    return (PayPagerPwdKeybordBinding)bind(component, view, R.layout.pay_pager_pwd_keybord);
  }
}
