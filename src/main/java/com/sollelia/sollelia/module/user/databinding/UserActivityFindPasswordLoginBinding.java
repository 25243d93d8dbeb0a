/*
 * Exposes the two LeftAndEditLayout rows of the login-password recovery screen. It provides static
 * factories that inflate user_activity_find_password_login or bind to a root that is already
 * inflated. Every route ends in DataBindingUtil or the inherited bind, which build the concrete
 * subclass and pass the views found in the tree to the protected constructor. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(), which may be null when no default
 * was set.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityFindPasswordLoginBinding extends ViewDataBinding {
  /**
   * Bound to the view with id find_login_pwd_code_time, slot 2 of the implementation's mapping.
   */
  @NonNull
  public final LeftAndEditLayout codeInput;

  /**
   * Bound to the view with id find_login_pwd_original_phone, slot 1 of the mapping.
   */
  @NonNull
  public final LeftAndEditLayout mobileItem;

  /**
   * The implementation passes bindings[2] first, so codeInput comes before
   * mobileItem. Keep this order in step with that call.
   */
  protected UserActivityFindPasswordLoginBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LeftAndEditLayout codeInput,
      LeftAndEditLayout mobileItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.mobileItem = mobileItem;
  }

  @NonNull
  public static UserActivityFindPasswordLoginBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root or only takes layout parameters from it.
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFindPasswordLoginBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((UserActivityFindPasswordLoginBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_find_password_login, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static UserActivityFindPasswordLoginBinding inflateBinding(
      @NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityFindPasswordLoginBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false yield a detached tree, so the caller must add the root view.
    return ((UserActivityFindPasswordLoginBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_find_password_login, null, false, bindingComponent));
  }

  public static UserActivityFindPasswordLoginBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityFindPasswordLoginBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of this layout; the cast narrows the library result to this
    // type.
    return (UserActivityFindPasswordLoginBinding)bind(bindingComponent, view, R.layout.user_activity_find_password_login);
  }
}
